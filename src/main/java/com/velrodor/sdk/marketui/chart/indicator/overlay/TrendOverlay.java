package com.velrodor.sdk.marketui.chart.indicator.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.chart.ChartIndicator;
import com.velrodor.sdk.marketui.indicator.AbstractChartRenderer;

import java.util.List;

/**
 * 横屏K线上的收盘价走势线
 */
public class TrendOverlay extends ChartIndicator {
    private final Context context;
    private final AbstractChartRenderer<?> chart;
    private List<Movement> quotes;

    public TrendOverlay(Context context, AbstractChartRenderer<?> chart) {
        this.context = context;
        this.chart = chart;
    }

    @Override
    public void onQuotesUpdated(List<Movement> quotes) {
        this.quotes = quotes;
    }

    @Override
    public void drawOverlay(Canvas canvas, Paint paint, float itemWidth, double unit, int width, int height) {
        if (quotes == null || quotes.size() < 2) {
            return;
        }
        paint.setColor(style.getPriceLineColor(context));
        paint.setStrokeWidth(1f);
        float px = 0, py = 0;
        for (int i = 0; i < quotes.size(); i++) {
            float x = itemWidth * i + itemWidth / 2f;
            float y = (float) ((chart.maxValue - quotes.get(i).close) * unit);
            if (i > 0) {
                canvas.drawLine(px, py, x, y, paint);
            }
            px = x;
            py = y;
        }
    }
}
