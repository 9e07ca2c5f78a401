/*
 * Runs the app's one-time startup work off the UI thread: it sets up user monitoring and the user
 * API, logs in through TafUtils, binds the optional-stock list to the current account, starts the
 * OOM monitor service, clears market data and drains the BlockingLoader queue. It has two entry
 * points. startInitInBackground runs it on a low-priority thread, but only in the main process.
 * onHandleIntent runs it on the IntentService worker thread. Both go through initApp, whose static
 * flag makes every call after the first return at once.
 */
package com.velrodor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.velrodor.common.AppConfig;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.service.MiniProgramLauncher;
import com.velrodor.service.OOMMonitorService;
import com.velrodor.service.UserMonitor;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.util.FileUtil;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.UserApi;
import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.common.util.AppContextHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

/**
 * 后台初始化程序
 */
public class AppInitService extends IntentService {

    public AppInitService() {
        super("AppInitService");
    }

    /**
     * Resolves the application context before checking the flag. The user steps run in order:
     * UserApi must be initialised before TafUtils.login and UserApi.getUser use it.
     */
    private static void initApp(Context context) {
        // 初始化程序
        final Context appContext = AppContextHelper.getContext(context);
        // The flag is set before any work starts, so if a later step throws, no later call in this
        // process runs the init again.
        if (initialized) return;
        initialized = true;

        Log.d("AppInitService", "--- start init ---");

        UserMonitor.init(appContext);
        UserApi.init(appContext, AppConfig.getUserConfig());
        TafUtils.login(appContext);
        UPUser user = UserApi.getUser(appContext);
        // With no logged-in user, the empty string is bound as the account.
        OptionalStockApi.bindUserEntity(appContext, null, user != null ? user.account : "");

        MiniProgramLauncher.init(appContext);

        // If starting the monitor service throws, the exception is swallowed so the market and
        // loader steps below still run.
        try {
            Intent oomIntent = new Intent(appContext, OOMMonitorService.class);
            appContext.startService(oomIntent);
        } catch (Exception e) {
            // 忽略
        }
        MarketApi.clearAll(UPApplication.getInstance());
        BlockingLoader.processQueue();

        Log.d("AppInitService", "--- end init ---");
    }

    /**
     * Shared by both entry points and never reset, so the init runs at most once per process.
     */
    private static boolean initialized;

    /**
     * In any other process, such as a "<package>:remote" service process, the call does nothing.
     */
    public static void startInitInBackground(final Context context) {
        if (isMainProcess(context)) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    initApp(context);
                }
            });
            thread.setName("MainProcessInitThread");
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }

    /**
     * 判断是否为主进程
     * @param context 当前进程的Context
     * @return 是主进程返回true, 否则返回false
     */
    public static boolean isMainProcess(Context context) {
        // Tries three ways to get the process name, each used only while the result is still
        // empty; every failure is swallowed.
        String processName = "";
        try {
            Method currentProcessNameMethod = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName");
            currentProcessNameMethod.setAccessible(true);
            processName = (String) currentProcessNameMethod.invoke(null);
        } catch (Throwable e) {
            // ignore
        }
        // Second attempt: gets the ActivityThread instance, then asks it for the process name.
        if (TextUtils.isEmpty(processName)) {
            try {
                Class activityThreadClz = Class.forName("android.app.ActivityThread");
                Method currentActivityThreadMethod = activityThreadClz.getDeclaredMethod("currentActivityThread");
                currentActivityThreadMethod.setAccessible(true);
                Method currentProcessNameMethod = activityThreadClz.getDeclaredMethod("getProcessName");
                currentProcessNameMethod.setAccessible(true);
                Object activityThreadObj = currentActivityThreadMethod.invoke(null);
                if (activityThreadObj != null) {
                    processName = (String) currentProcessNameMethod.invoke(activityThreadObj);
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        // Last resort: reads the kernel's command line for this process. Its arguments are
        // separated by NUL bytes, and trim() strips NUL along with whitespace, so a line "pkg\0"
        // yields "pkg".
        if (TextUtils.isEmpty(processName)) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/self/cmdline"));
                processName = br.readLine();
                if (!TextUtils.isEmpty(processName)) {
                    processName = processName.trim();
                }
            } catch (Throwable t) {
                // ignore
            } finally {
                FileUtil.closeQuietly(br);
            }
        }
        // If all three attempts fail, the empty name never equals the package name, so the answer
        // is false.
        return TextUtils.equals(processName, context.getPackageName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Calls the static initApp with the service as the context; the flag stops it from running
        // again if the background thread already did the work.
        this.initApp(this);
    }
}
