package com.velrodor.sdk.marketui.chart;

import android.graphics.Rect;

/**
 * 绘制时测量文本用的共享矩形（仅在主线程绘制中使用）
 */
public final class TextMeasureCache {
    public static final Rect bounds = new Rect();
    public static final Rect BOUNDS = bounds;
    public static final Rect RECT = bounds;
    public static final Rect measure = bounds;
    public static final Rect sTextRect = bounds;
    public static final Rect textBounds = bounds;

    private TextMeasureCache() {
    }
}
