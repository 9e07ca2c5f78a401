package com.velrodor.common.util;

/** Comparisons of quote numbers with a small tolerance; NaN and infinities are "invalid". */
public final class NumberComparator {
    public static final double EPSILON = 1e-6;

    private NumberComparator() {
    }

    public static int compare(double a, double b) {
        if (isEqual(a, b)) {
            return 0;
        }
        return Double.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static boolean isEqual(double a, double b) {
        return a == b || Math.abs(a - b) < EPSILON;
    }

    public static boolean equal(double a, double b) {
        return isEqual(a, b);
    }

    public static boolean equal(double a, double b, int decimals) {
        return isEqualAtPrecision(a, b, decimals);
    }

    /** Equal once both are rounded to the given decimals. */
    public static boolean isEqualAtPrecision(double a, double b, int decimals) {
        double scale = Math.pow(10, Math.max(0, decimals));
        return Math.round(a * scale) == Math.round(b * scale);
    }

    public static boolean isInvalid(double v) {
        return Double.isNaN(v) || Double.isInfinite(v);
    }

    /** True when every value is zero (an empty list counts as zero). */
    public static boolean isZero(double... values) {
        if (values != null) {
            for (double v : values) {
                if (!(Math.abs(v) < EPSILON)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isAllZero(double[] values) {
        return isZero(values);
    }

    public static boolean isZeroPair(double a, double b) {
        return isZero(a, b);
    }

    /** No usable value: invalid or zero. */
    public static boolean isEmptyValues(double v) {
        return isInvalid(v) || isZero(v);
    }

    /** The largest of current and the valid values. */
    public static double max(double current, double... values) {
        double m = current;
        if (values != null) {
            for (double v : values) {
                if (!isInvalid(v) && (isInvalid(m) || v > m)) {
                    m = v;
                }
            }
        }
        return m;
    }

    public static double min(double current, double... values) {
        double m = current;
        if (values != null) {
            for (double v : values) {
                if (!isInvalid(v) && (isInvalid(m) || v < m)) {
                    m = v;
                }
            }
        }
        return m;
    }
}
