/*
 * Static checks that classify UPMarketData by its setCode, category, subCategory and change ratio,
 * plus a status bar height lookup from the platform dimension resource. The market checks only
 * read fields and return false for null input.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.content.res.Resources;

import com.velrodor.common.util.MarketTypeUtils;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;

public class MarketDataUtils {

    public static boolean isSpecialMarketType(int marketType) {
        return MarketUtils.isOptionMarket(marketType) || MarketUtils.isWarrantMarket(marketType);
    }

    //这里的判断主要区分大盘和个股
    public static boolean isSupportedMarketData(UPMarketData marketData) {

        // Null data fails here. Otherwise setCode must be an index market and the category must be
        // cross-border, 17 or 9.
        if (marketData != null
            && MarketUtils.isIndexMarket(marketData.setCode)
            && (MarketTypeUtils.isCrossBorderType(marketData.category)
            || marketData.category == 17
            || marketData.category == 9)) {
            return true;
        }
        return false;
    }

    public static boolean isFilteredMarketData(UPMarketData marketData) {
        // Category 16 counts only when subCategory differs from 3006. Any other listed category,
        // or a fund market, passes regardless of subCategory.
        if (marketData != null && (MarketTypeUtils.isCrossBorderType(marketData.category)
            || MarketUtils.isFundMarket(marketData.category)
            || marketData.category == 17
            || marketData.category == 9
            || marketData.category == 13
            || marketData.category == 14
            || marketData.category == 23
            || (marketData.category == 16 && marketData.subCategory != 3006))) {
            return true;
        }

        return false;
    }

    public static boolean isLimitUp(UPMarketData marketData) {
        if (marketData == null) {
            return false;
        }
        // All three conditions must hold, and the ratio must be strictly above 0.15, so a ratio of
        // exactly 0.15 returns false.
        if (marketData.setCode == 0
            && marketData.category == 9
            && marketData.changeRatio > 0.15) {
            return true;
        }

        return false;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The dimension is looked up by name in the android package at run time, so the height
        // comes from the running system's resources.
        int resourceId = resources.getIdentifier("status_bar_height",
            "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

}
