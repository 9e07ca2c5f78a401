package com.velrodor.base.utils;

import com.velrodor.common.util.NumberFormatter;

/** Number text (see NumberFormatter). */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static String formatNumber(double value, int decimals) {
        return NumberFormatter.format(value, decimals);
    }

    /** A ratio as percent: 0.0123 -> "1.23%". */
    public static String formatPercent(double ratio, boolean withSign) {
        return NumberFormatter.formatPercent(ratio, withSign);
    }
}
