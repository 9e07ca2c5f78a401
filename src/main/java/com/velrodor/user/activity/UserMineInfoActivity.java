package com.velrodor.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.gooao.app.android.R;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.util.NicknameValidator;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.view.KeyboardCallback;

/** The profile: account, nickname (tap to change), phone; and logout. */
public class UserMineInfoActivity extends UserFragmentActivity {
    private TextView mAccount;
    private TextView mNickname;
    private TextView mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_user_mine_info_activity);
        findViewById(R.id.up_user_back_btn).setOnClickListener(v -> finish());
        mAccount = findViewById(R.id.up_user_mine_info_account);
        mNickname = findViewById(R.id.up_user_mine_info_nickname);
        mPhone = findViewById(R.id.up_user_mine_info_phone);
        mNickname.setOnClickListener(v -> editNickname());
        findViewById(R.id.up_user_mine_info_logout).setOnClickListener(v -> {
            UserApi.queryUser(this, null);
            Toast.makeText(this, R.string.up_user_info_logout_success, Toast.LENGTH_SHORT).show();
            finish();
        });
        bind();
    }

    private void bind() {
        UPUser user = UserApi.getUser(this);
        UPUserInfo info = UserApi.getUserInfo(this);
        mAccount.setText("账号：" + (user != null && user.getAccount() != null ? user.getAccount() : ""));
        String nick = info != null ? (!TextUtils.isEmpty(info.nickName) ? info.nickName : info.nickname) : null;
        mNickname.setText("昵称：" + (nick != null ? nick : ""));
        mPhone.setText("手机：" + (info != null && info.phone != null ? info.phone : ""));
    }

    private void editNickname() {
        final KeyboardCallback dialog = new KeyboardCallback(this);
        dialog.setTitle(getString(R.string.up_user_register_set_name_edit_hint));
        dialog.setNegativeButton(getString(R.string.up_user_cancel_text), null);
        dialog.setPositiveButton(getString(R.string.up_user_confirm_text), content -> {
            if (NicknameValidator.isNicknameInvalid(content)) {
                Toast.makeText(this, R.string.up_user_change_nickname_toast_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            UserApi.updateNickname(this, content, new Callback() {
                @Override
                public void onComplete(Result result) {
                    if (isFinishing()) return;
                    if (result.isSuccess()) {
                        Toast.makeText(UserMineInfoActivity.this, R.string.up_user_change_nickname_toast_success, Toast.LENGTH_SHORT).show();
                        bind();
                    } else {
                        alert(UserErrorMessages.getNicknameErrorMessage(UserMineInfoActivity.this, result.getCode()));
                    }
                }
            });
        });
        dialog.show();
    }
}
