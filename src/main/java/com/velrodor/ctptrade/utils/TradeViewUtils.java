/*
 * Sizes TextViews by text length, picks rise or fall colors from resources, and turns numbers into
 * display strings through NumberFormatter, with "--" for values it cannot show. Sizes come from
 * getDimensionPixelSize and are applied in COMPLEX_UNIT_PX, so the pixel value is not scaled
 * again. The color methods return -1 when no rise or fall color applies.
 */
package com.velrodor.ctptrade.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;

public class TradeViewUtils {

    /**
     * Length thresholds run from longest down. Over 12 characters uses the item-margin dimension,
     * 7 to 12 the smaller size, 5 or 6 the middle size, and 4 or fewer the default, so 8
     * characters picks the smaller size.
     */
    public static void setColumnTextSizeByLength(TextView textView, Context context) {
        //根据字体长度设置字体的字号
        if (textView.getText().length() > 12) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.up_common_fixed_column_item_margin));
        } else if (textView.getText().length() > 6) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.up_common_fixed_column_smaller_text_size));
        } else if (textView.getText().length() > 4) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.up_common_fixed_column_middle_text_size));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.up_common_fixed_column_defult_text_size));
        }
    }

    public static int directionColor(Context context, String directionText) {
        // Any text containing 买 gets the rise color; everything else, including an empty string,
        // gets the fall color, and null throws.
        if (directionText.contains("买")) {
            return context.getResources().getColor(R.color.up_common_rise_color);
        }

        return context.getResources().getColor(R.color.up_common_fall_color);
    }

    /**
     * 比较两个数值的大小，前者大返回上涨颜色，前者小返回下跌颜色，相等返回-1
     *
     * @param value1 要比较的第一个数值
     * @param value2 要比较第二个数值
     * @return 对应的字体颜色
     */
    public static int compareColor(Context context, double value1, double value2) {
        // Only the sign of the comparison is used. The -1 returned on equality is also the ARGB
        // int of opaque white, so callers must test for it before applying the result as a color.
        int compare = NumberComparator.compare(value1, value2);

        if (compare > 0) {
            return context.getResources().getColor(R.color.up_common_rise_color);
        } else if (compare < 0) {
            return context.getResources().getColor(R.color.up_common_fall_color);
        } else {
            return -1;
        }
    }

    /**
     * 计算数值保留两位小数的百分比大小，正数返回上涨颜色，负数返回下跌颜色，0、无穷大或NaN返回-1
     *
     * @param value 要比较的数值
     * @return 对应的字体颜色
     */
    public static int percentColor(Context context, Double value) {
        // A null value throws on unboxing before any check.
        if (Double.isInfinite(value.doubleValue()) || value.isNaN()) {
            return -1;
        }

        String percent = NumberFormatter.formatPercent(value.doubleValue());
        // The sign is judged on the formatted text, so a value too small to show as a nonzero
        // percentage, of either sign, gets no color.
        if (!percent.equals("0.00%") && !percent.equals("-0.00%")) {
            return compareColor(context, value.doubleValue(), 0);
        } else {
            return -1;
        }
    }

    /**
     * 按文字长度设置字体大小并设置文字
     */
    public static void setAdaptiveText(TextView textView, Context context, String text) {
        applyAdaptiveText(textView, context, text, true);
    }

    /**
     * More than 4 characters uses the small panel size, otherwise the big one. With applyText
     * false only the size changes and the caller sets the text.
     */
    public static void applyAdaptiveText(TextView textView, Context context, String text, boolean applyText) {
        // 按照当前字符串长度动态调节字体大小
        if (text.length() > 4) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_smill_text));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.up_ctp_trade_panel_hq_big_text));
        }

        if (applyText) {
            textView.setText(text);
        }
    }

    /**
     * 格式化数值
     *
     * @param value         要格式的数
     * @param decimalPlaces 格式后的小数位数
     */
    public static String formatNumber(Double value, int decimalPlaces) {
        // Only infinite values become "--"; NaN and finite values go to
        // NumberFormatter.formatDecimal.
        if (Double.isInfinite(value)) {
            return "--";
        }
        return NumberFormatter.formatDecimal(value, decimalPlaces);
    }

    /**
     * 格式化数值
     *
     * @param value         要格式的数
     * @param decimalPlaces 格式后的小数位数
     * @param hasSign       是否带有正负号
     */
    public static String formatNumberWithSign(Double value, int decimalPlaces, boolean hasSign) {
        if (Double.isInfinite(value)) {
            return "--";
        }
        return NumberFormatter.formatSignedDecimal(value, decimalPlaces, hasSign);
    }

    /**
     * 百分比格式化数值
     */
    public static String formatPercent(Double value) {
        // Double.equals compares bit patterns, so this matches NaN, which == never would. Infinite
        // values are passed on to the formatter.
        if (value.equals(Double.NaN)) {
            return "--";
        }
        return NumberFormatter.formatPercent(value);
    }

    /**
     * 百分比格式化数值
     */
    public static String formatPercentText(Double value, boolean hasNegativeSign) {
        // Always uses two decimals, and hasNegativeSign is passed through to formatSignedPercent.
        if (value.equals(Double.NaN)) {
            return "--";
        }
        return NumberFormatter.formatSignedPercent(value, 2, hasNegativeSign);
    }

    public static String formatNumber(Double value, int decimalPlaces, boolean hasSign) {
        return formatNumberWithSign(value, decimalPlaces, hasSign);
    }

    /** Money amount with two decimals. */
    public static String formatAmount(double value, boolean hasSign) {
        // The double is boxed to Double, so an infinite amount still shows as "--".
        return formatNumberWithSign(value, 2, hasSign);
    }

    public static int getRiseFallColor(Context context, double value1, double value2) {
        return compareColor(context, value1, value2);
    }
}
