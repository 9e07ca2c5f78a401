package com.velrodor.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number to text for quotes: fixed decimals (half-up), signs, percentages of ratios (0.0123 -> 1.23%)
 * and large values in 万 / 亿 units. NaN and infinities give "--".
 * Arguments named precise/precision/type are the number of decimals.
 */
public final class NumberFormatter {
    public static final String INVALID = "--";

    private NumberFormatter() {
    }

    private static boolean bad(double v) {
        return Double.isNaN(v) || Double.isInfinite(v);
    }

    private static String fixed(double v, int decimals) {
        if (decimals < 0) {
            decimals = 0;
        }
        String s = new BigDecimal(Double.toString(v)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        return isNegativeZero(s) ? s.substring(1) : s;
    }

    private static boolean isNegativeZero(String s) {
        if (!s.startsWith("-")) {
            return false;
        }
        for (int i = 1; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '0' && c != '.') {
                return false;
            }
        }
        return true;
    }

    private static String signed(String s, boolean withSign) {
        if (withSign && !s.startsWith("-") && !isZeroText(s)) {
            return "+" + s;
        }
        return s;
    }

    private static boolean isZeroText(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '1' && c <= '9') {
                return false;
            }
        }
        return true;
    }

    /** Fixed decimals. */
    public static String format(double value, int decimals) {
        return bad(value) ? INVALID : fixed(value, decimals);
    }

    /** Fixed decimals, with "+" before positive values when withSign. */
    public static String format(double value, int decimals, boolean withSign) {
        return bad(value) ? INVALID : signed(fixed(value, decimals), withSign);
    }

    public static String formatPrice(double value) {
        return format(value, 2);
    }

    public static String formatPrice(double value, int decimals) {
        return format(value, decimals);
    }

    /** A ratio as percent, as the lists' speed, turnover, amplitude and order-imbalance columns show it. */
    public static String formatValue(double value) {
        return formatPercent(value);
    }

    public static String formatValue(double value, int decimals) {
        return format(value, decimals);
    }

    public static String formatValue(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatValueWithSign(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatDecimal(double value, int decimals) {
        return format(value, decimals);
    }

    public static String formatDecimal(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatFixed(double value, int decimals) {
        return format(value, decimals);
    }

    public static String formatWithPrecision(double value, int decimals) {
        return format(value, decimals);
    }

    public static String formatWithPrecisionAndFlag(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatRounded(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatRoundedWithFlag(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatChange(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    /** A change ratio as the L2 lists' 涨幅 shows it: 0.0467 -> "+4.67%". */
    public static String formatSigned(double value, boolean withSign) {
        return formatPercent(value, 2, withSign);
    }

    public static String formatSigned(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatSignedDecimal(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatSignedNumber(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    /** Large values in units: 12345 -> 1.23万, 123456789 -> 1.23亿; small whole numbers keep no decimals. */
    public static String formatWithUnit(double value) {
        return unit(value, 2);
    }

    private static String unit(double value, int decimals) {
        if (bad(value)) {
            return INVALID;
        }
        double abs = Math.abs(value);
        if (abs >= 1e12) {
            return fixed(value / 1e12, decimals) + "万亿";
        } else if (abs >= 1e8) {
            return fixed(value / 1e8, decimals) + "亿";
        } else if (abs >= 1e4) {
            return fixed(value / 1e4, decimals) + "万";
        } else if (value == Math.rint(value)) {
            return fixed(value, 0);
        }
        return fixed(value, decimals);
    }

    public static String formatNumber(double value) {
        return unit(value, 2);
    }

    public static String formatNumber(double value, int decimals) {
        return format(value, decimals);
    }

    public static String formatNumber(double value, int decimals, boolean withSign) {
        return format(value, decimals, withSign);
    }

    public static String formatVolume(double value) {
        return unit(value, 2);
    }

    public static String formatAmount(double value) {
        return unit(value, 2);
    }

    /** Amount in units with the given decimals, "+" before positive values when withSign. */
    public static String formatAmount(double value, int decimals, boolean withSign) {
        return bad(value) ? INVALID : signed(unit(value, decimals), withSign);
    }

    public static String formatMoney(double value) {
        return unit(value, 2);
    }

    /** Compact: units with one decimal less for big values (1.2万). */
    public static String formatCompact(double value) {
        return unit(value, 1);
    }

    public static String formatCompact(String text) {
        try {
            return formatCompact(Double.parseDouble(text.trim()));
        } catch (RuntimeException e) {
            return INVALID;
        }
    }

    public static String formatCompactLong(double value) {
        return unit(value, 2);
    }

    /** Ratio as percent: 0.0123 -> "1.23%". */
    public static String formatPercent(double ratio) {
        return formatPercent(ratio, 2, false);
    }

    public static String formatPercent(double ratio, boolean withSign) {
        return formatPercent(ratio, 2, withSign);
    }

    public static String formatPercent(double ratio, int decimals, boolean withSign) {
        return bad(ratio) ? INVALID : signed(fixed(ratio * 100, decimals), withSign) + "%";
    }

    public static String formatSignedPercent(double ratio, boolean withSign) {
        return formatPercent(ratio, 2, withSign);
    }

    /** An amount with its sign, as TradeViewUtils.formatPercentText shows money: 1234.5 -> "+1234.50". */
    public static String formatSignedPercent(double value, int decimals, boolean withSign) {
        return bad(value) ? INVALID : signed(fixed(value, decimals), withSign);
    }

    /** A value already in percent: 1.23 -> "1.23%". */
    public static String formatPercentValue(double percent, int decimals, boolean withSign) {
        return bad(percent) ? INVALID : signed(fixed(percent, decimals), withSign) + "%";
    }

    public static String formatRate(double ratio, boolean withSign) {
        return formatPercent(ratio, 2, withSign);
    }

    public static String formatRatio(double ratio, boolean withSign) {
        return formatPercent(ratio, 2, withSign);
    }

    /**
     * With withFlag a ratio as a signed percent (-0.1176 -> "-11.76%"), as the callers passing it show the
     * main-force ratio and the AH premium; else two decimals.
     */
    public static String formatWithFlag(double value, boolean withFlag) {
        return withFlag ? formatPercent(value, true) : format(value, 2, false);
    }
}
