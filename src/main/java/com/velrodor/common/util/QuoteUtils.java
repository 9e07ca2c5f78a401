package com.velrodor.common.util;

/** Quote status and change text (see MarketUtils). */
public final class QuoteUtils {
    private QuoteUtils() {
    }

    public static boolean isSuspended(int status) {
        return MarketUtils.isSuspended(status);
    }

    public static boolean isTrading(int status) {
        return MarketUtils.isTrading(status);
    }

    public static String formatChangePercent(double value, double compareWith) {
        return MarketUtils.formatChangePercent(value, compareWith);
    }
}
