/*
 * Controls the window flag that keeps the screen on, either directly or from a switch saved under
 * KEEP_LIGHT in the private preferences file LONG_LIGHT. setKeepLightEnabled only stores the
 * choice; it takes effect when applyKeepScreenOn is later called for an activity, which adds the
 * flag when the switch is on and clears it otherwise.
 */
package com.velrodor.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕长亮辅助设置
 *
 */

public class ScreenLightUtils {
    public static final String LONG_LIGHT = "long_light";

    public static final String KEEP_LIGHT = "keep_light";

    /**
     * Sets the flag without touching the saved switch, so a later applyKeepScreenOn can undo it.
     */
    public static void setKeepScreenOn(Activity activity, boolean isOn) {
        Window window = activity.getWindow();
        if (isOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private static SharedPreferences getLightPreferences(Context context) {
        return context.getSharedPreferences(LONG_LIGHT, Context.MODE_PRIVATE);
    }

    private static boolean keepLightDefault = false;

    public static void applyKeepScreenOn(Activity activity) {
        Window window = activity.getWindow();
        if (isKeepLightEnabled(activity)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean isKeepLightEnabled(Context context) {
        if (context == null) {
            // A null context or a failing read gives keepLightDefault, and an absent key gives
            // false, so the switch is off until set.
            return keepLightDefault;
        }

        try {
            return getLightPreferences(context).getBoolean(KEEP_LIGHT,false);
        } catch (Exception e) {
            return keepLightDefault;
        }
    }

    public static void setKeepLightEnabled(Context context, boolean open) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = getLightPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(KEEP_LIGHT, open);
            editor.apply();
        } catch (Exception e) {
            // Ignore
        }
    }

}
