package com.velrodor.library.util;

import android.content.Context;
import android.view.Window;

import com.velrodor.base.util.ScreenUtils;
import com.velrodor.common.util.AppContextHelper;

/** Status bar colour and height. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Window window, int color) {
        AppContextHelper.setStatusBarColor(window, color);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
