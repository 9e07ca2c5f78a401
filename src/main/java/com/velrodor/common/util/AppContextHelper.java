package com.velrodor.common.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/** The application context and package facts (version, channel), and window colours. */
public final class AppContextHelper {
    private static Context appContext;

    private AppContextHelper() {
    }

    public static Context getAppContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        return appContext;
    }

    public static Context getApplicationContext(Context context) {
        return getAppContext(context);
    }

    public static Context getContext(Context context) {
        return getAppContext(context);
    }

    public static Application getApplication(Context context) {
        Context app = getAppContext(context);
        return app instanceof Application ? (Application) app : null;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    /** The channel from the manifest meta-data "CHANNEL" (or "UMENG_CHANNEL"), "" if none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object v = meta.get("CHANNEL");
                if (v == null) {
                    v = meta.get("UMENG_CHANNEL");
                }
                if (v != null) {
                    return String.valueOf(v);
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        return "";
    }

    public static void setStatusBarColor(Window window, int color) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Status bar and window background in one colour. */
    public static void setWindowColor(Window window, int color) {
        if (window == null) {
            return;
        }
        setStatusBarColor(window, color);
        window.getDecorView().setBackgroundColor(color);
    }
}
