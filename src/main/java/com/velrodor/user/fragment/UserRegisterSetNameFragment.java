/*
 * Collects a nickname after registration: each edit enables the confirm button only for 2 to 10
 * characters, and confirming checks the name with NicknameValidator, sends it through
 * UserApi.updateNickname, and either finishes the activity on success or shows the error mapped
 * from the result code.
 */
package com.velrodor.user.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.gooao.app.android.R;
import com.velrodor.user.util.NicknameValidator;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.view.UserEditText;

/**
 * 用户登录注册界面Fragment
 *
 */
public class UserRegisterSetNameFragment extends UserBaseFragment implements View.OnClickListener, TextWatcher {

    private UserEditText mUserNameEdit;
    private Button mConfirmBtn;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_user_register_set_name_fragment;
    }

    @Override
    public void initView(View containerView) {
        mUserNameEdit = (UserEditText) containerView.findViewById(R.id.up_user_register_set_name_edit);
        mUserNameEdit.addTextWatcher(this);
        mUserNameEdit.setHint(R.string.up_user_register_set_name_edit_hint);
        // The keyboard is raised at once so the user can type without tapping the field first.
        mUserNameEdit.showKeyboard();
        mConfirmBtn = (Button) containerView.findViewById(R.id.up_user_register_set_name_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.up_user_register_set_name_confirm_btn) {
            String nickname = mUserNameEdit.getText().toString();
            // The validator can still reject a name whose length enabled the button; in that case
            // an alert is shown and no request is sent.
            if (NicknameValidator.isNicknameInvalid(nickname)) {
                showAlert(R.string.up_user_change_nickname_toast_invalid);
                return;
            }
            UserApi.updateNickname(getContext(), nickname, new Callback() {
                @Override
                public void onComplete(Result result) {
                    // Returns early when the response arrives after the fragment is detached, so
                    // no views or resources are touched.
                    if (!isAdded()) {
                        return;
                    }
                    if (result.isSuccess()) {
                        finishActivity();
                    } else {
                        showAlert(UserErrorMessages.getNicknameErrorMessage(getContext(), result.getCode()));
                    }
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Null or empty text disables the button; otherwise the length must be 2 to 10 inclusive,
        // so "a" disables it, "ab" enables it and an 11-character name disables it again.
        boolean textValid = TextUtils.isEmpty(editable) ? false : editable.length() >= 2 && editable.length() <= 10;
        mConfirmBtn.setEnabled(textValid);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
