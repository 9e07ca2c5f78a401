package com.velrodor.common.analytics;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The app's log and event reports: written to the Android log and kept in a small ring for reading back. */
public final class Analytics {
    private static final int MAX = 200;
    private static final ArrayDeque<String> recent = new ArrayDeque<>();

    private Analytics() {
    }

    private static synchronized void keep(char level, String tag, String msg) {
        if (recent.size() >= MAX) {
            recent.removeFirst();
        }
        recent.addLast(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + level + "/" + tag + ": " + msg);
    }

    /** The latest entries, oldest first. */
    public static synchronized List<String> getRecent() {
        return new ArrayList<>(recent);
    }

    public static void log(Context context, String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        keep('D', tag, msg);
    }

    public static void info(Context context, String tag, String msg, boolean keep) {
        Log.i(tag, String.valueOf(msg));
        if (keep) {
            keep('I', tag, msg);
        }
    }

    public static void error(Context context, String tag, String msg, boolean keep) {
        Log.e(tag, String.valueOf(msg));
        if (keep) {
            keep('E', tag, msg);
        }
    }

    public static void logError(Context context, String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        keep('E', tag, msg);
    }

    public static void logEvent(Context context, String event, String detail) {
        onEvent(context, event, detail);
    }

    public static void onEvent(Context context, String event, String detail) {
        Log.i("Event", event + ": " + detail);
        keep('V', event, detail);
    }

    public static void report(Context context, String event, String detail) {
        onEvent(context, event, detail);
    }

    public static void reportError(Context context, String event, String detail) {
        logError(context, event, detail);
    }

    public static void reportMessage(Context context, String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        keep('W', tag, msg);
    }

    public static void reportException(Context context, String tag, Throwable e) {
        Log.e(tag, "exception", e);
        keep('E', tag, String.valueOf(e));
    }
}
