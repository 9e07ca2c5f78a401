package com.velrodor.common.util;

import android.content.Context;

/** Quote text helpers (see MarketUtils). */
public final class UPMarketUtils {
    private UPMarketUtils() {
    }

    public static String formatValueOrDash(double value, int digits, double check) {
        return MarketUtils.formatValueOrDash(value, digits, check);
    }

    public static String formatPercentOrDash(double value, double compareWith, double check) {
        return MarketUtils.formatPercentOrDash(value, compareWith, check);
    }

    public static String getTradeStatusText(Context context, int status) {
        return MarketUtils.getTradeStatusText(context, status);
    }
}
