/*
 * Drives the trading login screen. It checks the account, password and agreement box, logs in
 * through TradeApi, then checks whether the settlement statement has been confirmed before login
 * finishes. A login runs loginClick, then loginSubmit, then queryConfirmationSheet; the
 * SettlementInfoCallback and ConfirmationQueryCallback pair then calls either
 * tradeQrySettlementInfoConfirmJudge or getTradeQryTradeInfo, and these either finish directly or
 * open UPSettlementConfirmationActivity under request code positionTypeSh. An OK result for that
 * code reaches Login, which loads positions, saves the account and sends the login broadcast. The
 * user field is set in loginClick and shared by this chain and by the change-password dialog,
 * which opens on login status 140.
 */
package com.velrodor.ctptrade.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gooao.app.android.R;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.UrlConstants;
import com.velrodor.common.UrlRouter;
import com.velrodor.ctptrade.CTPTradeMainFragment;
import com.velrodor.ctptrade.activity.UPSettlementConfirmationActivity;
import com.velrodor.ctptrade.base.CtpTradeBaseFragment;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.ctptrade.position.InvestorPositionLoader;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.view.UPCtpTradeLoginMainSiteBottom;
import com.velrodor.ctptrade.view.UserEditText;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.TradeApi;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.SettlementConfirmData;
import com.velrodor.sdk.ctptrade.data.SettlementInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * CTP交易登录页
 */

