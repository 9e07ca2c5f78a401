/*
 * Shows the cached user's profile (avatar, nickname, signature, bound phone, Weixin and QQ) or a
 * signed-out state, and sends each tap to a login, profile, password, settings or binding flow.
 * initView finds the views and wires the clickable ones to the single onClick dispatcher. It then
 * registers a broadcast receiver and calls initData, which reads the cached user from UserApi and
 * passes it to updateUserInfo. updateUserInfo is the only method that rewrites the views and sets
 * isLogin and the mHasAlreadyBind flags, which onClick and thirdBind later read to pick a dialog.
 * Third-party binding runs from a click to thirdBind(type, hasBinded), an optional confirm dialog,
 * then thirdBindAuth, the ShareHelper authorization, and finally thirdBind(openInfo) or
 * thirdUnbind(openInfo), which ends the progress shown at the start.
 */
package com.velrodor.user;

import com.gooao.app.android.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.base.ui.widget.ToastHelper;
import com.velrodor.common.image.ImagePicker;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.widget.grobas.view.UPPolygonImageView;
import com.velrodor.base.image.loader.ImageLoadRequest;
import com.velrodor.base.util.ScreenUtils;
import com.velrodor.library.util.StatusBarUtil;
import com.velrodor.sdk.open.entity.UPOpenUserInfo;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserInfo;
import com.velrodor.service.share.ShareHelper;
import com.velrodor.service.share.ShareHelper.AuthListener;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.activity.UserChangeBindPhoneActivity;
import com.velrodor.user.activity.UserChangePasswordActivity;
import com.velrodor.user.activity.UserLoginActivity;
import com.velrodor.user.activity.UserMineInfoActivity;
import com.velrodor.user.fragment.UserBaseFragment;
import com.velrodor.user.util.UserErrorMessages;
import com.velrodor.user.util.UserInfoConverter;
import com.velrodor.user.view.KeyboardCallback;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 默认我的界面
 *
 */
public class MineNewMainFragment extends UserBaseFragment implements View.OnClickListener {

    // 获取图片请求码
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;

