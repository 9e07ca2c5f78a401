package com.velrodor.core.util;

import com.velrodor.common.util.NumberFormatter;

/** Number text (see NumberFormatter). */
public final class NumberFormatUtil {
    private NumberFormatUtil() {
    }

    public static String formatDecimal(double value, int decimals) {
        return NumberFormatter.format(value, decimals);
    }

    public static String formatVolume(double value) {
        return NumberFormatter.formatVolume(value);
    }
}
