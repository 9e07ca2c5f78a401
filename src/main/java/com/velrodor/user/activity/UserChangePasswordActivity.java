package com.velrodor.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.util.NicknameValidator;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.view.UserPasswordView;

/** Changes the password (old and new); the session ends and the user logs in again. */
public class UserChangePasswordActivity extends UserFragmentActivity implements TextWatcher {
    private UserPasswordView mOld;
    private UserPasswordView mNew;
    private Button mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_user_change_password_activity);
        findViewById(R.id.up_user_back_btn).setOnClickListener(v -> finish());
        mOld = findViewById(R.id.up_user_change_password_old);
        mOld.setHint(R.string.up_user_old_password_hint);
        mOld.addTextWatcher(this);
        mNew = findViewById(R.id.up_user_change_password_new);
        mNew.setHint(R.string.up_user_change_password_hint_text);
        mNew.addTextWatcher(this);
        mConfirm = findViewById(R.id.up_user_change_password_confirm_btn);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        showProgress();
        UserApi.changePassword(this, mOld.getText(), mNew.getText(), new Callback() {
            @Override
            public void onComplete(Result result) {
                hideProgress();
                if (isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    Toast.makeText(UserChangePasswordActivity.this, R.string.up_user_change_password_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    alert(UserErrorMessages.getSmsErrorMessage(UserChangePasswordActivity.this, result.getCode(),
                            getString(R.string.up_user_err_msg_reset_pwd_default)));
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mConfirm.setEnabled(mOld.getText().length() > 0 && NicknameValidator.isPasswordValid(mNew.getText()));
    }
}
