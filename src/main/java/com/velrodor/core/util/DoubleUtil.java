package com.velrodor.core.util;

import com.velrodor.common.util.NumberComparator;

/** Tolerant double comparison. */
public final class DoubleUtil {
    private DoubleUtil() {
    }

    public static boolean isEqual(double a, double b) {
        return NumberComparator.isEqual(a, b);
    }
}
