/*
 * Keeps the market SDK's user in step with the app's login state and tracks whether L2 access has
 * been kicked off, showing a non-cancelable dialog on the resumed activity when it has. init runs
 * once behind a double-checked lock. It registers activity lifecycle callbacks that remember the
 * resumed activity, registers a receiver for login, user-info and L2 events, and pushes the first
 * user into the SDK. The receiver and the callbacks share static state: kickedOff feeds
 * isL2Enabled, and kickDialogPending lets a kick that arrives while no activity is resumed be
 * shown on the next onActivityResumed.
 */
package com.velrodor.market;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.common.util.ChannelUtils;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.user.api.UserApi;

import java.lang.ref.WeakReference;

/**
 * 用户相关的管理器，主要管理两件事：
 * <p>1、管理L2权限状态</p>
 * <p>2、监听用户登录状态的变化</p>
 */

public final class MarketUserManager {

    /**
     * init reads this outside the lock as a fast path, so it is volatile. It is set only after
     * registration and the first update finish, so a racing caller waits on the lock rather than
     * seeing half-done setup.
     */
    private static volatile boolean initialized = false;

    /**
     * Kick events set this, and login-state and L2 login-success events clear it. While it is
     * true, isL2Enabled returns false whatever the channel check says.
     */
    private static boolean kickedOff = false;

    /**
     * Captured in init. isL2Enabled, the receiver's local broadcasts and the dialog strings all
     * read it, so they expect init to have run first.
     */
    private static Context appContext;

    private static BroadcastReceiver userReceiver;

    private static WeakReference<MessageDialog> kickDialogRef;

    /**
     * Set on resume and nulled on pause, so it is non-null only while some activity is in the
     * foreground.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * True when a kick dialog is wanted but not yet shown. showKickDialog clears it only after a
     * dialog has actually been shown.
     */
    private static boolean kickDialogPending;

    /**
     * Kept so that registerLifecycleCallbacks registers at most once.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Always returns true, so the branch in updateMarketUser depends only on whether a user is
     * present.
     */
    public static boolean isMarketUserEnabled() {
        return true;
    }

    /**
     * 当L2的通道和权限都允许的时候才可用L2数据
     *
     * @return 权限状态
     */
    public static boolean isL2Enabled() {
        return ChannelUtils.isChannelEnabled(appContext) && !kickedOff;
    }

    /**
     * 初始化，并首次更新用户
     *
     * @param context 上下文
     */
    public static void init(Context context) {

        // This check runs without the lock. It is repeated inside the lock because two callers can
        // both get past this one.
        if (initialized) {
            return;
        }

        synchronized (MarketUserManager.class) {
            if (initialized) {
                return;
            }

            appContext = AppContextHelper.getAppContext(context);
            // Casts the application context to Application. A context whose getApplicationContext
            // is not an Application would throw ClassCastException here.
            registerLifecycleCallbacks((Application) appContext.getApplicationContext());
            registerLoginReceiver(appContext);
            // Pushes the current user into the SDK before any broadcast arrives, so the SDK is set
            // up even if the login state never changes.
            updateMarketUser(appContext);
            initialized = true;
        }
    }


    /**
     * Called from init and from the receiver. With a user present it initializes MarketApi with
     * the account, nickname, photoUrl and current channel state; with no user it releases the SDK,
     * so logging out tears down the market session.
     */
    public static void updateMarketUser(Context context) {

        final UPUser user = UserApi.getUser(context);

        if (user != null && isMarketUserEnabled()) {

            MarketApi.initialize(context, user.getAccount(), user.nickname,
                    user.photoUrl, ChannelUtils.isChannelEnabled(context));

            MarketLogger.logInfo(context, "MarketDebug", "setMarketUser:" + user.photoUrl);
        } else {
            MarketApi.release(context);
        }
    }

