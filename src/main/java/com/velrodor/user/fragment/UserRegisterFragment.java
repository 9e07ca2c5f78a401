/*
 * Drives the phone-number registration screen. The phone, SMS code and password fields share one
 * text watcher, which keeps the send-code and register buttons enabled only while the inputs
 * validate. A send-code click requests an SMS code and keeps the returned code id in mCodeId. A
 * register click length-checks the password, then hands phone, code, code id and password to the
 * host activity. Login, password recovery and third-party sign-in start from the same click
 * handler, which first requires an active network, and the host activity does the real
 * registration or third-party login through the two listener interfaces declared here.
 */
package com.velrodor.user.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.CommonUrls;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.service.share.ShareHelper;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.sdk.open.entity.UPOpenUserInfo;
import com.gooao.app.android.R;
import com.velrodor.user.activity.UserFindPasswordActivity;
import com.velrodor.user.activity.UserLoginActivity;
import com.velrodor.user.util.NicknameValidator;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserPasswordView;
import com.velrodor.user.view.UserSmsCodeView;

/**
 * 用户登录注册界面的注册Fragment
 *
 */
public class UserRegisterFragment extends UserBaseFragment implements TextWatcher, CompoundButton.OnCheckedChangeListener, UPSecurityKeyboard.KeyboardFunctionListener, View.OnClickListener {

    private UserEditText mPhoneEdit;
    private UserSmsCodeView mSmsCodeView;
    private Button mRegisterBtn;
    private UserPasswordView mPassPwd;
    private CheckBox mPermissionCheckbox;

    /**
     * Code id returned by a successful send-code request; null until one succeeds, and forwarded
     * unchanged as codeId when registering.
     */
    private String mCodeId;
    private boolean mIsNewUser;

    /**
     * True while a send-code request is in flight, so repeated taps on the code view are ignored
     * until the callback clears it.
     */
    private boolean mIsSMSCodeRequesting;

    /**
     * Type values stored in the arguments by newInstance; getType falls back to
     * TYPE_REGISTER_NORMAL when there are no arguments.
     */
    public static final int TYPE_REGISTER_NORMAL = 0;
    public static final int TYPE_THIRD_REGISTER = 1;

    /**
     * Type argument passed to UserApi.sendSmsCode for the registration code request.
     */
    private static final int SEND_CODE_REGISTER = 1;

