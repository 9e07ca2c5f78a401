/*
 * Works out how far a trade keyboard must move up to fit on screen, and how tall the system
 * navigation bar is. calcKeyboardOffset takes the screen height and subtracts the status bar, a
 * fixed 60 and the navigation bar height. It then compares what is left with the keyboard
 * dimension. The navigation height counts only when the platform reports a bar and a global
 * setting, chosen by device brand, says the bar is shown.
 */
package com.velrodor.ctptrade.option.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import com.gooao.app.android.R;
import com.velrodor.base.util.ScreenUtils;

import java.lang.reflect.Method;

public class ScreenLayoutUtils {

    /**
     * 获取键盘应该向上偏移的高度，空间足够时返回 -1
     *
     * @param context    上下文
     * @param statusBarHight 状态栏高度
     */
    public static int calcKeyboardOffset(Context context, float statusBarHight) {
        // Example: a 1920 screen with a 60 status bar and a 120 navigation bar leaves 1680. A 900
        // keyboard then fits and gives -1, and an 1800 one gives 120; equal heights give 0, not
        // -1.
        float layoutH = ScreenUtils.getScreenHeight(context);
        layoutH -= statusBarHight;
        layoutH -= 60;
        layoutH -= getNavigationBarHeight(context);
        int res = context.getResources().getDimensionPixelSize(R.dimen.up_ctp_trade_keyboard_h);
        if (layoutH > res) {
            return -1;
        }
        return res - (int) layoutH;
    }

    public static int getNavigationBarHeight(Context c) {
        // Looks up the platform's own dimension by name. An id of 0 means it was not found, and
        // then, or when the bar is disabled, the height is 0.
        int navBarResId = c.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return navBarResId > 0 && isNavigationBarEnabled(c) ? c.getResources().getDimensionPixelSize(navBarResId) : 0;
    }

    public static boolean isNavigationBarEnabled(Context ctx) {
        if (!hasNavigationBar(ctx)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        // Each brand reads its own global setting key, and unknown brands fall back to the same
        // key as the first branch.
        String versName;
        //判断是否开启了虚拟键
        if (Build.BRAND.equalsIgnoreCase("HUAWEI")) {
            versName = "navigationbar_is_min";
        } else if (Build.BRAND.equalsIgnoreCase("XIAOMI")) {
            versName = "force_fsg_nav_bar";
        } else if (Build.BRAND.equalsIgnoreCase("VIVO")) {
            versName = "navigation_gesture_on";
        } else if (Build.BRAND.equalsIgnoreCase("OPPO")) {
            versName = "navigation_gesture_on";
        } else {
            versName = "navigationbar_is_min";
        }
        // A missing setting defaults to 0, which counts as enabled, so only a non-zero value hides
        // the bar.
        return 0 == Settings.Global.getInt(ctx.getContentResolver(), versName, 0);
    }

    private static boolean hasNavigationBar(Context ctx) {
        boolean hasNavigationBar = false;
        Resources rs = ctx.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // The system property read through reflection overrides the resource value: "1" forces
        // false, "0" forces true, and anything else keeps it. Any reflection failure also keeps
        // the resource value.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception ignored) {
        }
        return hasNavigationBar;
    }
}
