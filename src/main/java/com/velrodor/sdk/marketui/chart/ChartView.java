package com.velrodor.sdk.marketui.chart;

import android.content.Context;

/**
 * 可拖动缩放的K线类图表的基类（Callback 与 PointInfo 即 AbstractChartRenderer 的）
 */
public abstract class ChartView<T> extends AbstractChartRenderer<T> {
    public ChartView(Context context, Callback callback, int flags) {
        super(context, callback, flags);
    }
}
