package com.velrodor.sdk.marketui.chart;

import android.content.Context;

/**
 * 主图均线配置：5条均线的周期与是否显示（周期可在指标设置中按指标编号修改）
 */
public final class IndicatorConfigs {
    private static final int[] DEFAULT_PERIODS = {5, 10, 20, 30, 60};

    private IndicatorConfigs() {
    }

    public static final class IndicatorConfig {
        public int period1, period2, period3, period4, period5;
        public boolean show1, show2, show3, show4, show5;
    }

    public static IndicatorConfig create(Context context, boolean crosshair, int category, int chartType, boolean custom) {
        int[] p = new int[5];
        for (int i = 0; i < 5; i++) {
            p[i] = custom ? IndicatorParams.get(context, chartType, i, DEFAULT_PERIODS[i]) : DEFAULT_PERIODS[i];
        }
        IndicatorConfig config = new IndicatorConfig();
        config.period1 = p[0];
        config.period2 = p[1];
        config.period3 = p[2];
        config.period4 = p[3];
        config.period5 = p[4];
        config.show1 = config.show2 = config.show3 = config.show4 = true;
        config.show5 = crosshair;
        return config;
    }
}
