/*
 * Exposes the user account API as a process-wide singleton whose work is carried out by a
 * ContentProvider in the same app, reached through ContentResolver.call with a string action and a
 * Bundle. State-changing actions are wrapped in UserTask objects and run one at a time, in enqueue
 * order, by a single background UserThread. Other network calls run on a shared thread pool and
 * call UserService directly, first reading the current user's token through getUser. Every
 * callback is delivered on the main thread, either as a Result built from a provider return code
 * or as UserService's own Result.
 */
package com.velrodor.sdk.user.internal;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velrodor.common.analytics.Analytics;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.core.utils.NetworkUtils;
import com.velrodor.user.api.Callback;
import com.velrodor.user.api.Result;
import com.velrodor.sdk.user.entity.ClientConfig;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.sdk.user.entity.UPUserHistoryInfo;
import com.velrodor.sdk.user.entity.UPUserInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances are only created through getInstance; the constructor starts the consumer thread, so
 * one UserThread exists per instance.
 */
public class UserManager {
    private static final String TAG = "c";

    @SuppressLint("StaticFieldLeak")
    private static UserManager instance;

    private static final BlockingQueue<Runnable> workQueue;
    private static final ThreadFactory threadFactory;
    private static final Executor executor;

    /**
     * Serial queue drained by UserThread; capacity 256, and enqueue drops the oldest task to make
     * room when full.
     */
    private final BlockingQueue<UserTask> taskQueue;
    /**
     * Bound to the main looper so every callback runs on the UI thread, whichever thread produced
     * the result.
     */
    private final Handler mainHandler;

    /**
     * Cached after the first successful lookup in getProviderUri; stays null while lookups fail.
     */
    private Uri providerUri;
    private UserService userApi;

    private UserManager(Context context) {
        // 初始化接口Service
        this.userApi = new UserService(context);
        this.taskQueue = new LinkedBlockingQueue<>(256);
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Started here and never stopped, so the taskQueue consumer lives as long as the process.
        UserThread thread = new UserThread("UPUserThread");
        thread.start();
    }

