package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 指标参数：默认为通行参数，可由指标设置页按指标编号保存
 */
public final class IndicatorParams {
    public static final String PREFS = "up_marketui_indicator_params";

    private IndicatorParams() {
    }

    public static final class KdjParams {
        public final int rsvPeriod, kPeriod, dPeriod;

        KdjParams(int rsvPeriod, int kPeriod, int dPeriod) {
            this.rsvPeriod = rsvPeriod;
            this.kPeriod = kPeriod;
            this.dPeriod = dPeriod;
        }
    }

    public static final class DmaParams {
        public final int shortPeriod, longPeriod, amaPeriod;

        DmaParams(int shortPeriod, int longPeriod, int amaPeriod) {
            this.shortPeriod = shortPeriod;
            this.longPeriod = longPeriod;
            this.amaPeriod = amaPeriod;
        }
    }

    /** 第 index 个参数：键为 "指标编号_序号"，无效值（小于1）用默认值 */
    public static int get(Context context, int chartType, int index, int def) {
        if (context == null) {
            return def;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int value = sp.getInt(chartType + "_" + index, def);
        return value < 1 ? def : value;
    }

    public static void set(Context context, int chartType, int index, int value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(chartType + "_" + index, value).apply();
    }

    public static KdjParams kdjParams(Context context, boolean landscape, int subIndex, int chartType, boolean custom) {
        if (!custom) {
            return new KdjParams(9, 3, 3);
        }
        return new KdjParams(get(context, chartType, 0, 9), get(context, chartType, 1, 3), get(context, chartType, 2, 3));
    }

    public static DmaParams dmaParams(Context context, boolean landscape, int subIndex, int chartType, boolean custom) {
        if (!custom) {
            return new DmaParams(10, 50, 10);
        }
        return new DmaParams(get(context, chartType, 0, 10), get(context, chartType, 1, 50), get(context, chartType, 2, 10));
    }
}
