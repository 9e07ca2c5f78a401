package com.velrodor.sdk.marketui.chart;

import android.graphics.Rect;

public final class ChartUtils {
    public static final Rect textRect = TextMeasureCache.bounds;

    private ChartUtils() {
    }
}