    /**
     * Lazily creates the single instance under a class lock; the context passed on later calls is
     * ignored once an instance exists.
     */
    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Resolves the provider's content URI from the manifest entry for UPUserProvider, requiring it
     * to be neither exported nor multiprocess. When reached through callUserService, the
     * exceptions thrown here are caught there and become a null result.
     */
    private Uri getProviderUri(Context context) {
        if (providerUri == null) {
            synchronized (UserManager.class) {
                if (providerUri == null) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        ProviderInfo provider = pm.getProviderInfo(new ComponentName(context.getPackageName(), UPUserProvider.class.getName()), 0);

                        if (provider.exported) {
                            throw new IllegalStateException("UPUserProvider MUST NOT be exported");
                        }

                        if (provider.multiprocess) {
                            throw new IllegalStateException("UPUserProvider MUST NOT be multi-processed");
                        }

                        Uri authorityUri = Uri.parse("content://" + provider.authority.split(";")[0]);

                        providerUri = authorityUri;
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing UPUserProvider entry is fatal and does not reach the fallback
                        // URI below.
                        throw new RuntimeException("UPUserProvider not found");
                    } catch (IllegalStateException e) {
                        // Rethrown so the generic catch below cannot turn an export or
                        // multiprocess violation into the fallback URI.
                        throw e;
                    } catch (Exception e) {
                        // Fall back to the default authority derived from the package name.
                        return  Uri.parse("content://" + context.getPackageName() + "." + "UPUserProvider");
                    }
                }
            }
        }
        // The fallback URI from the generic catch is returned directly without being cached, so
        // the manifest lookup is retried on the next call.
        return providerUri;
    }

    /**
     * Synchronous provider call for update_user_info whose result is discarded; used after
     * successful bind, unbind and phone changes.
     */
    private void updateUserInfo(Context context) {
        callUserService(context, "update_user_info", null);
    }

    /**
     * Blocks on a provider call; returns null when the call fails or the provider returns no
     * bundle.
     */
    public UPUser getUser(Context context) {
        Bundle bundle = callUserService(context, "get_user", null);
        if (bundle != null) {
            // Setting the SDK's class loader lets the Bundle unmarshal the parcelable under "data"
            // into SDK types.
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getParcelable("data");
        }
        return null;
    }

    public UPUserInfo getUserInfo(Context context) {
        Bundle bundle = callUserService(context, "get_user_info", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getParcelable("data");
        }
        return null;
    }

    /**
     * The boolean getters all read the "boolean" key and default to false when the provider call
     * yields nothing.
     */
    public boolean hasLocalLoginInfo(Context context) {
        Bundle bundle = callUserService(context, "has_local_login_info", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getBoolean("boolean");
        }
        return false;
    }

    public boolean isUserLogin(Context context) {
        Bundle bundle = callUserService(context, "is_user_login", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getBoolean("boolean");
        }
        return false;
    }

    public boolean isUserRightInit(Context context) {
        Bundle bundle = callUserService(context, "is_user_right_init", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getBoolean("boolean");
        }
        return false;
    }

    public UPUserHistoryInfo getLastLoginInfo(Context context) {
        Bundle bundle = callUserService(context, "get_last_login_info", null);
        if (bundle != null) {
            bundle.setClassLoader(UserManager.class.getClassLoader());
            return bundle.getParcelable("data");
        }
        return null;
    }

    /**
     * Unlike updateUserInfo, this queues the action on the serial UserThread and returns
     * immediately, with no callback.
     */
    public void refreshUserInfo(Context context) {
        new UserTask(context, "update_user_info", null, null).enqueue();
    }

    /**
     * The keys in param are the names under which the provider receives the arguments, so renaming
     * one here changes what the provider sees.
     */
    public void modifyRemark(Context context, String remark, Callback callback) {
        Analytics.log(context, TAG, "modifyRemark - remark = " + remark);
        Bundle param = new Bundle();
        param.putString("new_remark", remark);

        UserTask task = new UserTask(context, "modify_remark", callback, param);
        task.enqueue();
    }

    public void modifyNickName(Context context, String newNickName, Callback callback) {
        Analytics.log(context, TAG, "modifyNickName - newNickName = " + newNickName);
        Bundle param = new Bundle();
        param.putString("new_nickname", newNickName);

        UserTask task = new UserTask(context, "modify_nickname", callback, param);
        task.enqueue();
    }

    /**
     * A null config is replaced by a default ClientConfig so client_type is always sent.
     * UserConfig.loadConfig runs immediately on the calling thread, not after the queued user_init
     * task.
     */
    public void init(final Context context, ClientConfig config) {
        if (config == null) {
            config = new ClientConfig();
        }
        Bundle param = new Bundle();
        param.putInt("client_type", config.clientType);
        UserTask task = new UserTask(context, "user_init", null, param);
        task.enqueue();
        UserConfig.loadConfig(context);
    }

    /**
     * Runs on the shared pool and calls UserService directly, bypassing the provider and the
     * serial task queue, so it may overlap queued tasks.
     */
    public void register(final Context context, final String mobile, final String password, final Callback<String> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Analytics.log(context, TAG, "register");
                Result<String> result = userApi.registerByMobile(context, mobile, password);
                postResponse(callback, result);
            }
        });
    }

    public void modifyPassword(Context context, String oldPassword, String newPassword, Callback callback) {
        Analytics.log(context, TAG, "modifyPassword");
        Bundle param = new Bundle();
        param.putString("old_password", oldPassword);
        param.putString("user_password", newPassword);
        UserTask task = new UserTask(context, "modify_password", callback, param);
        task.enqueue();
    }

    public void autoLogin(Context context) {
        UserTask task = new UserTask(context, "user_auto_login", null, null);
        task.enqueue();
    }

    public void logout(Context context, Callback callback) {
        Analytics.log(context, TAG, "logout");
        UserTask task = new UserTask(context, "user_logout", callback, null);
        task.enqueue();
    }

    public void verifySmsCode(final Context context, final String phone, final String code, final String token, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Analytics.log(context, TAG, "verifySMSCode - " );
                Result result = userApi.verifySmsCode(context, phone, code, token);
                postResponse(callback, result);
            }
        });
    }

    public void uploadHeadPhoto(Context context, String filePath, Callback<String> callback) {
        Analytics.log(context, TAG, "uploadHeadPhoto - filePath = " + filePath);
        Bundle param = new Bundle();
        param.putString("file_path", filePath);
        UserTask task = new UserTask(context, "modify_photo", callback, param);
        task.enqueue();
    }

    /**
     * The provider's answer is ignored: once the call has finished the callback always receives
     * return code 0 with null data, even if the call failed.
     */
    public void updatePrivilege(final Context context, final Callback<Void> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callUserService(context, "update_privilege", null);
                postResult(callback, null, 0);
            }
        });
    }

    public void unbindOpen(final Context context, final String platformName, final String openId, final String unionId, final String accessToken, final Callback callback) {
        Analytics.log(context, TAG, "unbindOpen");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The token passed to UserService is read from the field sex of the current user,
                // or null when no user is stored.
                UPUser user = getUser(context);
                String userToken = user != null ? user.sex : null;
                Result result = userApi.unbindOpenUser(userToken, platformName, unionId, openId, accessToken);
                // On success the provider is asked to update user info before the callback is
                // posted, so the callback follows that call.
                if (result.isSuccess()) {
                    updateUserInfo(context);
                }
                postResponse(callback, result);
            }
        });
    }

    /**
     * The password travels in the provider Bundle under user_password, the same key modifyPassword
     * uses for the new password.
     */
    public void login(Context context, String userName, String password, Callback<UPUser> callback) {
        Analytics.log(context, TAG, "login - userName = " + userName);
        Bundle param = new Bundle();
        param.putString("user_account", userName);
        param.putString("user_password", password);
        UserTask task = new UserTask(context, "user_login", callback, param);
        task.enqueue();
    }

    public void refreshToken(Context context, boolean isNeedBroadcast, Callback callback) {
        Analytics.log(context, TAG, "refreshToken");
        Bundle param = new Bundle();
        param.putBoolean("send_broadcast", isNeedBroadcast);
        UserTask task = new UserTask(context, "refresh_token", callback, param);
        task.enqueue();
    }

    public void thirdPartyLogin(Context context, String platformName, String openId, String unionId, UPUserInfo userInfo, Callback<UPUser> callback) {
        Analytics.log(context, TAG, "thirdPartyLogin");
        Bundle param = new Bundle();
        param.putString("platform_name", platformName);
        param.putString("open_id", openId);
        param.putString("unionId", unionId);
        param.putParcelable("user_info", userInfo);
        UserTask task = new UserTask(context, "third_party_login", callback, param);
        task.enqueue();
    }

    /**
     * When no user is stored, null is passed as the token and UserService decides how to handle
     * it.
     */
    public void resetPassword(final Context context, final String phone, final String accessToken, final String password, final String newPassword, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Analytics.log(context, TAG, "resetPassword ");
                UPUser user = getUser(context);
                String userToken = user != null ? user.sex : null;
                Result result = userApi.resetPassword(context, userToken, phone, accessToken, password, newPassword);
                postResponse(callback, result);
            }
        });
    }

    public void requestSmsCode(final Context context, final String phone, final int operType, final Callback<String> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Analytics.log(context, TAG, "requestSMSCode");
                UPUser user = getUser(context);
                String userToken = user != null ? user.sex : null;
                Result<String> result = userApi.requestSmsCode(context, phone, userToken, operType);
                postResponse(callback, result);
            }
        });
    }

    public void modifyBindPhone(final Context context, final String oldPhone, final String oldCaptcha, final String newPhone, final String newCaptcha, final String token, final String backCode, final Callback callback) {
        Analytics.log(context, TAG, "modifyBindPhone - ");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String userToken = null;
                UPUser user = getUser(context);
                if (user != null) {
                    userToken = user.sex;
                }
                Result result = userApi.modifyBindPhone(userToken, oldPhone, oldCaptcha, newPhone, newCaptcha, token, backCode);
                if (result.isSuccess()) {
                    updateUserInfo(context);
                }
                postResponse(callback, result);
            }
        });
    }

    public void bindNewPhone(final Context context, final String newPhone, final String newCaptcha, final String token, final Callback callback) {
        Analytics.log(context, TAG, "bindNewPhone - ");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                UPUser user = getUser(context);
                String userToken = user != null ? user.sex : null;
                Result result = userApi.bindNewPhone(userToken, newPhone, newCaptcha, token);
                if (result.isSuccess()) {
                    updateUserInfo(context);
                }
                postResponse(callback, result);
            }
        });
    }

    public void bindOpen(final Context context, final String platformName, final String token, final String openId, final String unionId, final UPUserInfo userInfo, final Callback callback) {
        Analytics.log(context, TAG, "bindOpen");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                UPUser user = getUser(context);
                String userToken = user != null ? user.sex : null;
                Result result = userApi.bindOpenUser(userToken, platformName, openId, token, unionId, userInfo);
                if (result.isSuccess()) {
                    updateUserInfo(context);
                }
                postResponse(callback, result);
            }
        });

    }

    static {
        // Pool with 3 core threads and at most 256, where idle extra threads end after 1 second.
        // Because the work queue is bounded at 256, threads beyond the core 3 start only once the
        // queue is full. When both the queue and all 256 threads are in use, execute throws
        // RejectedExecutionException under the default policy.
        workQueue = new LinkedBlockingQueue<>(256);
        threadFactory = new ThreadFactory() {
            // Thread names are numbered from 1 upward, e.g. UPUserManager-thread-1, -2 and -3 for
            // the core threads.
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, "UPUserManager-thread-" + threadNumber.getAndIncrement());
            }
        };
        executor = new ThreadPoolExecutor(3, 256,
                1L, TimeUnit.SECONDS, workQueue, threadFactory);
    }

    /**
     * Single consumer of taskQueue; running tasks one by one keeps queued provider actions in
     * submission order.
     */
    private class UserThread extends Thread {
        UserThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            // Lowered to background priority so queued work does not compete with the UI thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // The loop has no exit condition and an interrupt is swallowed, so the thread keeps
            // taking tasks for the life of the process.
            while (true) {
                try {
                    UserTask task = taskQueue.take();
                    if (task != null) {
                        task.run();
                    }
                } catch (InterruptedException ignored) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Holds one provider action with its arguments and callback; run turns the provider's reply
     * into a return code plus data and posts it to the callback.
     */
    private class UserTask implements Runnable {
        private Context appContext;
        private String action;
        private Callback callback;
        private Bundle params;

        UserTask(Context context, String action, @SuppressWarnings("rawtypes") Callback callback, Bundle params) {
            this.appContext = AppContextHelper.getApplicationContext(context);
            this.action = action;
            this.callback = callback;
            this.params = params;
        }

        /**
         * When 256 tasks are waiting, the oldest is removed and dropped, so its callback never
         * fires. add can still throw IllegalStateException if another thread fills the queue in
         * between; that is logged and this task is lost.
         */
        void enqueue() {
            if (taskQueue != null) {
                try {
                    if (taskQueue.size() >= 256) {
                        taskQueue.poll();
                    }
                    taskQueue.add(this);
                } catch (IllegalStateException e) {
                    Analytics.logError(appContext, TAG, "enqueue - mBlockingQueue failed:" + e.getMessage());
                }
            }
        }

        @Override
        public void run() {
            int retCode;
            Object data = null;
            boolean networkConnected = NetworkUtils.isNetworkAvailable(appContext);

            // Without a network, every action except user_logout and user_init fails at once with
            // -90001 and the provider is not called.
            if (!networkConnected && !"user_logout".equals(action) && !"user_init".equals(action)) {
                retCode = -90001;
            } else {
                // A non-null reply supplies ret_code and at most one payload, checked in the order
                // data, string, boolean; e.g. a reply with both data and string yields only the
                // parcelable.
                Bundle result = callUserService(appContext, action, params);
                if (result != null) {
                    retCode = result.getInt("ret_code");
                    if (result.containsKey("data")) {
                        data = result.getParcelable("data");
                    } else if (result.containsKey("string")) {
                        data = result.getString("string");
                    } else if (result.containsKey("boolean")) {
                        data = result.getBoolean("boolean");
                    }
                } else {
                    Analytics.log(appContext, TAG, "call user service failed!");
                    // A null reply, which callUserService returns on any thrown error, is reported
                    // as -90002.
                    retCode = -90002;
                }
            }
            Analytics.log(appContext, TAG, "UPUserTask - Run: action = " + action + " retCode = " + retCode);
            // The callback may be null, e.g. for autoLogin, in which case the posted runnable does
            // nothing.
            postResult(callback, data, retCode);
        }
    }

    /**
     * Any Throwable, including the IllegalStateException or RuntimeException from getProviderUri,
     * is printed and turned into a null result, so callers treat null as failure.
     */
    private Bundle callUserService(Context context, String action, Bundle params) {
        Bundle result = null;
        try {
            result = context.getContentResolver().call(getProviderUri(context), action, null, params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps a return code and data in a new Result and delivers it on the main thread; a null
     * callback is checked there and skipped.
     */
    private <T> void postResult(final  Callback<T> callback, final T data, final int retCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete(new Result<>(retCode, data));
                }
            }
        });
    }

    /**
     * Forwards a Result already built by UserService unchanged, on the main thread.
     */
    private <T> void postResponse(final  Callback<T> callback, final Result<T> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete(result);
                }
            }
        });
    }
}
