package com.velrodor;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.velrodor.common.AppConfig;

/** Applies the chosen theme: 0 white (day), 1 black (night), anything else follows the system. */
public final class UPThemeManager {
    public static final int THEME_WHITE = 0;
    public static final int THEME_BLACK = 1;

    private UPThemeManager() {
    }

    /** At start-up: the saved theme of AppConfig. */
    public static void initTheme(Context context) {
        setNightMode(AppConfig.getThemeMode(context));
    }

    public static void applyTheme(Activity activity, int mode) {
        setNightMode(mode);
    }

    private static void setNightMode(int mode) {
        int night = mode == THEME_WHITE ? AppCompatDelegate.MODE_NIGHT_NO
                : mode == THEME_BLACK ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        if (AppCompatDelegate.getDefaultNightMode() != night) {
            AppCompatDelegate.setDefaultNightMode(night);
        }
    }
}
