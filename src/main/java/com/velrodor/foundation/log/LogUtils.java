package com.velrodor.foundation.log;

import android.content.Context;

import com.velrodor.common.analytics.Analytics;

/** Writes to the app log (Analytics). */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(Context context, String tag, String msg) {
        Analytics.log(context, tag, msg);
    }
}