public class CtpTradeLoginFragment extends CtpTradeBaseFragment implements View.OnClickListener, TextWatcher,
        UPCtpTradeLoginMainSiteBottom.OnSiteSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    private EditText mEditUser;
    private EditText mEditPwd;
    /**
     * Shows the selected server's name. Tapping it opens the server picker, and title compares
     * against this text to decide whether to clear the inputs.
     */
    private TextView mMainSeit;
    private Button mLogin;
    private CheckBox mCheckBox;
    private ImageView mClearUser;
    private ImageView mClearPwd;

    /**
     * Fields of the change-password dialog. They are rebuilt each time newUserChangePwd runs, and
     * afterTextChanged and the confirm button read them.
     */
    UserEditText mOldPasswordView;
    UserEditText mNewPasswordView;
    UserEditText mPasswordConfirmView;
    /**
     * Account text captured by loginClick. Login saves it and the change-password request sends
     * it, so it must be set before either of them runs.
     */
    String user;

    /**
     * Lower bound used only by isValid; the change-password confirm button applies its own minimum
     * of 8.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_ctp_trade_login_layout;
    }

    @Override
    public void initView(View view) {
        // The protocol text carries a clickable span, so it needs LinkMovementMethod to receive
        // taps, and the transparent highlight hides the tap background.
        TextView protocol = (TextView) view.findViewById(R.id.up_ctp_trade_protocol);
        protocol.setHighlightColor(Color.TRANSPARENT);
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
        protocol.setText(getUserProtocolText());
        mLogin = (Button) view.findViewById(R.id.up_ctp_trade_login_btn);
        mLogin.setOnClickListener(this);
        mEditUser = (EditText) view.findViewById(R.id.up_trade_login_id);
        mEditPwd = (EditText) view.findViewById(R.id.up_trade_login_pwd);
        mCheckBox = (CheckBox) view.findViewById(R.id.up_user_register_checkbox);
        mMainSeit = (TextView) view.findViewById(R.id.up_ctp_trade_main_seit);
        mClearUser = (ImageView) view.findViewById(R.id.up_ctp_login_user_clear);
        mClearPwd = (ImageView) view.findViewById(R.id.up_ctp_login_pwd_clear);
        mClearUser.setOnClickListener(this);
        mClearPwd.setOnClickListener(this);
        mCheckBox.setOnCheckedChangeListener(this);
        // The saved account is filled in before the watchers below are attached, so no watcher
        // runs for it; the clear icon and login button are set by hand at the end of this method.
        mEditUser.setText(CtpLoginUtils.getUser(getContext()));
        // Puts the cursor after the prefilled account so typing continues at its end.
        mEditUser.setSelection(mEditUser.getText().toString().trim().length());
        mMainSeit.setText(CtpLoginUtils.getCurrentServerName(getContext()));
        mEditUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes spaces as soon as they appear. For "ab c", split gives "ab" and "c", the
                // field becomes "abc", and the cursor goes to start, where the edit began. The
                // setText call re-enters this watcher, which then stops because no space is left.
                if (s.toString().contains(" ")) {
                    String[] tempArr = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < tempArr.length; i++) {
                        sb.append(tempArr[i]);
                    }
                    mEditUser.setText(sb.toString());
                    mEditUser.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the account also clears the password, which re-runs the password
                // watcher and keeps the login button disabled.
                checkStatus();
                if (s.length() == 0) {
                    mClearUser.setVisibility(View.GONE);
                    mEditPwd.setText("");
                } else {
                    mClearUser.setVisibility(View.VISIBLE);
                }

            }
        });
        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space stripping as the account field, so the password cannot keep a space
                // that was typed or pasted in.
                if (s.toString().contains(" ")) {
                    String[] tempArr = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < tempArr.length; i++) {
                        sb.append(tempArr[i]);
                    }
                    mEditPwd.setText(sb.toString());
                    mEditPwd.setSelection(start);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the button state and shows the clear icon only while the password is
                // non-empty.
                checkStatus();
                if (s.length() == 0) {
                    mClearPwd.setVisibility(View.GONE);
                } else {
                    mClearPwd.setVisibility(View.VISIBLE);
                }
            }
        });
        mMainSeit.setOnClickListener(this);
        // The trimmed value decides the icon, so a saved account made only of spaces counts as
        // empty.
        if (TextUtils.isEmpty(mEditUser.getText().toString().trim())) {
            mClearUser.setVisibility(View.GONE);
        } else {
            mClearUser.setVisibility(View.VISIBLE);
        }
        checkStatus();
    }

    /**
     * Enables the login button only when the trimmed account and password are both non-empty and
     * the agreement box is checked. It runs on every edit in either field and on every checkbox
     * change.
     */
    public void checkStatus() {
        String pwd = mEditPwd.getText().toString().trim();
        String user = mEditUser.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || !mCheckBox.isChecked() || TextUtils.isEmpty(user)) {
            mLogin.setEnabled(false);
        } else {
            mLogin.setEnabled(true);
        }
    }

    /**
     * Clears the password and shows the server now selected on logout. It is posted to the view's
     * queue so that the text change runs on the UI thread.
     */
    @Override
    public void loginOut() {
        super.loginOut();
        // The view fields are set in initView, so a logout that happens before the view exists
        // only runs the base logout.
        if (mEditPwd != null) {
            mEditPwd.post(new Runnable() {
                @Override
                public void run() {
                    mEditPwd.setText("");
                    mMainSeit.setText(CtpLoginUtils.getCurrentServerName(mMainSeit.getContext()));
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch of the confirmation activity in this class uses request code
        // positionTypeSh. Only an OK result continues to Login; any other result does nothing
        // further here.
        if (requestCode == CtpTradeUtils.positionTypeSh) {
            if (resultCode == Activity.RESULT_OK) {
                Login();
            }
        }
    }

    /**
     * Final login step. It needs the parent to be CTPTradeMainFragment and does nothing when there
     * is no parent. Once InvestorPositionLoader reports start, it moves to the main thread, hides
     * progress, clears autoAddFlag, saves the account from the user field and the position, then
     * broadcasts ctpLoginAction.
     */
    private void Login() {
        CTPTradeMainFragment mainFragment = (CTPTradeMainFragment) getParentFragment();
        if (mainFragment != null) {
            showProgress(getResources().getString(R.string.up_ctp_login_cache_loding_tips));
            InvestorPositionLoader.getInstance().processPosition(getContext(), new InvestorPositionLoader.OnStartListener() {
                @Override
                public void start() {
                    // Posting to the main thread keeps the progress and broadcast work on the UI
                    // thread, whichever thread the loader calls back on.
                    CtpTradeThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            CtpTradeUtils.autoAddFlag = false;
                            CtpLoginUtils.saveUser(getContext(), user);
                            CtpLoginUtils.savePosition(getContext());
                            Intent intent = new Intent(CtpTradeUtils.ctpLoginAction);
                            sendLocalBroadcast(getContext(), intent);
                        }
                    });
                }
            });
        }
    }

    /**
     * Makes the bracketed title in the protocol string clickable. The span runs from the first 《
     * to the first 》 with both included, so for "ab《cd》" start is 2, end is 5, and the span covers
     * 2 up to 6.
     */
    private SpannableString getUserProtocolText() {
        String text = getString(R.string.up_ctptrade_trade_login_protocol);
        final int color = getResources().getColor(R.color.up_user_protocol_color);
        SpannableString ss = new SpannableString(text);
        int start = text.indexOf("《");
        int end = text.indexOf("》");
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View v) {
                // Opens the trading protocol page through the app's URL router.
                UrlRouter.navigate(getContext(), UrlConstants.TRADE_PROTOCOL_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the protocol color without the default underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Fetches the settlement statement once BlockingLoader releases the tradeQrySettlementInfo
     * key, then shows it in UPSettlementConfirmationActivity. ConfirmationQueryCallback calls this
     * when the confirmation query returns no data.
     */
    final void getTradeQryTradeInfo(final UPCTPTradeConstant.UPCTPTradeType type, final String port, final String userId) {
        BlockingLoader.load("tradeQrySettlementInfo", new BlockingLoader.BlockLoadListener() {

            @Override
            public void onLoaded(String data) {
                TradeApi.queryBankAccounts(getContext(), type, port, userId, null, null, null,
                        new ResponseCallback<List<SettlementInfoData>>() {
                            @Override
                            public void onResponse(Response<List<SettlementInfoData>> response) {
                                // Progress is hidden first, so every outcome below ends with no
                                // progress shown.
                                hideProgress();
                                if (response.isErrorFree()) {
                                    List<SettlementInfoData> list = response.getData();
                                    // With no statement, the activity still opens, with a fixed
                                    // literal string as its data, and the server message is also
                                    // shown.
                                    if (list == null || list.size() == 0) {
                                        Intent intent = new Intent(getContext(), UPSettlementConfirmationActivity.class);
                                        intent.putExtra("data", "zanwushuu");
                                        startActivityForResult(intent, CtpTradeUtils.positionTypeSh);
                                        showToast(response.getMessage());
                                    } else {
                                        // The statement is each entry's content joined in list
                                        // order, so entries "A" and "B" give "AB". If the result
                                        // is empty, no activity opens, and progress is already
                                        // hidden.
                                        StringBuilder builder = new StringBuilder();
                                        for (int i = 0; i < list.size(); i++) {
                                            builder.append(list.get(i).content);
                                        }
                                        if (builder.length() != 0) {
                                            Intent intent = new Intent(getContext(), UPSettlementConfirmationActivity.class);
                                            intent.putExtra("data", builder.toString());
                                            startActivityForResult(intent, CtpTradeUtils.positionTypeSh);
                                        }
                                    }
                                } else {
                                    // A failed query only shows the message; no activity opens.
                                    showToast(response.getMessage());
                                }
                            }
                        });
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_ctp_trade_login_btn) {
            loginClick();
        } else if (v.getId() == R.id.up_ctp_trade_main_seit) {
            // The picker reports the chosen server name back through title, because this fragment
            // is its listener.
            UPCtpTradeLoginMainSiteBottom bottom = new UPCtpTradeLoginMainSiteBottom(getContext(), this);
            bottom.show();
        } else if (v.getId() == R.id.up_ctp_login_user_clear) {
            // Clearing the account also clears the password through the account watcher; focus
            // then returns to the account field.
            mEditUser.setText("");
            mEditUser.requestFocus();
        } else if (v.getId() == R.id.up_ctp_login_pwd_clear) {
            mEditPwd.setText("");
        }


    }

    /**
     * Checks account, password and agreement in that order and stops at the first failure with its
     * toast. Values are not trimmed here, unlike in checkStatus. The account is stored in the user
     * field for the later steps.
     */
    private void loginClick() {
        user = mEditUser.getText().toString();
        final String password = mEditPwd.getText().toString();
        if (TextUtils.isEmpty(user)) {
            showToast(getResources().getString(R.string.up_ctptrade_login_user_empty_text));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.up_ctptrade_login_pwd_empty_text));
            return;
        }
        if (!mCheckBox.isChecked()) {
            showToast(getResources().getString(R.string.up_ctptrade_login_check_empty_text));
            return;
        }
        // BlockingLoader is cleared before each attempt; the later steps load through it under the
        // tradeQrySettlementInfoConfirm and tradeQrySettlementInfo keys.
        BlockingLoader.clear();
        // Resources are read only while the fragment is attached, so a detached fragment skips the
        // login entirely.
        if (isAdded()) {
            showProgress(getResources().getString(R.string.up_ctp_dialog_login_init_tips));
            // With an existing session, account info is queried first, and the login continues
            // only if that reply is both error-free and status-OK. Without a session, the login is
            // submitted at once.
            if (TradeApi.getSessionInfo(getContext(), CtpTradeUtils.tradeType) != null) {
                TradeApi.queryAccountInfo(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort,
                        TradeApi.getTradeServer(getContext(), CtpTradeUtils.tradeType), new ResponseCallback() {
                            @Override
                            public void onResponse(Response response) {
                                if (response.isErrorFree()) {
                                    if (response.isStatusOk()) {
                                        loginSubmit(user, password);
                                    } else {
                                        hideProgress();
                                        showToast(response.getMessage());
                                    }
                                } else {
                                    hideProgress();
                                    showToast(response.getMessage());
                                }
                            }
                        });
            } else {
                loginSubmit(user, password);
            }
        }
    }

    private void loginSubmit(final String user, final String password) {

        // The SDK takes a list of addresses; this attempt passes only the single configured server
        // address.
        List<String> address = new ArrayList<>(1);
        address.add(CtpTradeUtils.serverAddress);
        TradeApi.queryAccount(getContext(), CtpTradeUtils.tradeType, address, CtpTradeUtils.tradePort,
                CtpTradeUtils.appName, CtpTradeUtils.appKey, CtpTradeUtils.appSecret, user, password,
                new ResponseCallback<RspUserLoginData>() {
                    @Override
                    public void onResponse(Response<RspUserLoginData> response) {
                        if (response.isErrorFree()) {
                            // The reply is ignored if the fragment was detached in the meantime,
                            // because the later steps need its context and resources.
                            if (isAdded()) {
                                if (response.isStatusOk()) {
                                    if (response.getData() != null) {
                                        // Shared state is set in this order: the login user, a
                                        // helper reset and then init, and the order-ref sequence
                                        // taken from maxOrderRef. All of it is set before the
                                        // confirmation query starts.
                                        CtpTradeOptionState.loginUser = user;
                                        CtpTradeHelper.reset();
                                        CtpTradeHelper.init(getContext());
                                        CtpTradeUtils.setSequence(response.getData().maxOrderRef);
                                        // Progress stays shown from here through the confirmation
                                        // and statement queries until one of their callbacks hides
                                        // it.
                                        showProgress(getResources().getString(R.string.up_ctp_dialog_settlement_information_tips));
                                        queryConfirmationSheet(CtpTradeUtils.tradeType, CtpTradeUtils.tradePort,
                                                response.getData().userId);
                                    }
                                } else {
                                    hideProgress();
                                    // Status 140 opens the change-password dialog with the
                                    // password just used, which the dialog requires as the old
                                    // password. The message toast is shown either way.
                                    if (response.getStatus() == 140) {
                                        newUserChangePwd(password);
                                    }
                                    showToast(response.getMessage());
                                }
                            }
                        } else {
                            hideProgress();
                            if (response.getStatus() == 140) {
                                newUserChangePwd(password);
                            }
                            // An error reply shows a fixed failure string rather than the server
                            // message, but status 140 still opens the dialog.
                            showToast(getResources().getString(R.string.up_ctp_trade_login_failure));
                        }
                    }
                });
    }

    /**
     * Builds a dialog asking for the old, new and confirm passwords. This fragment is the
     * TextWatcher for each field, and a click on each field asks for the soft keyboard.
     */
    private void newUserChangePwd(final String temPwd) {
        final MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getResources().getString(R.string.up_ctptrade_login_change_frist_pwd));
        View view = View.inflate(getContext(), R.layout.up_ctp_trade_login_changepwd_layout, null);
        mOldPasswordView = (UserEditText) view.findViewById(R.id.up_user_password_old_view);
        mOldPasswordView.setHint(R.string.up_ctp_change_password_old_password_hint);
        mOldPasswordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mOldPasswordView.addTextChangedListener(this);

        mNewPasswordView = (UserEditText) view.findViewById(R.id.up_user_password_new_view);
        mNewPasswordView.setHint(R.string.up_ctp_change_password_hint_text);
        mNewPasswordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mNewPasswordView.addTextChangedListener(this);

        mPasswordConfirmView = (UserEditText) view.findViewById(R.id.up_user_password_confirm_view);
        mPasswordConfirmView.setHint(R.string.up_ctp_change_password_confirm_hint_text);
        mPasswordConfirmView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mPasswordConfirmView.addTextChangedListener(this);
        mOldPasswordView.getEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keybrordShow(dialog);
            }

        });
        mNewPasswordView.getEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keybrordShow(dialog);
            }

        });
        mPasswordConfirmView.getEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keybrordShow(dialog);
            }
        });
        // The dialog is dismissed explicitly, and only after every check below passes.
        dialog.setPositiveButton(getString(R.string.up_ctptrade_confirm_text), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String newStr = mNewPasswordView.getText().toString();
                final String oldStr = mOldPasswordView.getText().toString();
                final String confirmStr = mPasswordConfirmView.getText().toString();

                // Checks in order: old must equal the login password temPwd, new must equal
                // confirm, new must differ from old, and new and confirm must be at least 8
                // characters. With old "abc12345", a new password of "abc123" passes the first
                // three checks and fails on length.
                if (!temPwd.equals(oldStr)) {
                    showToast(R.string.up_ctp_change_password_old_err);
                    return;
                }
                if (!newStr.equals(confirmStr)) {
                    showToast(R.string.up_ctp_change_password_toast_not_same);
                    return;
                }
                if (newStr.equals(oldStr)) {
                    showToast(R.string.up_ctp_change_old_new_pwd);
                    return;
                }
                if (newStr.length() < 8) {
                    showToast(R.string.up_ctp_trade_pwd_min_err);
                    return;
                }
                if (confirmStr.length() < 8) {
                    showToast(R.string.up_ctp_trade_pwd_min_err);
                    return;
                }
                dialog.dismiss();
                showProgress();
                // Sends the account from the user field with the old and new passwords; success
                // requires the reply to be both status-OK and error-free.
                TradeApi.authenticate(getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, user, oldStr,
                        newStr,
                        new ResponseCallback() {
                            @Override
                            public void onResponse(Response response) {
                                hideProgress();
                                if (response.isStatusOk()) {
                                    if (response.isErrorFree()) {
                                        // The new password goes into the field and loginClick runs
                                        // again, so a successful change logs in straight away with
                                        // it.
                                        mEditPwd.setText(newStr);
                                        showToast(getResources().getString(R.string.up_ctp_change_password_success));
                                        loginClick();
                                    } else {
                                        showToast(response.getMessage());
                                    }
                                } else {
                                    showToast(response.getMessage());
                                }

                            }
                        });

            }
        });
        // Cancelling only hides progress; the login attempt that opened the dialog has already
        // finished.
        dialog.setNegativeButton(getString(R.string.up_ctptrade_cancel_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideProgress();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Clears FLAG_ALT_FOCUSABLE_IM on the dialog window and asks for the soft keyboard to be
     * always visible. If the dialog does not exist yet, it does nothing.
     */
    private void keybrordShow(final MessageDialog dialog) {
        if (dialog.getDialog() != null) {
            dialog.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private boolean isValid(CharSequence pwd) {
        // True for 6 to 18 characters: "abc12" (5 characters) is false, "abc123" (6) is true, and
        // 19 characters is false.
        return !TextUtils.isEmpty(pwd) && pwd.length() >= MIN_PASSWORD_LENGTH && pwd.length() <=  18;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for edits in any of the three dialog fields, which newUserChangePwd assigns before
     * attaching this watcher.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 校验结果目前未使用
        TextUtils.isEmpty(mOldPasswordView.getText());
        isValid(mNewPasswordView.getText());
        isValid(mPasswordConfirmView.getText());
    }

    @Override
    public void title(String name) {
        // A change of server clears the account and password, but only if a name was shown before.
        // Going from "A" to "B" clears both; "A" to "A", or an empty name to "A", keeps them.
        CharSequence oldName = mMainSeit.getText();
        if (!TextUtils.isEmpty(oldName) && !TextUtils.equals(oldName, name)) {
            mEditPwd.setText("");
            mEditUser.setText("");
            mEditUser.requestFocus();
        }
        mMainSeit.setText(name);
    }

    /**
     * Compares the confirmation date with the value from getTradeToken. A different date, or no
     * data, opens the confirmation activity; a match finishes login through Login.
     */
    final void tradeQrySettlementInfoConfirmJudge(SettlementConfirmData data) {
        hideProgress();
        String tradingDay = TradeApi.getTradeToken(getContext(), CtpTradeUtils.tradeType);
        if (data != null && !data.confirmDate.equals(tradingDay)) {
            Intent i = new Intent(getContext(), UPSettlementConfirmationActivity.class);
            startActivityForResult(i, CtpTradeUtils.positionTypeSh);
        } else if (data != null) {
            Login();
        } else {
            Intent intent = new Intent(getContext(), UPSettlementConfirmationActivity.class);
            startActivityForResult(intent, CtpTradeUtils.positionTypeSh);
        }

    }

    /**
     * Waits on the tradeQrySettlementInfoConfirm key. SettlementInfoCallback then logs in, and its
     * ConfirmationQueryCallback routes the result back to this fragment.
     */
    private void queryConfirmationSheet(final UPCTPTradeConstant.UPCTPTradeType type, String port, String userId) {
        BlockingLoader.load("tradeQrySettlementInfoConfirm", new SettlementInfoCallback(this, type, port, userId));
    }

    @Override
    public void startRefreshData(int interval) {

    }

    @Override
    public void stopRefreshData() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkStatus();
    }
}
