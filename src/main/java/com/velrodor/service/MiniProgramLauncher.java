/*
 * Registers, once per process, a broadcast receiver for the launch-from-mini-program action and
 * sends each matching intent's "extraData" string either to the main activity's URL handler or,
 * failing that, to the app's launch activity. init builds the singleton. Its constructor does the
 * registration. The receiver then calls openTarget on every matching broadcast.
 */
package com.velrodor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.velrodor.MainActivity;
import com.velrodor.common.UrlRouter;
import com.velrodor.core.util.ContextUtils;

/**
 * 小程序拉起app服务类
 */
public class MiniProgramLauncher {
    /**
     * Set only by init; holding the launcher here keeps its receiver alive for the process.
     */
    private static MiniProgramLauncher instance;

    private Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.velrodor.sdk.open.ACTION_LAUNCH_FROM_MINI_PROGRAM")) {
                openTarget(context, intent.getStringExtra("extraData"));
            }
        }
    };

    private MiniProgramLauncher(Context context) {
        // Registration uses the context from ContextUtils.getAppContext rather than the caller's
        // context, so it is not tied to the activity passed to init.
        this.context = ContextUtils.getAppContext(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velrodor.sdk.open.ACTION_LAUNCH_FROM_MINI_PROGRAM");
        // On API 33 and above the flag form of registerReceiver limits delivery to broadcasts from
        // this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 a receiver is exported unless a permission guards it: this signature permission is held by this app alone.
            this.context.registerReceiver(receiver, filter, this.context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * 初始化小程序拉起App服务类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // After the first call init does nothing, so the receiver is registered at most once.
        if (instance == null) {
            synchronized (MiniProgramLauncher.class) {
                if (instance == null) {
                    instance = new MiniProgramLauncher(context);
                }
            }
        }
    }

    private void openTarget(Context context, String page) {
        // openUrlAfterMainLaunched is only tried when page passes isUrl; a non-URL page, or a
        // false return, falls through to plain app launch.
        if (!UrlRouter.isUrl(page) || !MainActivity.openUrlAfterMainLaunched(context, page)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(launchIntent);
        }
    }

}
