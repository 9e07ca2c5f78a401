package com.velrodor.optional.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.gooao.app.android.R;

/**
 * The one-time hint of the watchlist (long press a stock to stick it on top or delete it): shown the
 * first time the list is opened, never again.
 */
public final class OptionalTips {
    private static final String PREFS = "UP_OPTIONAL_DATA";
    private static final String KEY = "optional_tips_shown";

    private OptionalTips() {
    }

    public static boolean show(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY, false)) {
            return false;
        }
        prefs.edit().putBoolean(KEY, true).apply();
        Toast.makeText(context, R.string.up_optional_long_press_tips, Toast.LENGTH_LONG).show();
        return true;
    }
}
