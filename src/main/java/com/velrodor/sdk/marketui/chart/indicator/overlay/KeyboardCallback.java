package com.velrodor.sdk.marketui.chart.indicator.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.chart.ChartIndicator;
import com.velrodor.sdk.marketui.indicator.AbstractChartRenderer;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.List;

/**
 * 主图叠加指标。category 0 只有K线自身的均线（本叠加不画、无图例）；
 * 其他 category 为布林线 BOLL(20,2)：中轨为20日均价，上下轨为中轨加减2倍标准差。
 */
public class KeyboardCallback extends ChartIndicator {
    private static final int N = 20, K = 2;
    private final Context context;
    private final AbstractChartRenderer<?> chart;
    private final boolean boll;
    private double[] mid, up, low;

    public KeyboardCallback(Context context, AbstractChartRenderer<?> chart, int category) {
        this.context = context;
        this.chart = chart;
        this.boll = category != 0;
    }

    @Override
    public void onQuotesUpdated(List<Movement> quotes) {
        if (!boll || quotes == null) {
            mid = up = low = null;
            return;
        }
        int n = quotes.size();
        mid = new double[n];
        up = new double[n];
        low = new double[n];
        for (int i = 0; i < n; i++) {
            if (i + 1 < N) {
                mid[i] = up[i] = low[i] = Double.NaN;
                continue;
            }
            double sum = 0;
            for (int j = i + 1 - N; j <= i; j++) {
                sum += quotes.get(j).close;
            }
            double ma = sum / N, var = 0;
            for (int j = i + 1 - N; j <= i; j++) {
                double d = quotes.get(j).close - ma;
                var += d * d;
            }
            double sd = Math.sqrt(var / N);
            mid[i] = ma;
            up[i] = ma + K * sd;
            low[i] = ma - K * sd;
        }
    }

    @Override
    public ValueRange getRange() {
        if (mid == null) {
            return null;
        }
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (int i = 0; i < mid.length; i++) {
            if (!Double.isNaN(mid[i])) {
                max = Math.max(max, up[i]);
                min = Math.min(min, low[i]);
            }
        }
        return max < min ? null : new ValueRange(max, min);
    }

    @Override
    public IndicatorDraw getLegend(int index, int precise) {
        if (mid == null) {
            return null;
        }
        if (index < 0 || index >= mid.length) {
            index = mid.length - 1;
        }
        boolean has = index >= 0 && !Double.isNaN(mid[index]);
        return new IndicatorDraw(new String[]{"BOLL(" + N + "," + K + ")",
                "MID:" + (has ? ColorPalette.formatPrice(mid[index], precise) : "--"),
                "UP:" + (has ? ColorPalette.formatPrice(up[index], precise) : "--"),
                "LOW:" + (has ? ColorPalette.formatPrice(low[index], precise) : "--")},
                new int[]{style.getTextColor(context), style.getLineColor1(context), style.getLineColor2(context), style.getLineColor3(context)}, null);
    }

    @Override
    public void drawOverlay(Canvas canvas, Paint paint, float itemWidth, double unit, int width, int height) {
        if (mid == null) {
            return;
        }
        paint.setStrokeWidth(1.5f);
        line(canvas, paint, mid, style.getLineColor1(context), itemWidth, unit);
        line(canvas, paint, up, style.getLineColor2(context), itemWidth, unit);
        line(canvas, paint, low, style.getLineColor3(context), itemWidth, unit);
    }

    private void line(Canvas canvas, Paint paint, double[] values, int color, float itemWidth, double unit) {
        paint.setColor(color);
        float px = 0, py = 0;
        boolean started = false;
        for (int i = 0; i < values.length; i++) {
            if (Double.isNaN(values[i])) {
                continue;
            }
            float x = itemWidth * i + itemWidth / 2f;
            float y = (float) ((chart.maxValue - values[i]) * unit);
            if (started) {
                canvas.drawLine(px, py, x, y, paint);
            }
            px = x;
            py = y;
            started = true;
        }
    }
}
