package com.velrodor.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.velrodor.sdk.user.internal.UserConfig;

/**
 * App-wide settings kept in one SharedPreferences file: consent, guide pages, install, theme, agreements.
 */
public final class AppConfig {
    private static final String PREFS = "up_app_config";
    public static final int THEME_WHITE = 0, THEME_BLACK = 1, THEME_AUTO = 2;

    private AppConfig() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Third-party/SDK initialisation runs only after the user has agreed to the privacy policy. */
    public static boolean isSdkInitEnabled(Context context) {
        return !needsUserConsent(context);
    }

    public static boolean needsUserConsent(Context context) {
        return !sp(context).getBoolean("permission_confirmed", false);
    }

    public static void setPermissionConfirmed(Context context, boolean confirmed) {
        sp(context).edit().putBoolean("permission_confirmed", confirmed).apply();
    }

    public static int getGuideVersion(Context context) {
        return sp(context).getInt("guide_version", 0);
    }

    public static void setGuideVersion(Context context, int version) {
        sp(context).edit().putInt("guide_version", version).apply();
    }

    /** Counts launches and keeps the time of the last one. */
    public static void recordLaunch(Context context) {
        SharedPreferences p = sp(context);
        p.edit().putInt("launch_count", p.getInt("launch_count", 0) + 1)
                .putLong("last_launch_time", System.currentTimeMillis()).apply();
    }

    public static int getLaunchCount(Context context) {
        return sp(context).getInt("launch_count", 0);
    }

    public static boolean isFirstInstall(Context context) {
        return sp(context).getLong("first_install_time", 0L) == 0L;
    }

    public static void setFirstInstallTime(Context context, long time) {
        sp(context).edit().putLong("first_install_time", time).apply();
    }

    public static void setChannel(Context context, String channel) {
        sp(context).edit().putString("channel", channel).apply();
    }

    public static String getChannel(Context context) {
        return sp(context).getString("channel", "");
    }

    public static String getAgreementsVersion(Context context) {
        return sp(context).getString("agreements_version", "");
    }

    public static void setAgreementsVersion(Context context, String version) {
        sp(context).edit().putString("agreements_version", version).apply();
    }

    public static void setAgreementsMatched(Context context, boolean matched) {
        sp(context).edit().putBoolean("agreements_matched", matched).apply();
    }

    /** 0 white, 1 black, anything else follows the system. */
    public static int getThemeMode(Context context) {
        return sp(context).getInt("theme_mode", THEME_WHITE);
    }

    public static void setThemeMode(Context context, int mode) {
        sp(context).edit().putInt("theme_mode", mode).apply();
    }

    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = getThemeMode(context);
        if (mode == THEME_WHITE || mode == THEME_BLACK) {
            return mode == THEME_BLACK;
        }
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isTopIconCollapsed(Context context) {
        return context != null && sp(context).getBoolean("top_icon_collapsed", false);
    }

    public static void saveTopIconCollapsed(Context context, boolean collapsed) {
        if (context != null) {
            sp(context).edit().putBoolean("top_icon_collapsed", collapsed).apply();
        }
    }

    public static boolean isRiseFallFloatViewEnabled(Context context) {
        return context != null && sp(context).getBoolean("rise_fall_float_view", true);
    }

    /** The user-centre configuration handed to UserApi.init. */
    public static UserConfig getUserConfig() {
        return new UserConfig();
    }
}
