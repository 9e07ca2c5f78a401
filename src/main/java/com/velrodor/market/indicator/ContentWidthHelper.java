/*
 * Computes the pixel width left for content once the navigation bar width and a fixed 355dp region
 * are removed from the screen width. The screen width is cached in a static field on first use.
 */
package com.velrodor.market.indicator;

import android.content.Context;

import com.velrodor.base.utils.DisplayUtils;

public class ContentWidthHelper {
    public static int cachedScreenWidth = 0;

    public static int getContentWidth(Context context) {
        // Zero means not yet measured. A reported width of zero falls back to 1920, so the lookup
        // is not repeated.
        if (cachedScreenWidth == 0) {
            cachedScreenWidth = DisplayUtils.getScreenWidth(context);
            if (cachedScreenWidth == 0) {
                cachedScreenWidth = 1920;
            }
        }

        int contentWidth = 0;
        int navigationWidth = DisplayUtils.getNavigationBarWidth(context);
        int eastWidth = DisplayUtils.dp2px(355f);
        // Screens up to 1920px wide lose a further 140px. For example, 1920 wide with a 100px bar
        // and a 710px region gives 1920-100-710-140=970.
        if (cachedScreenWidth < 1921) {
            contentWidth = cachedScreenWidth - navigationWidth - eastWidth - 140;
        } else {
            contentWidth = cachedScreenWidth - navigationWidth - eastWidth;
        }
        return contentWidth;
    }

}
