package com.velrodor.launch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Counts the starts of the main screen and remembers the first and the last start time. */
public final class LaunchHelper {
    private LaunchHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("launch_info", Context.MODE_PRIVATE);
    }

    public static void initialize(Activity activity) {
        SharedPreferences sp = sp(activity);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor e = sp.edit();
        if (!sp.contains("first_launch_time")) {
            e.putLong("first_launch_time", now);
        }
        e.putLong("last_launch_time", now).putInt("launch_count", sp.getInt("launch_count", 0) + 1).apply();
    }

    public static int getLaunchCount(Context context) {
        return sp(context).getInt("launch_count", 0);
    }
}
