package com.velrodor.base.utils;

import android.content.Context;
import android.content.res.Resources;

import com.velrodor.base.util.ScreenUtils;

/** Screen width, navigation bar size and dp to px. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    /** Width taken by a navigation bar on the side (landscape), else 0. */
    public static int getNavigationBarWidth(Context context) {
        Resources res = context.getResources();
        if (res.getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        }
        int id = res.getIdentifier("navigation_bar_width", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(dp);
    }
}
