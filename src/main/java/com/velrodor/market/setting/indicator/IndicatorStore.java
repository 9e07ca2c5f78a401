package com.velrodor.market.setting.indicator;

import android.content.Context;

import com.velrodor.market.db.ConfigStore;

/**
 * Indicator display choices kept in the market config.
 */
public final class IndicatorStore {
    private static final String KEY_KLINE_ENABLED = "indicator_kline_enabled";

    private IndicatorStore() {
    }

    /**
     * Whether the candles are drawn under the main indicator; on unless turned off.
     */
    public static boolean isKlineEnabled(Context context) {
        return context == null || !"0".equals(ConfigStore.getInstance(context).getConfig(KEY_KLINE_ENABLED));
    }

    public static boolean setKlineEnabled(Context context, boolean enabled) {
        return ConfigStore.getInstance(context).putConfig(KEY_KLINE_ENABLED, enabled ? "1" : "0");
    }
}
