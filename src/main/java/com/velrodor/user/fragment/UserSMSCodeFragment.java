/*
 * Drives a phone-number-plus-SMS-code screen. newInstance packs the code type and display texts
 * into arguments, and initView reads them back and wires both inputs and the confirm button to
 * this fragment. Tapping the code view sends one SMS request at a time for the typed phone and
 * keeps the returned code id. Tapping confirm hands the type, phone, code and that id to the host
 * activity if it implements OnVerifyListener. Each text change rechecks both fields to enable the
 * send and confirm controls.
 */
package com.velrodor.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.gooao.app.android.R;
import com.velrodor.user.util.NicknameValidator;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserSmsCodeView;

/**
 * 用户登录/注册的SMS验证码页。
 *
 */
public class UserSMSCodeFragment extends UserBaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Request codes passed to UserApi.sendSmsCode; onClick picks one of these three from the
     * screen's code type.
     */
    private static final int SEND_CODE_REGISTER = 1;
    /**
     * 重置密码发送验证码
     */
    private static final int SEND_CODE_RESET_PASS = 2;
    /**
     * 绑定验证手机号
     */
    private static final int SEND_CODE_OTHER = 3;

    public static int SMS_CODE_TYPE_BIND = 1;             //绑定短信验证码类型
    /**
     * It has no initializer, so it holds 0, the same value mRequest_type keeps when there are no
     * arguments.
     */
    public static int SMS_CODE_TYPE_CHANGE_BIND;          //换绑短信验证码类型
    public static int SMS_CODE_TYPE_REGISTER = 2;         //注册短信验证码类型
    public static int SMS_CODE_TYPE_FIND_PASSWORD = 3;    //找回密码短信验证码类型


    /**
     * 短信验证码界面参数：输入框提示文字
     */
    private static final String KEY_ARGUMENT_HINT_TEXT = "hint_text";
    /**
     * 短信验证码界面参数：确定按钮文字
     */
    private static final String KEY_ARGUMENT_BUTTON_TEXT = "button_text";
    /**
     * 短信验证码类型
     */
    private static final String KEY_ARGUMENT_SMS_CODE_TYPE = "sms_code_type";
    /**
     * 短信验证码界面参数：标题
     */
    private static final String KEY_ARGUMENT_TITLE = "title";

    /**
     * Code id returned by a successful send; it stays null until then, and confirm passes it on
     * unchanged.
     */
    private String mSMSCodeId;

    /**
     * 用户输入手机号输入框
     */
    private UserEditText mPhoneEdit;
    /**
     * 短信验证码输入框
     */
    private UserSmsCodeView mSmsCodeView;
    /**
     * 完成按钮
     */
    private Button mConfirmBtn;

    private String mTitle;

    /**
     * Set before a send request and cleared in its callback, so taps made while a request is
     * pending are dropped.
     */
    private boolean mIsRequesting;

    private int mRequest_type = 0;

    /**
     * Reads the type from the arguments on each call rather than using mRequest_type, and gives 0
     * when there are no arguments.
     */
    private int getSmsType() {
        Bundle args = getArguments();
        return args != null ? args.getInt(KEY_ARGUMENT_SMS_CODE_TYPE) : 0;
    }

    /**
     * 获取短信验证码输入界面的实例。
     *
     * @param title      标题
     * @param hintText   输入框提示语
     * @param buttonText 确定按钮文字
     */
    public static UserSMSCodeFragment newInstance(int smsType, String title, String hintText, String buttonText) {
        UserSMSCodeFragment fragment = new UserSMSCodeFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_ARGUMENT_SMS_CODE_TYPE, smsType);
        args.putString(KEY_ARGUMENT_TITLE, title);
        args.putString(KEY_ARGUMENT_HINT_TEXT, hintText);
        args.putString(KEY_ARGUMENT_BUTTON_TEXT, buttonText);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 短信验证码界面。
     *
     */
    public interface OnVerifyListener {

        void onVerify(int smsCodeType, String phone, String smsCode, String smsId);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_user_verify_sms_code_fragment;
    }

    @Override
    public void initView(View rootView) {
        mPhoneEdit = (UserEditText) rootView.findViewById(R.id.up_user_sms_code_edit_phone);
        mPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneEdit.addTextWatcher(this);
        mSmsCodeView = (UserSmsCodeView) rootView.findViewById(R.id.up_user_sms_code_get_code_view);
        // Limits the code input to six characters.
        mSmsCodeView.setMaxLength(6);
        mSmsCodeView.setOnClickListener(this);
        mSmsCodeView.addTextWatcher(this);
        mConfirmBtn = (Button) rootView.findViewById(R.id.up_user_sms_code_confirm_btn);
        mConfirmBtn.setOnClickListener(this);

        Bundle args = getArguments();
        if (args != null) {
            setActionBarTitle(args.getString(KEY_ARGUMENT_TITLE));
            mConfirmBtn.setText(args.getString(KEY_ARGUMENT_BUTTON_TEXT));
            mPhoneEdit.setHint(args.getString(KEY_ARGUMENT_HINT_TEXT));
            mTitle = args.getString(KEY_ARGUMENT_TITLE);
            mRequest_type = args.getInt(KEY_ARGUMENT_SMS_CODE_TYPE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_user_sms_code_confirm_btn) {
            onVerify(mPhoneEdit.getText().toString(), mSmsCodeView.getText().toString(), mSMSCodeId);
        } else if (v.getId() == R.id.up_user_sms_code_get_code_view) {
            String phone = mPhoneEdit.getText().toString();

            if (mIsRequesting) {
                return;
            }
            mIsRequesting = true;

            // Example: type 3 sends SEND_CODE_RESET_PASS (2), type 1 or 0 sends SEND_CODE_OTHER
            // (3), and type 2 or any other value keeps SEND_CODE_REGISTER (1).
            int requestType = SEND_CODE_REGISTER;
            if (mRequest_type == SMS_CODE_TYPE_FIND_PASSWORD) {
                requestType = SEND_CODE_RESET_PASS;
            } else if (mRequest_type == SMS_CODE_TYPE_CHANGE_BIND || mRequest_type == SMS_CODE_TYPE_BIND) {
                requestType = SEND_CODE_OTHER;
            }

            UserApi.sendSmsCode(getContext(), phone, requestType, new Callback() {
                @Override
                public void onComplete(Result result) {
                    // If the fragment is no longer added, the callback exits before clearing
                    // mIsRequesting, so that flag stays set on this instance.
                    if (!isAdded()) {
                        return;
                    }
                    mIsRequesting = false;
                    if (result.isSuccess()) {
                        // On success the data is cast to String as the code id and the resend
                        // countdown starts. On failure the code goes through UserErrorMessages,
                        // with the default SMS text for unknown codes.
                        mSMSCodeId = (String) result.getData();
                        showToast(R.string.up_user_sms_code_success_toast);
                        mSmsCodeView.startCountDown();
                    } else {
                        showAlert(UserErrorMessages.getSmsErrorMessage(getContext(), result.getCode(), getString(R.string.up_user_err_msg_sms_code_default)));
                    }
                }
            });
        }
    }

    private void onVerify(String phone, String smsCode, String smsId) {
        FragmentActivity activity = getActivity();
        // When the host does not implement the interface, the confirm tap does nothing.
        if (activity instanceof OnVerifyListener) {
            ((OnVerifyListener) activity).onVerify(getSmsType(), phone, smsCode, smsId);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after either field changes, since both carry this watcher. The send control follows
        // the phone check alone, while confirm needs both the phone and the code to pass.
        boolean phoneValid = NicknameValidator.isValid(mPhoneEdit.getText());
        mSmsCodeView.setSendButtonEnable(phoneValid);
        boolean smsCodeValid = mSmsCodeView.isValid();
        mConfirmBtn.setEnabled(smsCodeValid && phoneValid);
    }
}
