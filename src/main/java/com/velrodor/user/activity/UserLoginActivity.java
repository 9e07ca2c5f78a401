package com.velrodor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.gooao.app.android.R;
import com.velrodor.sdk.open.entity.UPOpenUserInfo;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.fragment.UserRegisterFragment;
import com.velrodor.user.fragment.UserRegisterSetNameFragment;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.util.UserInfoConverter;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserPasswordView;

/**
 * Login with account and password; with extra "register" = true: sign-up by phone and SMS code
 * (UserRegisterFragment), which logs in and then asks for a nickname.
 */
public class UserLoginActivity extends UserFragmentActivity implements UserRegisterFragment.RegisterListener,
        UserRegisterFragment.ThirdLoginListener, View.OnClickListener, TextWatcher {
    public static final String EXTRA_REGISTER = "register";

    private UserEditText mAccountEdit;
    private UserPasswordView mPasswordView;
    private Button mLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserApi.init(this);
        if (getIntent().getBooleanExtra(EXTRA_REGISTER, false)) {
            setContentView(R.layout.up_user_fragment_activity);
            if (savedInstanceState == null) {
                showFragment(UserRegisterFragment.newInstance(UserRegisterFragment.TYPE_REGISTER_NORMAL));
            }
            return;
        }
        setContentView(R.layout.up_user_login_activity);
        findViewById(R.id.up_user_back_btn).setOnClickListener(this);
        mAccountEdit = findViewById(R.id.up_user_login_account_edit);
        mAccountEdit.setHint(R.string.up_user_account_hint);
        mAccountEdit.addTextWatcher(this);
        mPasswordView = findViewById(R.id.up_user_login_password_edit);
        mPasswordView.setHint(R.string.up_user_pass_hint_text);
        mPasswordView.addTextWatcher(this);
        mLoginBtn = findViewById(R.id.up_user_login_confirm_btn);
        mLoginBtn.setOnClickListener(this);
        findViewById(R.id.up_user_login_register_tv).setOnClickListener(this);
        findViewById(R.id.up_user_login_forget_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.up_user_back_btn) {
            finish();
        } else if (id == R.id.up_user_login_register_tv) {
            startActivity(new Intent(this, UserLoginActivity.class).putExtra(EXTRA_REGISTER, true));
            finish();
        } else if (id == R.id.up_user_login_forget_tv) {
            startActivity(new Intent(this, UserFindPasswordActivity.class));
        } else if (id == R.id.up_user_login_confirm_btn) {
            login(mAccountEdit.getText().toString().trim(), mPasswordView.getText(), false);
        }
    }

    private void login(String account, String password, final boolean afterRegister) {
        showProgress();
        UserApi.login(this, account, password, new Callback<UPUser>() {
            @Override
            public void onComplete(Result<UPUser> result) {
                hideProgress();
                if (isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    if (afterRegister) {
                        showFragment(new UserRegisterSetNameFragment());
                    } else {
                        finish();
                    }
                } else {
                    alert(UserErrorMessages.getLoginErrorMessage(UserLoginActivity.this, result.getCode()));
                }
            }
        });
    }

    /** Checks the SMS code, creates the account, then logs in with it. */
    @Override
    public void onRegister(final String phoneNum, String code, String codeId, final String password) {
        showProgress();
        UserApi.verifySmsCode(this, phoneNum, code, codeId, new Callback() {
            @Override
            public void onComplete(Result result) {
                if (isFinishing()) {
                    return;
                }
                if (!result.isSuccess()) {
                    hideProgress();
                    alert(UserErrorMessages.getSmsErrorMessage(UserLoginActivity.this, result.getCode(),
                            getString(R.string.up_user_err_msg_sms_code_error)));
                    return;
                }
                UserApi.register(UserLoginActivity.this, phoneNum, password, new Callback<String>() {
                    @Override
                    public void onComplete(Result<String> r) {
                        if (isFinishing()) {
                            return;
                        }
                        if (r.isSuccess()) {
                            login(TextUtils.isEmpty(r.getData()) ? phoneNum : r.getData(), password, true);
                        } else {
                            hideProgress();
                            alert(UserErrorMessages.getRegisterErrorMessage(UserLoginActivity.this, r.getCode()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void Login(UPOpenUserInfo info) {
        UserApi.thirdPartyLogin(this, info.platform, info.openId, info.unionId, UserInfoConverter.toUserInfo(info), new Callback<UPUser>() {
            @Override
            public void onComplete(Result<UPUser> result) {
                hideProgress();
                if (result.isSuccess()) {
                    finish();
                } else if (!isFinishing()) {
                    alert(getString(R.string.up_user_third_login_failed));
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
        mLoginBtn.setEnabled(!TextUtils.isEmpty(mAccountEdit.getText()) && mPasswordView.getText().length() >= 6);
    }
}
