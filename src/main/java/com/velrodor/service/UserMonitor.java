/*
 * Tracks login state for the process. One receiver handles login-state changes, token expiry, a
 * pay-finished result and a kicked-by-other-client notice. Activity lifecycle callbacks record the
 * resumed activity. When an expiry or kick arrives with no usable activity in front, a pending
 * flag is set and the dialog is shown on the next resume. syncUserState pushes the current account
 * into the session store and push client; it runs once at construction and again on each
 * login-state broadcast.
 */
package com.velrodor.service;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.velrodor.LaunchActivity;
import com.velrodor.base.ui.widget.MessageDialog;
import com.velrodor.common.util.UPRouter;
import com.velrodor.common.session.UserSession;
import com.velrodor.common.analytics.Analytics;
import com.velrodor.core.util.ContextUtils;
import com.velrodor.taf.push.PushClient;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.UserApi;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserInfo;

import java.lang.ref.WeakReference;

/**
 * 用户监控服务，主要监控用户登录状态、token过期、用户被顶
 */
public class UserMonitor implements Application.ActivityLifecycleCallbacks {

    private static UserMonitor instance;

    private Context context;
    private Handler handler;
    /**
     * Weak, so a paused activity is not retained; set on resume and cleared on pause.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Set when a confirmed kick arrives with no usable activity; onActivityResumed shows the
     * dialog and clears it.
     */
    private boolean kickPending;
    /**
     * Same deferral as kickPending, but for the token-expired dialog.
     */
    private boolean expiredPending;
    private BroadcastReceiver loginReceiver;

    private UserMonitor(Context context) {
        this.context = ContextUtils.getAppContext(context);
        handler = new Handler(Looper.getMainLooper());
        // If the context is not an Application, no lifecycle callbacks arrive, currentActivity
        // stays null, and kicks and expiries only ever set their pending flags.
        Context ctx = this.context.getApplicationContext();
        if (ctx instanceof Application) {
            ((Application) ctx).registerActivityLifecycleCallbacks(this);
        }
        registerStateReceiver(this.context);
        syncUserState();
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (UserMonitor.class) {
                if (instance == null) {
                    instance = new UserMonitor(context);
                }
            }
        }
    }

    private void registerStateReceiver(Context context) {
        // Guards against registering a second receiver.
        if (loginReceiver == null) {
            loginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, Intent intent) {
                    if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                        syncUserState();
                    } else if ("USER_TOKEN_EXPIRED_ACTION".equals(intent.getAction())) {
                        Activity activity = getCurrentActivity();
                        if (activity != null) {
                            showKickDialog(activity, true);
                        } else {
                            expiredPending = true;
                        }
                    } else if (TextUtils.equals("UPPay.ACTION_PAY_FINISHED", intent.getAction())) {
                        // A missing extra reads as -1, so only an explicit 0 schedules the server
                        // logout.
                        int result = intent.getIntExtra("UPPay.EXTRA_RESULT", -1);
                        if (result == 0) {
                            // Runs on the main looper 4000 ms after the broadcast.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UserApi.logoutServer(context, null);
                                }
                            }, 4000);
                        }
                    } else if (TextUtils.equals("ACTION_USER_KICKED_BY_OTHER_CLIENT", intent.getAction())) {
                        // A kick is ignored when no valid user is logged in.
                        if (!UserApi.isUserValid(context)) {
                            return;
                        }
                        UserApi.setRememberMe(context, false, new Callback() {
                            @Override
                            public void onComplete(Result result) {
                                // Only a result code of -1 is taken as a confirmed kick. The user
                                // is re-queried and the dialog is shown or deferred. A null result
                                // or any other code is only logged.
                                if (result != null && result.getCode() == -1) {
                                    // Uses the monitor's own context because the receiver's
                                    // parameter shadows the field name.
                                    UserApi.queryUser(UserMonitor.this.context, null);
                                    Activity activity = getCurrentActivity();
                                    if (activity != null) {
                                        showKickDialog(activity, false);
                                    } else {
                                        kickPending = true;
                                    }
                                } else {
                                    Analytics.log(context, "UPUserMonitorService", "USER_KICK_CMD token still in using!");
                                }
                            }
                        });
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
            filter.addAction("USER_TOKEN_EXPIRED_ACTION");
            filter.addAction("UPPay.ACTION_PAY_FINISHED");
            filter.addAction("ACTION_USER_KICKED_BY_OTHER_CLIENT");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(loginReceiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }

    private void syncUserState() {
        UPUser user = UserApi.getUser(context);
        UPUserInfo userInfo = UserApi.getUserInfo(context);

        // No user clears the session account; an empty account is stored but not bound to push.
        if (user == null) {
            UserSession.setAccount(context, null);
        } else {
            UserSession.setAccount(context, user.getAccount());
            if (!TextUtils.isEmpty(user.getAccount())) {
                PushClient.bindAccount(context, user.getAccount());
            }
        }

        if (userInfo != null) {
            TextUtils.isEmpty(userInfo.productKey);
        }

        // Passes an empty uid when no user is logged in.
        OptionalStockApi.deleteGroup(context, user == null ? "" : user.uid);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Replaced on every resume; getCurrentActivity then filters out the launch screen.
        currentActivity = new WeakReference<>(activity);

        Activity ac = getCurrentActivity();
        // A pending kick is shown before a pending expiry. If both are set, two dialogs open on
        // the same activity.
        if (kickPending && ac != null) {
            showKickDialog(ac, false);
            kickPending = false;
        }
        if (expiredPending && ac != null) {
            showKickDialog(ac, true);
            expiredPending = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on any pause, so broadcasts arriving between a pause and the next resume are
        // deferred.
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

    /**
     * Returns null when nothing is resumed, the activity was collected, or it is a LaunchActivity,
     * so the dialogs never open over the launch screen.
     */
    private Activity getCurrentActivity() {
        if (currentActivity == null) {
            return null;
        }
        Activity activity = currentActivity.get();
        if (activity == null) {
            return null;
        }
        if (activity instanceof LaunchActivity) {
            return null;
        }
        return activity;
    }

    /**
     * Both buttons send the kickoff-clicked broadcast; only the positive one also opens login,
     * using the application context.
     */
    private void showKickDialog(Activity activity, boolean isExpired) {
        if (activity == null) {
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitle("提示");
        dialog.setMessage(isExpired ? "您的登录状态已过期，请重新登录" : "该账号已在其他设备登录,是否重新登录?");
        dialog.setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UPRouter.openLogin(context);
                context.sendBroadcast(new Intent("ACTION_USER_KICKOFF_DIALOG_CLICKED"));
            }
        });
        dialog.setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.sendBroadcast(new Intent("ACTION_USER_KICKOFF_DIALOG_CLICKED"));
            }
        });
        // Not cancelable by back press or outside taps, so the dialog closes only through a
        // button, and every close sends the broadcast.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
