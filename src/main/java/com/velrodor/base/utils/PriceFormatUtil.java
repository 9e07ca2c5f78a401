package com.velrodor.base.utils;

import com.velrodor.common.util.NumberFormatter;

/** Prices with the decimals of their market. */
public final class PriceFormatUtil {
    private PriceFormatUtil() {
    }

    public static String format(double value, int decimals) {
        return NumberFormatter.format(value, decimals);
    }
}
