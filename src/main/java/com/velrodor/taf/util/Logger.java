package com.velrodor.taf.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/** The TAF log: debug and plain log lines only when debug is on; info and warn always. */
public final class Logger {
    private static final String DEFAULT_TAG = "TAF";
    private static volatile boolean debugEnabled = false;

    private Logger() {
    }

    /** Debug output starts on for a debuggable app; setDebugEnabled changes it. */
    public static void init(Context context) {
        if (context != null && context.getApplicationInfo() != null) {
            debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0 || msg == null) {
            return String.valueOf(msg);
        }
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            return msg;
        }
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        if (debugEnabled) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
