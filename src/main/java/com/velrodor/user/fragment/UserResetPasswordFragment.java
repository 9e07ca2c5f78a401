/*
 * Final step of password recovery. newInstance stores the mobile number, SMS code and code id from
 * the earlier verification in the arguments, and the text watcher enables confirm only for
 * passwords of 6 to 18 characters. A confirm click reads the stored values back and sends them
 * with the new password to UserApi.resetPassword. Success shows a toast and finishes the activity;
 * failure shows an alert mapped from the result code.
 */
package com.velrodor.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.gooao.app.android.R;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.view.UserPasswordView;

public class UserResetPasswordFragment extends UserBaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Argument keys written by newInstance and read back in onClick; both sides must use the same
     * names.
     */
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_SMS_CODE = "sms_code";
    public static final String KEY_SMS_CODE_ID = "sms_code_id";

    private UserPasswordView mPasswordView;
    private Button mConfirmBtn;

    public static UserResetPasswordFragment newInstance(String mobile, String smsCode, String smsCodeId) {
        UserResetPasswordFragment fragment = new UserResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MOBILE, mobile);
        args.putString(KEY_SMS_CODE, smsCode);
        args.putString(KEY_SMS_CODE_ID, smsCodeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_user_reset_password_fragment;
    }

    @Override
    public void initView(View containerView) {
        setActionBarTitle(R.string.up_user_reset_password_title);
        mPasswordView = (UserPasswordView) containerView.findViewById(R.id.up_user_reset_password_edit_password);
        mPasswordView.addTextWatcher(this);
        mPasswordView.setHint(R.string.up_user_change_password_hint_text);
        mConfirmBtn = (Button) containerView.findViewById(R.id.up_user_reset_password_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_user_reset_password_confirm_btn) {
            Bundle args = getArguments();
            // Without arguments there is no mobile number or code to send, so the click does
            // nothing.
            if (args == null) {
                return;
            }
            String mobile = args.getString(KEY_MOBILE);
            String smsCode = args.getString(KEY_SMS_CODE);
            String smsCodeId = args.getString(KEY_SMS_CODE_ID);
            String password = mPasswordView.getText();

            // Progress stays visible until the callback, which hides it only while the fragment is
            // still added.
            showProgress();
            UserApi.resetPassword(getContext(), password, mobile, smsCode, smsCodeId, new Callback() {
                @Override
                public void onComplete(Result result) {
                    // Returns early when the fragment is detached, so views and resources are not
                    // touched after the request.
                    if (!isAdded()) {
                        return;
                    }
                    hideProgress();
                    if (result.isSuccess()) {
                        showToast(R.string.up_user_reset_password_toast_success);
                        finishActivity();
                    } else {
                        // Reset errors reuse the SMS error mapping, falling back to the
                        // reset-password default text.
                        showAlert(UserErrorMessages.getSmsErrorMessage(getContext(), result.getCode(), getString(R.string.up_user_err_msg_reset_pwd_default)));
                    }
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The range is 6 to 18 inclusive, the same bounds the registration screen checks: a
        // 5-character password keeps the button disabled, 6 or 18 characters enable it, and 19
        // disables it again.
        boolean passwordValid = !TextUtils.isEmpty(editable) && editable.length() >= 6 && editable.length() <= 18;
        mConfirmBtn.setEnabled(passwordValid);
    }
}
