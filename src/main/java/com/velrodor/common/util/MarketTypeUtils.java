package com.velrodor.common.util;

/**
 * Security categories: 1/2 Shenzhen A/B, 3/4 Shanghai A/B, 5 index, 9 fund, 11 Hong Kong, 13 futures,
 * 20-22 stock connect, 23 options, 24 STAR market (科创板), 25 after-hours fixed-price trading, 54 CDR.
 */
public final class MarketTypeUtils {
    public static final int CATEGORY_KCB = 24;
    public static final int CATEGORY_AFTER_TRADE = 25;

    private MarketTypeUtils() {
    }

    public static boolean isStockType(int category) {
        return (category >= 1 && category <= 4) || category == 11 || category == 54 || category == CATEGORY_KCB;
    }

    public static boolean isIndexType(int category) {
        return category == 5;
    }

    public static boolean isFundType(int category) {
        return category == 9;
    }

    public static boolean isFutureMarket(int category) {
        return category == 13;
    }

    public static boolean isCrossBorderType(int category) {
        return MarketDataUtils.isCrossBorderType(category);
    }

    public static boolean isKcbType(int category) {
        return category == CATEGORY_KCB;
    }

    public static boolean isAfterTradeType(int category) {
        return category == CATEGORY_AFTER_TRADE;
    }
}
