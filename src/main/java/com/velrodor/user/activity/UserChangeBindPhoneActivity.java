package com.velrodor.user.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.fragment.UserSMSCodeFragment;
import com.velrodor.user.util.UserErrorMessages;

/** Binds a (new) phone number to the account after its SMS code is checked. */
public class UserChangeBindPhoneActivity extends UserFragmentActivity implements UserSMSCodeFragment.OnVerifyListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_user_fragment_activity);
        if (savedInstanceState == null) {
            showFragment(UserSMSCodeFragment.newInstance(UserSMSCodeFragment.SMS_CODE_TYPE_BIND,
                    getString(R.string.up_user_change_bind_title), getString(R.string.up_user_register_phone_edit_hint),
                    getString(R.string.up_user_info_bind)));
        }
    }

    @Override
    public void onVerify(int smsCodeType, String phone, String smsCode, String smsId) {
        showProgress();
        UserApi.bindPhone(this, phone, smsCode, smsId, new Callback() {
            @Override
            public void onComplete(Result result) {
                hideProgress();
                if (isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    Toast.makeText(UserChangeBindPhoneActivity.this, R.string.up_user_info_bind_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    alert(UserErrorMessages.getBindErrorMessage(UserChangeBindPhoneActivity.this, result.getCode(),
                            R.string.up_user_info_bind_failed, ""));
                }
            }
        });
    }
}