    private static final String ARG_TYPE = "type";

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_user_register_fragment;
    }

    @Override
    public void initView(View containerView) {
        // UserApi is initialised before any view wiring, so later send-code calls can use it.
        UserApi.init(getContext());
        mPhoneEdit = (UserEditText) containerView.findViewById(R.id.up_user_register_edit_phone);
        mPhoneEdit.setMaxLines(1);
        // The eleven-character cap matches the length at which afterTextChanged notifies the code
        // view.
        mPhoneEdit.setMaxLength(11);
        mPhoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        mPhoneEdit.setHint(R.string.up_user_register_phone_edit_hint);
        // This fragment is the text watcher for the phone, code and password fields, so an edit in
        // any of them re-runs checkButtonStatus.
        mPhoneEdit.addTextWatcher(this);
        containerView.findViewById(R.id.up_user_login_qq_iv).setOnClickListener(this);
        containerView.findViewById(R.id.up_user_login_weixin_iv).setOnClickListener(this);
        mSmsCodeView = (UserSmsCodeView) containerView.findViewById(R.id.up_user_register_get_code_view);
        mPassPwd = (UserPasswordView) containerView.findViewById(R.id.up_user_login_password_edit);
        mPassPwd.setHint(R.string.up_user_pass_hint_text);
        mPassPwd.addTextWatcher(this);
        mSmsCodeView.setMaxLines(1);
        mSmsCodeView.setMaxLength(6);
        mSmsCodeView.addTextWatcher(this);
        mSmsCodeView.setOnClickListener(this);
        mPermissionCheckbox = (CheckBox) containerView.findViewById(R.id.up_user_register_checkbox);
        containerView.findViewById(R.id.up_user_login_forget_tv).setOnClickListener(this);
        mPermissionCheckbox.setOnCheckedChangeListener(this);
        mRegisterBtn = (Button) containerView.findViewById(R.id.up_user_register_confirm_btn);
        mRegisterBtn.setOnClickListener(this);
        // Touching the scroll area hides the soft keyboard of the focused view and clears its
        // focus; returning false leaves the event to the scroll view, so scrolling still works.
        containerView.findViewById(R.id.up_user_register_scroll).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View view = getActivity().getCurrentFocus();
                    if (view != null && view.getWindowToken() != null) {
                        InputMethodManager imManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        view.clearFocus();
                    }
                }
                return false;
            }
        });
        TextView protocolTv = (TextView) containerView.findViewById(R.id.up_user_protocols);
        protocolTv.setHighlightColor(0x000000);
        // LinkMovementMethod is needed for the ClickableSpans in the protocol text to receive
        // taps.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setText(getUserProtocolText());
        containerView.findViewById(R.id.up_user_login_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Context context = getContext();
        // Every click, including the login, recovery and third-party buttons, first requires an
        // active network; without one only a toast is shown.
        if (!isNetworkAvailable(context)) {
            showToast(getString(R.string.up_user_err_msg_network_error));
        } else {
            if (id == R.id.up_user_register_get_code_view) {
                if (mIsSMSCodeRequesting) {
                    return;
                }
                // Set before the request and cleared in the callback, so a second tap during the
                // request returns early.
                mIsSMSCodeRequesting = true;
                // 获取输入的手机号
                String phoneNum = mPhoneEdit.getText().toString();
                showProgress();
                UserApi.sendSmsCode(context, phoneNum, SEND_CODE_REGISTER, new Callback<String>() {
                    @Override
                    public void onComplete(Result<String> result) {
                        // The callback can arrive after the fragment is detached; touching views
                        // or resources then would fail, so it returns first.
                        if (!isAdded()) {
                            return;
                        }
                        hideProgress();
                        mIsSMSCodeRequesting = false;
                        if (result.isSuccess()) {
                            mIsNewUser = true;
                            // The code id from the response is kept for onVerify, and the
                            // countdown on the code view starts only on success.
                            mCodeId = result.getData();
                            showToast(R.string.up_user_sms_code_success_toast);
                            mSmsCodeView.startCountdown();
                        } else {
                            // The failure text is picked from the result code, with the default
                            // SMS error string when the code has no specific message.
                            showAlert(UserErrorMessages.getSmsErrorMessage(getContext(), result.getCode(), getString(R.string.up_user_err_msg_sms_code_default)));
                        }
                    }
                });
            } else if (id == R.id.up_user_register_confirm_btn) {
                String phoneNum = mPhoneEdit.getText().toString();
                String code = mSmsCodeView.getText().toString();
                String password = mPassPwd.getText();
                // Password length must be 6 to 18 characters inclusive: a 5-character password
                // shows the too-short toast, a 19-character one the too-long toast, and neither
                // reaches onVerify.
                if (password.length() < 6) {
                    ToastHelper.makeText(getContext(), getResources().getString(R.string.up_user_register_password_lessthan),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length() > 18) {
                    ToastHelper.makeText(getContext(), getResources().getString(R.string.up_user_register_password_greaterthan),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // mCodeId is still null here if no code was sent successfully; it is passed
                // through as is.
                onVerify(phoneNum, code, mCodeId, password);
            } else if (id == R.id.up_user_login_tv) {
                Intent intent = new Intent(getContext(), UserLoginActivity.class);
                startActivity(intent);
                // The register screen is closed after starting the login screen, so back does not
                // return to it.
                finish();
            } else if (id == R.id.up_user_login_qq_iv) {
                // Platform values 0 and 1 are the same ones the failure handler in thirdLoginAuth
                // checks for its install-specific messages.
                thirdLoginAuth(0);
            } else if (id == R.id.up_user_login_weixin_iv) {
                thirdLoginAuth(1);
            } else if (id == R.id.up_user_login_forget_tv) {
                Intent intent = new Intent(getContext(), UserFindPasswordActivity.class);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onFunctionKeyClick(int functionKey) {
        // Only function key 2 is handled: it refreshes the send button from phone validity and,
        // when both phone and code are valid, submits the current fields through onVerify.
        if (functionKey == 2) {
            boolean phoneValid = NicknameValidator.isPhoneValid(mPhoneEdit.getText());
            if (mSmsCodeView != null) {
                mSmsCodeView.setSendButtonEnable(phoneValid);
                boolean codeValid = mSmsCodeView.isCodeValid();
                if (codeValid && phoneValid) {
                    String phoneNum = mPhoneEdit.getText().toString();
                    String code = mSmsCodeView.getText().toString();
                    String password = mPassPwd.getText().toString();
                    onVerify(phoneNum, code, mCodeId, password);
                }
            }
        }
    }

    @Override
    public void onValueKeyClick(String s) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Button state is recomputed after every edit of any watched field.
        checkButtonStatus();
        // Eleven is the phone length cap set in initView; reaching it notifies the code view.
        if (s.length() == 11) {
            mSmsCodeView.onPhoneComplete();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The send button follows phone validity alone, while the register button needs valid code,
     * phone and password together; nothing changes if the code view is not bound.
     */
    private void checkButtonStatus() {
        boolean phoneValid = NicknameValidator.isPhoneValid(mPhoneEdit.getText());
        boolean passwordValid = NicknameValidator.isPasswordValid(mPassPwd.getText());
        if (mSmsCodeView != null) {
            mSmsCodeView.setSendButtonEnable(phoneValid);
            boolean codeValid = mSmsCodeView.isCodeValid();
            mRegisterBtn.setEnabled(codeValid && phoneValid && passwordValid);
        }
    }

    /**
     * Bundle.getInt yields 0 for a missing key, which equals TYPE_REGISTER_NORMAL, so a missing
     * bundle and a missing key both give the normal type.
     */
    private int getType() {
        Bundle args = getArguments();
        return args != null ? args.getInt(ARG_TYPE) : TYPE_REGISTER_NORMAL;
    }

    /**
     * Factory that stores the register type in the arguments so it is restored with the fragment.
     */
    public static UserRegisterFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);

        UserRegisterFragment fragment = new UserRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 三方登录按钮
     *
     * @param platform 分享的平台
     */
    private void thirdLoginAuth(final int platform) {
        // Progress is shown before authorisation; the failure and cancel callbacks hide it, while
        // success passes the user info on to onThirdLogin.
        showProgress();
        ShareHelper.authorize(getContext(), platform, new ShareHelper.ShareListener() {
            @Override
            public void onSuccess(int platform, UPOpenUserInfo info) {
                onThirdLogin(info);
            }

            @Override
            public void onFailure(int platform) {
                // After hiding progress, platform 1 or 0 without its app installed gets a
                // platform-specific alert; any other failure, including one with the app
                // installed, gets the generic third-party failure alert.
                hideProgress();
                // 未安装微信客户端，则提示微信登录失败
                if (platform == 1 && !ShareHelper.isAppInstalled(getContext(), platform)) {
                    showAlert(R.string.up_user_third_login_weixin_failed);
                } else if (platform == 0 && !ShareHelper.isAppInstalled(getContext(), platform)) {
                    showAlert(R.string.up_user_third_login_qq_failed);
                } else {
                    showAlert(R.string.up_user_third_login_failed);
                }
            }

            @Override
            public void onCancel(int platform) {
                hideProgress();
            }
        });
    }

    /**
     * Uses the application context for the system service; a missing manager or no active network
     * both count as offline.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) {
            return false;
        }
        NetworkInfo info = mgr.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * Third-party login is delegated to the host activity; if it does not implement
     * ThirdLoginListener, the call does nothing.
     */
    private void onThirdLogin(UPOpenUserInfo info) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ThirdLoginListener) {
            ((ThirdLoginListener) activity).Login(info);
        }
    }

    /**
     * Registration itself is delegated to the host; if the activity does not implement
     * RegisterListener, nothing happens with the submitted values.
     */
    private void onVerify(String phoneNum, String code, String codeId, String password) {
        FragmentActivity activity = getActivity();
        if (activity instanceof RegisterListener) {
            ((RegisterListener) activity).onRegister(phoneNum, code, codeId, password);
        }
    }

    /**
     * Contract the host activity implements to finish login with the authorised third-party user
     * info.
     */
    public interface ThirdLoginListener {
        void Login(UPOpenUserInfo info);
    }

    /**
     * Contract the host activity implements to perform registration with the phone, SMS code, its
     * code id and password.
     */
    public interface RegisterListener {
        void onRegister(String phoneNum, String code, String codeId, String password);
    }

    private SpannableString getUserPrivacyProtocolText() {
        String protocol = getString(R.string.up_user_privacy_protocol);
        final int color = getResources().getColor(R.color.up_user_protocol_color);
        SpannableString spanString = new SpannableString(protocol);
        // The clickable range runs from the first 《 up to and including the first 》, hence the +1;
        // the string resource must contain both, because indexOf returns -1 otherwise and setSpan
        // rejects that range.
        int start = protocol.indexOf("《");
        int end = protocol.indexOf("》") + 1;
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlRouter.openUrl(getContext(), "http://service.example:9900/xy//NewsProtocol?listType=11116");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text is drawn in the protocol colour without the default underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private SpannableString getUserProtocolText() {
        String protocol = getString(R.string.up_user_login_privacy_zc);
        final int color = getResources().getColor(R.color.up_user_protocol_color);
        SpannableString spanString = new SpannableString(protocol);
        // Two spans are set, one from the first 《 to the first 》 and one from the last 《 to the
        // last 》, both opening the same protocol URL; for 同意《A》和《B》 this gives ranges 2 to 5 and 6
        // to 9, and with a single pair both spans cover the same range.
        int start = protocol.indexOf("《");
        int end = protocol.indexOf("》") + 1;
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlRouter.openUrl(getContext(), CommonUrls.USER_PROTOCOL_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start1 = protocol.lastIndexOf("《");
        int end1 = protocol.lastIndexOf("》") + 1;
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlRouter.openUrl(getContext(), CommonUrls.USER_PROTOCOL_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Shows the privacy protocol notice; dismissing the dialog in any way calls finish() through
     * the dismiss listener.
     */
    private void showUserProtocolAlertDialog() {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.setTitle(getString(R.string.up_user_alter));
        dialog.setMessage(LinkMovementMethod.getInstance(), getUserPrivacyProtocolText(), 0);
        dialog.setPositiveButton(getString(R.string.up_user_got_it), null);
        dialog.show();
    }
}