    private TextView mNickName; // 昵称
    private TextView mSignTv; // 签名
    private TextView bindPhoneTv; // 已绑定手机
    private RelativeLayout mChangePwd; // 修改密码
    private Button mExitBtn;
    private Button mLoginBtn;
    /**
     * True when the cached user has a non-empty phone. Only updateUserInfo sets it. onClick,
     * bindPhone and thirdBind read it.
     */
    private boolean mHasAlreadyBindPhone;
    private UPPolygonImageView up_user_mine_avatar; // 头像
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Set by each updateUserInfo call. Only the signature editor in onClick reads it, so signature
     * taps do nothing while signed out.
     */
    private boolean isLogin = false; // 是否登陆的标识
    /**
     * The signature from the last updateUserInfo. It may be null or empty and is used to prefill
     * the signature dialog.
     */
    private String mSignContetn; // 签名内容
    private TextView mQQTv, mWxTv; // 已绑定的微信、QQ文案提示
    /**
     * Recomputed in updateUserInfo from whether the bind-info objects are non-null. Together with
     * mHasAlreadyBindPhone they decide whether a tap on the phone row asks for confirmation first.
     */
    private boolean mHasAlreadyBindWeixin, mHasAlreadyBindQQ; // 判断是否已绑定微信、QQ

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colours the host activity's window, so the status bar change affects the whole activity
        // and not just this fragment. It runs before the base class builds the view.
        StatusBarUtil.setStatusBarColor(getActivity().getWindow(), getResources().getColor(R.color.up_common_title_bar_bg_color));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Each branch matches one id wired in initView. Ids not listed fall through and do
        // nothing.
        if (view.getId() == R.id.up_mine_user_info_login_text) { // 点击头部昵称区域
            // A null result means nobody is signed in. The nickname area therefore opens the
            // profile when signed in and the login screen otherwise, the same as the avatar branch
            // below.
            if (getUserInfo() != null) {
                Intent intent = new Intent(getContext(), UserMineInfoActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), UserLoginActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.up_user_info_change_pwd) { // 修改密码
            Intent intent = new Intent(getContext(), UserChangePasswordActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.up_mine_menu_about_tv) { // 关于
            UPRouter.openAbout(getContext());
        } else if (view.getId() == R.id.up_user_mine_login) { // 登陆按钮
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.up_mine_menu_system_setting) { // 设置
            UPRouter.openSettings(getContext());
        } else if (view.getId() == R.id.up_user_mine_exit) { // 退出登陆
            logout();
        } else if (view.getId() == R.id.up_user_sign_tv) { // 签名
            // isLogin reflects the last updateUserInfo call, not a fresh lookup like getUserInfo.
            if (isLogin) { // 关于remarks的输入弹窗
                final KeyboardCallback dialog = new KeyboardCallback(getContext());
                dialog.setTitle(getString(R.string.up_user_info_edit_sign_title));
                // Prefills the editor with the cached signature, which may be null when the user
                // has none.
                dialog.setContent(mSignContetn);
                dialog.setNegativeButton(getString(R.string.up_user_cancel_text), null);
                // The dialog is dismissed only when the input passes the pattern, so a rejected
                // entry leaves it open for another try.
                dialog.setPositiveButton(getString(R.string.up_user_confirm_text), new KeyboardCallback.RequestContext() {

                    @Override
                    public void onConfirm(String content) {
                        // The pattern accepts one or more CJK ideographs in the range U+4E00 to
                        // U+9FA5 or word characters (letters, digits, underscore), and matches()
                        // must cover the whole string. For example "hello_世界1" passes, "hi there"
                        // fails on the space, and "" fails because + needs at least one character,
                        // so the empty check in editRemarks is never reached from here.
                        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5\\w]+");
                        Matcher m = p.matcher(content);
                        if (m.matches()) { // 汉字、英文、数字、下划线
                            editRemarks(content);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getContext(), getString(R.string.up_user_mine_edit_sign_err), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.show();
            }
        } else if (view.getId() == R.id.up_mine_user_info_phone_item) { // 绑定手机号
            // Signed-out users go to the login screen and the rest of the branch is skipped.
            if (getUserInfo() == null) {
                Intent intent = new Intent(getContext(), UserLoginActivity.class);
                startActivity(intent);
                return;
            }
            // If the phone is the user's only binding (phone bound, no Weixin, no QQ), a
            // confirmation dialog appears first, and its confirm button also ends in bindPhone.
            // With phone and QQ both bound, the code goes straight to bindPhone.
            if (mHasAlreadyBindPhone && !mHasAlreadyBindWeixin && !mHasAlreadyBindQQ) {
                showUnbindPhoneDialog();
            } else {
                bindPhone();
            }
        } else if (view.getId() == R.id.up_user_mine_avatar) { // 头像
            if (getUserInfo() != null) { // 个人资料
                Intent intent = new Intent(getContext(), UserMineInfoActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), UserLoginActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.up_user_info_wx_rela) { // 微信绑定区域
            if (getUserInfo() == null) { // 先到登陆界面
                Intent intent = new Intent(getContext(), UserLoginActivity.class);
                startActivity(intent);
                return;
            }
            // Type 1 is used for the Weixin row. hasBinded comes from a fresh UserApi lookup
            // rather than the cached mHasAlreadyBindWeixin.
            if (getUserInfo().getWeixinBindInfo() != null) {
                thirdBind(1, true);
            } else {
                thirdBind(1, false);
            }
        } else if (view.getId() == R.id.up_user_info_qq_rela) { // QQ绑定区域
            if (getUserInfo() == null) { // 先到登陆界面
                Intent intent = new Intent(getContext(), UserLoginActivity.class);
                startActivity(intent);
                return;
            }
            // Type 0 is used for the QQ row, with hasBinded taken from the current QQ bind info.
            if (getUserInfo().getQQBindInfo() != null) {
                thirdBind(0, true);
            } else {
                thirdBind(0, false);
            }
        }
    }

    /**
     * 跳转绑定手机页面
     */
    private void bindPhone() {
        // Passes the cached phone flag under "key_has_bind_phone", so the value reflects the last
        // updateUserInfo call.
        Intent intent = new Intent(getContext(), UserChangeBindPhoneActivity.class);
        intent.putExtra("key_has_bind_phone", mHasAlreadyBindPhone);
        startActivity(intent);
    }

    @Override
    public int getFragmentLayoutId() {
        // The base class inflates this layout and then calls initView with the result.
        return R.layout.up_user_mine_new_main_fragment;
    }

    /**
     * 初始化头部等组件
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        ViewGroup titleEntranceLayout = view.findViewById(R.id.up_user_new_layout_lin);
        // From API 19 the header's top padding grows by the status bar height, so its content
        // starts below the status bar. The padding is added on top of whatever is already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //如果是Android4.4及以上版本，需要动态添加padding以避开状态栏
            titleEntranceLayout.setPadding(titleEntranceLayout.getPaddingLeft(), titleEntranceLayout.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext()), titleEntranceLayout.getPaddingRight(), titleEntranceLayout.getPaddingBottom());
        }

        // 绑定手机
        view.findViewById(R.id.up_mine_user_info_phone_item).setOnClickListener(this);
        // mNickName must be assigned before registerBroadcastReceiver, because the kick-off
        // branches post their work through this view.
        mNickName = (TextView) view.findViewById(R.id.up_mine_user_info_login_text);
        mSignTv = (TextView) view.findViewById(R.id.up_user_sign_tv);
        bindPhoneTv = (TextView) view.findViewById(R.id.up_user_bind_phone_tv);
        mSignTv.setOnClickListener(this);
        mNickName.setOnClickListener(this);

        // 登录按钮
        mLoginBtn = (Button) view.findViewById(R.id.up_user_mine_login);
        mLoginBtn.setOnClickListener(this);

        mChangePwd = (RelativeLayout) view.findViewById(R.id.up_user_info_change_pwd);
        mChangePwd.setOnClickListener(this);

        // 关于
        view.findViewById(R.id.up_mine_menu_about_tv).setOnClickListener(this);

        // 设置
        view.findViewById(R.id.up_mine_menu_system_setting).setOnClickListener(this);
        mExitBtn = (Button) view.findViewById(R.id.up_user_mine_exit);
        mExitBtn.setOnClickListener(this);

        // 头像
        up_user_mine_avatar = (UPPolygonImageView) view.findViewById(R.id.up_user_mine_avatar);
        // setPadding takes raw pixel values, so -7 is not scaled by screen density.
        up_user_mine_avatar.setPadding(-7, -7, -7, -7);
        up_user_mine_avatar.setOnClickListener(this);

        // wx绑定qq绑定
        view.findViewById(R.id.up_user_info_wx_rela).setOnClickListener(this);
        view.findViewById(R.id.up_user_info_qq_rela).setOnClickListener(this);
        mWxTv = (TextView) view.findViewById(R.id.up_user_info_wx_tv);
        mQQTv = (TextView) view.findViewById(R.id.up_user_info_qq_tv);

        // Runs after every view field is assigned, because both the receiver's callbacks and
        // initData's updateUserInfo write to those views.
        registerBroadcastReceiver();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. Any other code is left to the superclass call
        // above.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                showProgress();
                // The picker's output file path goes to UserApi.getUserToken. The progress shown
                // just above is hidden in the callback for both outcomes.
                File tmpFile = ImagePicker.getOutputFile(data);
                UserApi.getUserToken(getContext(), tmpFile.getAbsolutePath(), new Callback<String>() {
                    @Override
                    public void onComplete(Result<String> result) {
                        hideProgress();
                        if (result.isSuccess()) {
                            showToast(R.string.up_user_info_update_photo_success);
                        } else {
                            // Maps the result code to a message, falling back to the change-photo
                            // default string.
                            showAlert(UserErrorMessages.getSmsErrorMessage(getContext(), result.getCode(), getString(R.string.up_user_err_msg_change_photo_default)));
                        }
                    }
                });
            } else { // Pick failed
                // On a result other than OK, error 1 and error 2 each get their own alert, and any
                // other value shows nothing.
                int error = ImagePicker.getError(data);
                if (error == 1) {
                    showAlert(R.string.up_user_choose_picture_pick_failed);
                } else if (error == 2) {
                    showAlert(R.string.up_user_choose_picture_no_permission);
                }
            }
        }
    }

    /**
     * 显示弹窗
     *
     * @param layoutResId
     * @return
     */
    public Dialog showAlertDialog(final int layoutResId) {
        // The dialog uses the common style, closes on an outside tap and is already showing when
        // returned, so callers look up views in its content and dismiss it themselves.
        Dialog alertDialog = new Dialog(getContext(), R.style.UPCommonDialogStyle);
        alertDialog.setContentView(layoutResId);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 初始化状态视图
     */
    private void initData() {
        // A synchronous read of the cached user. A null value makes updateUserInfo draw the
        // signed-out state.
        UPUserInfo userInfo = UserApi.getUserInfo(getContext());
        updateUserInfo(userInfo);
    }

    /**
     * Skipped entirely when the fragment is detached. Otherwise it calls queryUser with a callback
     * that does nothing and renders the given user at once without waiting. The receiver passes
     * null here, which shows the signed-out view.
     */
    private void initData(UPUserInfo user) {
        if (isAdded()) {
            UserApi.queryUser(getContext(), new Callback() {
                @Override
                public void onComplete(Result result) {
                }
            });
            updateUserInfo(user);
        }
    }

    public void registerBroadcastReceiver() {
        // Created once and then reused, so onDestroy unregisters the same instance that was
        // registered.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    String action = intent.getAction();
                    // A profile change and a login-state change are handled the same way: both
                    // re-read the cache and redraw.
                    if ("USER_INFO_CHANGE_ACTION".equals(action)) {
                        // 修改用户资料
                        initData();
                    } else if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(action)) {
                        // 登录状变化
                        initData();
                    } else if ("ACTION_USER_KICKOFF_DIALOG_CLICKED".equals(action)) {
                        // 用户被踢下线后清除资料，显示未登录状态
                        if (isAdded()) {
                            // Posting through a view queues initData(null) on that view's UI
                            // message queue rather than running it inside onReceive. isAdded is
                            // checked both here and again inside initData.
                            mNickName.post(new Runnable() {

                                @Override
                                public void run() {
                                    initData(null);
                                }
                            });
                        }
                    } else if ("ACTION_USER_KICKED_BY_OTHER_CLIENT".equals(action)) {
                        if (isAdded()) {
                            // Same handling as the kick-off branch above: the view is reset to
                            // signed-out on the UI queue.
                            mNickName.post(new Runnable() {

                                @Override
                                public void run() {
                                    initData(null);
                                }
                            });
                        }
                    }
                }
            };
        }

        // The filter carries exactly the four actions that onReceive handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("USER_INFO_CHANGE_ACTION");
        filter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
        filter.addAction("ACTION_USER_KICKOFF_DIALOG_CLICKED");
        filter.addAction("ACTION_USER_KICKED_BY_OTHER_CLIENT");
        // Registered on the fragment's context, which onDestroy uses again to unregister.
        getContext().registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the receiver was never created or the context is gone.
        if (mBroadcastReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * 获取当前用户信息，未登录时为null
     *
     * @return
     */
    public UPUserInfo getUserInfo() {
        // Looked up fresh on each call, so onClick decisions follow the current cache instead of
        // the isLogin flag.
        return UserApi.getUserInfo(getContext());
    }

    /**
     * 退出登陆
     */
    private void logout() {
        // The confirm button shows progress and calls queryUser. The callback does not inspect the
        // result: it always hides progress, closes the dialog, shows the logout toast and redraws
        // from the cache.
        final MessageDialog dialog = new MessageDialog(getContext());
        dialog.setMessage(getString(R.string.up_user_confirm_logout_tip));
        dialog.setNegativeButton(getString(R.string.up_user_cancel_text), null);
        dialog.setPositiveButton(getString(R.string.up_user_confirm_text), new OnClickListener() {

            @Override
            public void onClick(View v) {
                showProgress();
                UserApi.queryUser(getContext(), new Callback() {

                    @Override
                    public void onComplete(Result result) {
                        hideProgress();
                        dialog.dismiss();
                        ToastHelper.makeText(getContext(), getResources().getString(R.string.up_user_info_logout_success), Toast.LENGTH_SHORT).show();
                        initData();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 更新状态视图
     *
     * @param userInfo
     */
    private void updateUserInfo(UPUserInfo userInfo) {
        // The guard is needed because this runs from async callbacks and the receiver, and
        // getResources and getString throw while the fragment is detached.
        if (isAdded()) {
            if (userInfo != null) { // 登陆状态
                isLogin = true;
                mSignContetn = userInfo.signature;
                mHasAlreadyBindWeixin = userInfo.getWeixinBindInfo() != null;
                mHasAlreadyBindQQ = userInfo.getQQBindInfo() != null;

                // The avatar loads only when the URL is non-empty. Otherwise the previously shown
                // image stays.
                if (!TextUtils.isEmpty(userInfo.avatarUrl)) { // 头像链接
                    ImageLoadRequest loader = ImageLoadRequest.fromUrl(getContext(), userInfo.avatarUrl);
                    loader.setErrorImage(R.drawable.up_user_default_head);
                    loader.setPlaceholder(R.drawable.up_user_default_head);
                    loader.into(up_user_mine_avatar);
                }
                // Falls back to the account when the nickname is empty.
                if (TextUtils.isEmpty(userInfo.nickName)) {
                    mNickName.setText(userInfo.account); // 取账号
                } else {
                    mNickName.setText(userInfo.nickName);
                }
                mExitBtn.setVisibility(View.VISIBLE);
                mLoginBtn.setVisibility(View.GONE);
                // The password row is hidden only when there is no phone and no password. With an
                // empty phone and hasPassword false it is hidden, and with a phone but no password
                // it is shown.
                if (TextUtils.isEmpty(userInfo.phone) && !userInfo.hasPassword) {
                    mChangePwd.setVisibility(View.GONE);
                } else {
                    mChangePwd.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(mSignContetn)) {
                    mSignTv.setText(getString(R.string.up_user_sign_edit_tv));
                } else {
                    mSignTv.setText(mSignContetn);
                }
                // This is the only place the phone flag is set, matching the label it writes.
                if (!TextUtils.isEmpty(userInfo.phone)) {
                    bindPhoneTv.setText(userInfo.phone);
                    mHasAlreadyBindPhone = true;
                } else {
                    bindPhoneTv.setText(getResources().getString(R.string.up_user_info_unbind));
                    mHasAlreadyBindPhone = false;
                }
                if (userInfo.getWeixinBindInfo() == null) { // 没有绑定
                    mWxTv.setText(getResources().getString(R.string.up_user_info_unbind));
                } else { // 绑定
                    mWxTv.setText(getResources().getString(R.string.up_user_info_bind));
                }
                if (userInfo.getQQBindInfo() == null) { // 没有绑定
                    mQQTv.setText(getResources().getString(R.string.up_user_info_unbind));
                } else { // 绑定
                    mQQTv.setText(getResources().getString(R.string.up_user_info_bind));
                }
            } else { // 未登录
                // The mHasAlreadyBind flags keep their old values here. onClick checks getUserInfo
                // before it reads them.
                isLogin = false;
                ImageLoadRequest loader = ImageLoadRequest.fromResource(getContext(), R.drawable.up_user_default_head);
                loader.setErrorImage(R.drawable.up_user_default_head);
                loader.setPlaceholder(R.drawable.up_user_default_head);
                loader.into(up_user_mine_avatar);
                mChangePwd.setVisibility(View.GONE);
                mExitBtn.setVisibility(View.GONE);
                mLoginBtn.setVisibility(View.VISIBLE);
                mNickName.setText(getResources().getString(R.string.up_user_mine_register_and_login_text));
                mSignTv.setText(getResources().getString(R.string.up_user_mine_no_login_nick_text));
                bindPhoneTv.setText(getResources().getString(R.string.up_user_info_unbind));
                mQQTv.setText(getResources().getString(R.string.up_user_info_unbind));
                mWxTv.setText(getResources().getString(R.string.up_user_info_unbind));
            }
        }
    }

    /**
     * 编辑备注
     *
     * @param content
     */
    public void editRemarks(final String content) {
        // Rejects null and "". Callers other than the signature dialog may reach this.
        if (TextUtils.isEmpty(content)) {
            showToast(getResources().getString(R.string.up_user_sign_not_null_text));
            return;
        }
        // The progress is hidden in the callback for both outcomes.
        showProgress();
        // 注意 签名是 单独的接口
        UserApi.registerAccount(getContext(), content, new Callback() {
            @Override
            public void onComplete(Result result) {
                hideProgress();
                // On success only the label changes. mSignContetn is rewritten when updateUserInfo
                // next runs.
                if (result.isSuccess()) {
                    mSignTv.setText(content);
                    showToast(R.string.up_user_change_nickname_toast_success);
                } else {
                    showToast(R.string.up_user_save_failed);
                }
            }
        });
    }

    /**
     * 解绑手机弹窗
     */
    private void showUnbindPhoneDialog() {
        // Shown when the phone is the user's only binding. Confirm leads to the bind-phone screen.
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setMessage(getString(R.string.up_user_info_unbind_phone_dialog_message));
        dialog.setNegativeButton(getString(R.string.up_user_cancel_text), null);
        dialog.setPositiveButton(getString(R.string.up_user_confirm_text), new OnClickListener() {

            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
        dialog.show();
    }

    /**
     * The camera and gallery options both crop to 1:1 at 150 by 150, start from the host activity
     * with REQUEST_CODE_PICK_IMAGE, the code onActivityResult checks, and then close the chooser.
     */
    private void showChangePhotoDialog() {
        final Dialog dialog = showAlertDialog(R.layout.up_user_choose_picture_dialog);
        dialog.findViewById(R.id.up_user_choose_picture_dialog_camera).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ImagePicker options = ImagePicker.fromCamera();
                options.setCropAspect(1, 1);
                options.setTargetSize(150, 150);
                options.start(getActivity(), REQUEST_CODE_PICK_IMAGE);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.up_user_choose_picture_dialog_gallery).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ImagePicker options = ImagePicker.fromGallery();
                options.setCropAspect(1, 1);
                options.setTargetSize(150, 150);
                options.start(getActivity(), REQUEST_CODE_PICK_IMAGE);
                dialog.dismiss();
            }
        });
    }

    /**
     * 绑定手机弹窗
     */
    private void showBindPhoneDialog() {
        // Reached from thirdBind when unbinding is requested but no phone is bound.
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setMessage(getString(R.string.up_user_info_bind_phone_dialog_message));
        dialog.setNegativeButton(getString(R.string.up_user_cancel_text), null);
        dialog.setPositiveButton(getString(R.string.up_user_confirm_text), new OnClickListener() {

            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
        dialog.show();
    }

    /**
     * 第三方解绑Dialog
     *
     * @param type
     */
    private void showUnbindDialog(final int type) {
        // Confirming re-runs authorization with isUnbind true, so a fresh token is obtained before
        // unbinding.
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getString(R.string.up_user_info_unbind_dialog_title));
        dialog.setMessage(getString(R.string.up_user_info_unbind_dialog_message));
        dialog.setNegativeButton(getString(R.string.up_user_cancel_text), null);
        dialog.setPositiveButton(getString(R.string.up_user_confirm_text), new OnClickListener() {

            @Override
            public void onClick(View v) {
                thirdBindAuth(type, true);
            }
        });
        dialog.show();
    }

    /**
     * 第三方绑定
     *
     * @param type      绑定的第三方类型
     * @param hasBinded 状态
     */
    private void thirdBind(final int type, final boolean hasBinded) {
        // Unbinding is allowed only while a phone is bound. For example, QQ bound with no phone
        // leads to the bind-phone dialog, QQ and phone both bound leads to the unbind
        // confirmation, and an unbound account is authorized for binding straight away.
        if (hasBinded) {
            if (mHasAlreadyBindPhone) {
                showUnbindDialog(type);
            } else {
                showBindPhoneDialog();
            }
        } else {
            thirdBindAuth(type, false);
        }
    }

    /**
     * 第三方授权
     *
     * @param type
     * @param isUnbind
     */
    private void thirdBindAuth(final int type, final boolean isUnbind) {
        // This progress is hidden in onError and onCancel, or on success by the callbacks of
        // thirdBind(openInfo) and thirdUnbind.
        showProgress();
        ShareHelper.authorize(getContext(), type, new AuthListener() {

            @Override
            public void onSuccess(int authType, UPOpenUserInfo openInfo) {
                if (isUnbind) {
                    thirdUnbind(openInfo);
                } else {
                    thirdBind(openInfo);
                }
            }

            @Override
            public void onError(int errorType) {
                hideProgress();
                // errorType is also passed as the platform type to isClientInstalled. Tracing the
                // branches: 0 with the client installed and any value other than 0 or 1 give the
                // generic alert, 1 not installed gives the Weixin message, 0 not installed gives
                // the QQ message, and 1 installed shows no alert.
                if (errorType != 1 && (errorType != 0 || ShareHelper.isClientInstalled(getContext(), errorType))) {
                    showAlert(R.string.up_user_third_auth_failed);
                } else if (errorType == 1 && !ShareHelper.isClientInstalled(getContext(), errorType)) {
                    showAlert(R.string.up_user_third_login_weixin_failed);
                } else if (errorType == 0 && !ShareHelper.isClientInstalled(getContext(), errorType)) {
                    showAlert(R.string.up_user_third_login_qq_failed);
                }
            }

            @Override
            public void onCancel(int cancelType) {
                hideProgress();
            }
        });
    }

    private void thirdUnbind(final UPOpenUserInfo openInfo) {
        // Sends the platform, openId, unionId and token from the fresh authorization. Neither
        // branch calls initData, so the bound labels change only when updateUserInfo next runs.
        UserApi.unbindOpen(getContext(), openInfo.platform, openInfo.openId, openInfo.unionId, openInfo.token, new Callback<UPUser>() {

            @Override
            public void onComplete(Result<UPUser> result) {
                if (result.isSuccess()) {
                    hideProgress();
                    showToast(R.string.up_user_info_unbind_success);
                } else {
                    hideProgress();
                    showAlert(UserErrorMessages.getBindErrorMessage(getContext(), result.getCode(), R.string.up_user_info_unbind_failed, openInfo.platform));
                }
            }
        });
    }

    private void thirdBind(final UPOpenUserInfo openInfo) {
        UPUserInfo userInfo = UserApi.getUserInfo(getContext());
        // Uses the cached user's account field, or "" when signed out.
        String mobile = userInfo == null ? "" : userInfo.account;
        // The open info is converted by UserInfoConverter and sent with the platform, openId and
        // token. As with unbinding, the labels are not redrawn here.
        UserApi.registerWithInfoAndCode(getContext(), openInfo.platform, mobile, openInfo.openId, openInfo.token, UserInfoConverter.toUserInfo(openInfo), new Callback<UPUser>() {

            @Override
            public void onComplete(Result<UPUser> result) {
                if (result.isSuccess()) {
                    hideProgress();
                    showToast(R.string.up_user_info_bind_success);
                } else {
                    hideProgress();
                    showAlert(UserErrorMessages.getBindErrorMessage(getContext(), result.getCode(), R.string.up_user_info_bind_failed, openInfo.platform));
                }
            }
        });
    }

}
