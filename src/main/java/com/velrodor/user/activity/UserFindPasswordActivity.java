package com.velrodor.user.activity;

import android.os.Bundle;

import com.gooao.app.android.R;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.fragment.UserResetPasswordFragment;
import com.velrodor.user.fragment.UserSMSCodeFragment;
import com.velrodor.user.util.UserErrorMessages;

/** Forgotten password: phone and SMS code, then a new password. */
public class UserFindPasswordActivity extends UserFragmentActivity implements UserSMSCodeFragment.OnVerifyListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserApi.init(this);
        setContentView(R.layout.up_user_fragment_activity);
        if (savedInstanceState == null) {
            showFragment(UserSMSCodeFragment.newInstance(UserSMSCodeFragment.SMS_CODE_TYPE_FIND_PASSWORD,
                    getString(R.string.up_user_find_password_title), getString(R.string.up_user_register_phone_edit_hint),
                    getString(R.string.up_user_confirm_text)));
        }
    }

    @Override
    public void onVerify(int smsCodeType, final String phone, final String smsCode, final String smsId) {
        showProgress();
        UserApi.verifySmsCode(this, phone, smsCode, smsId, new Callback() {
            @Override
            public void onComplete(Result result) {
                hideProgress();
                if (isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    showFragment(UserResetPasswordFragment.newInstance(phone, smsCode, smsId));
                } else {
                    alert(UserErrorMessages.getSmsErrorMessage(UserFindPasswordActivity.this, result.getCode(),
                            getString(R.string.up_user_err_msg_sms_code_error)));
                }
            }
        });
    }
}
