package com.velrodor.sdk.marketui.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 行情涨跌颜色与价格文本
 */
public final class ColorPalette {
    private static final String EMPTY = "--";

    private ColorPalette() {
    }

    public static int getRiseColor(Context context) {
        return ContextCompat.getColor(context, R.color.up_marketui_sdk_rise_color);
    }

    public static int getFallColor(Context context) {
        return ContextCompat.getColor(context, R.color.up_marketui_sdk_fall_color);
    }

    public static int getFlatColor(Context context) {
        return ContextCompat.getColor(context, R.color.up_marketui_sdk_equal_color);
    }

    public static int getEqualColor(Context context) {
        return getFlatColor(context);
    }

    public static int neutralColor(Context context) {
        return getFlatColor(context);
    }

    public static int getDefaultColor(Context context) {
        return ContextCompat.getColor(context, R.color.up_marketui_sdk_text_color);
    }

    public static int getBuyColor(Context context) {
        return getRiseColor(context);
    }

    public static int getSellColor(Context context) {
        return getFallColor(context);
    }

    public static int getInsideVolColor(Context context) {
        return getFallColor(context);
    }

    public static int getOutsideVolColor(Context context) {
        return getRiseColor(context);
    }

    /** 颜色随数值正负：正为涨色，负为跌色，零为平色 */
    public static int getColor(Context context, double value) {
        return value > 0 ? getRiseColor(context) : value < 0 ? getFallColor(context) : getFlatColor(context);
    }

    public static int getChangeColor(Context context, double change) {
        return getColor(context, change);
    }

    public static int getChangeColor(Context context) {
        return getRiseColor(context);
    }

    public static int getRiseFallColor(Context context, double change) {
        return getColor(context, change);
    }

    public static int getTextColor(Context context, double change) {
        return getColor(context, change);
    }

    public static int getValueColor(Context context, double value) {
        return getColor(context, value);
    }

    public static int getPriceColor(Context context, double value) {
        return getColor(context, value);
    }

    public static int getPriceTextColor(Context context, double value) {
        return getColor(context, value);
    }

    /** 与参考价比较的颜色，按 float 精度（行情价格为 float）；价格为0（无效）时为默认色 */
    public static int getCompareColor(Context context, double price, double base) {
        if (price == 0 || base == 0) {
            return getDefaultColor(context);
        }
        return getColor(context, (float) price - (float) base);
    }

    public static int getPriceColor(Context context, double price, double base) {
        return getCompareColor(context, price, base);
    }

    public static int priceColor(Context context, double price, double base) {
        return getCompareColor(context, price, base);
    }

    public static int getRiseFallColor(Context context, double price, double base) {
        return getCompareColor(context, price, base);
    }

    public static int getPriceColorVsBase(Context context, double price, double base) {
        return getCompareColor(context, price, base);
    }

    public static int getAvgPriceColor(Context context, double avg, double base) {
        return getCompareColor(context, avg, base);
    }

    public static int candleColor(Context context, double close, double open) {
        return close >= open ? getRiseColor(context) : getFallColor(context);
    }

    /** 价格文本，decimals 超出 0..6 时按2位 */
    public static String formatPrice(double price, int decimals) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return EMPTY;
        }
        if (decimals < 0 || decimals > 6) {
            decimals = 2;
        }
        return new BigDecimal(price).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatValue(double value, int decimals) {
        return formatPrice(value, decimals);
    }

    public static String formatNumber(double value, int decimals) {
        return formatPrice(value, decimals);
    }

    /** 涨跌幅（比值）文本，如 0.0123 为 +1.23% */
    public static String pick(double ratio, double change, double base) {
        return String.format(Locale.US, "%s%.2f%%", ratio > 0 ? "+" : "", ratio * 100);
    }

    public static String formatText(String text) {
        return TextUtils.isEmpty(text) ? EMPTY : text;
    }

    public static String getDisplayText(String text) {
        return formatText(text);
    }

    /** 名称去掉首尾空白，最多6个字 */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name)) {
            return EMPTY;
        }
        name = name.trim();
        return name.length() > 6 ? name.substring(0, 6) : name;
    }

    /** 分钟级K线（1/5/15/30/60/120分钟） */
    public static boolean isIntraday(int periodType) {
        return periodType == 4 || periodType == 5 || periodType == 6 || periodType == 7 || periodType == 8 || periodType == 11;
    }

    /** 分时类型（非K线周期） */
    public static boolean isTrendType(int klineType) {
        return klineType <= 0;
    }
}