    /**
     * 注册activity生命周期的监听回调
     *
     * @param app Application实例
     */
    private static void registerLifecycleCallbacks(Application app) {

        if (lifecycleCallbacks != null) {
            return;
        }

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                // Each resume replaces the reference, so a dialog always targets the most recently
                // resumed activity.
                currentActivity = new WeakReference<>(activity);

                // A kick that arrived while no activity was resumed is shown here. If the weak
                // reference is already empty, showKickDialog returns and the flag stays set for
                // the next resume.
                if (kickDialogPending) {
                    showKickDialog();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

                // Nulling on pause makes showKickDialog return early between activities. For
                // example, when A switches to B, A pauses before B resumes, so a kick in that gap
                // waits for B's onActivityResumed.
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };

        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 注册用户登录状态变化的监听回调的监听
     *
     * @param context 上下文
     */
    private static void registerLoginReceiver(final Context context) {

        // Guards against registering a second receiver.
        if (userReceiver != null) {
            return;
        }

        userReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {    // 更新sdk中userID

                    // On a login-state change the SDK user is refreshed first, then listeners hear
                    // that rights changed, and finally any kick state and its dialog are cleared.
                    updateMarketUser(context);
                    LocalBroadcastManager.getInstance(appContext)
                            .sendBroadcast(new Intent("ACTION_USER_RIGHT_CHANGED"));
                    onKickStateChanged(false);

                } else if ("velrodor.sdk.market.ACTION_L2_LOGIN_SUCCESS".equals(intent.getAction())) {

                    // A fresh L2 login lifts the kick and closes any open kick dialog.
                    onKickStateChanged(false);

                } else if ("velrodor.sdk.market.ACTION_L2_KICK_OFF".equals(intent.getAction())) {

                    // The token extra is compared with the current user's photoUrl, and the dialog
                    // path also needs UserApi.isGuest to return true. If any of the three checks
                    // fails, the else branch runs.
                    String token = intent.getStringExtra("token");
                    UPUser upUser = UserApi.getUser(context);

                    // token与当前用户一致时弹窗提示被踢下线，否则只记录被踢状态
                    if (upUser != null && TextUtils.equals(upUser.photoUrl, token) && UserApi.isGuest(context)) {

                        LocalBroadcastManager.getInstance(appContext)
                                .sendBroadcast(new Intent("ACTION_L2_KICK_OFF"));
                        onKickStateChanged(true);

                    } else {
                        // Only the flag changes here. kickDialogPending is left as it was and no
                        // local broadcast is sent, so L2 turns off without a prompt.
                        kickedOff = true;
                    }

                } else if ("USER_INFO_CHANGE_ACTION".equals(intent.getAction())) {
                    // Defaults to false, so an info change without the extra leaves the SDK user
                    // and rights untouched.
                    final boolean rightChange = intent.getBooleanExtra("isRightChange", false);
                    if (rightChange) {
                        updateMarketUser(context);
                        LocalBroadcastManager.getInstance(appContext)
                                .sendBroadcast(new Intent("ACTION_USER_RIGHT_CHANGED"));
                    }
                }
            }
        };

        // No Handler is passed at registration, so onReceive runs on the main thread, the same
        // thread as the lifecycle callbacks that share the kick state.
        IntentFilter filter = new IntentFilter();
        filter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
        filter.addAction("velrodor.sdk.market.ACTION_L2_LOGIN_SUCCESS");
        filter.addAction("velrodor.sdk.market.ACTION_L2_KICK_OFF");
        filter.addAction("USER_INFO_CHANGE_ACTION");
        // Not exported from API 33 on, and below it guarded by the signature permission this app alone holds, so only
        // broadcasts from this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(userReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(userReceiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private static void dismissKickDialog() {
        if (kickDialogRef != null) {
            MessageDialog dialog = kickDialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
            // The reference is dropped even when the dialog was already collected, so the next
            // kick starts from a null reference.
            kickDialogRef = null;
        }
    }

    private static void showKickDialog() {

        // Both the field and its referent can be null. In either case the method returns with
        // kickDialogPending unchanged, so a later resume can retry.
        if (currentActivity == null) {
            return;
        }

        // The local variable shadows the field, which is why the field is read through the class
        // name.
        Activity currentActivity = MarketUserManager.currentActivity.get();
        if(currentActivity == null){
            return;
        }

        MessageDialog dialog = new MessageDialog(currentActivity);
        dialog.setMessage(appContext.getString(R.string.up_market_l2_be_kicked_message));
        dialog.setPositiveButton(appContext.getString(R.string.up_market_i_got_it), null);
        dialog.setCancelable(false);
        dialog.show();
        kickDialogRef = new WeakReference<>(dialog);
        kickDialogPending = false;
    }

    /**
     * 更新被踢下线状态，并显示或关闭提示弹窗
     *
     * @param kick true  被踢下线
     *             false 恢复
     */
    private static void onKickStateChanged(boolean kick) {

        // Both flags take the same value. A kick marks the dialog pending in case no activity is
        // resumed, and a recovery clears it so a later resume shows nothing.
        kickedOff = kick;
        kickDialogPending = kick;

        if (kick) {
            showKickDialog();
        } else {
            dismissKickDialog();
        }
    }
}
