package com.velrodor.sdk.marketui.chart.render;

import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;

public interface ChartCallback extends AbstractChartRenderer.Callback {
}
