package com.velrodor.sdk.marketui.chart.minute;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.i.indicator.BaseIndicatorChart;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时副图：每分钟一个点的若干序列（NaN 为无值），线或柱绘出
 */
public abstract class MinuteSeriesChart extends BaseIndicatorChart<Double> {
    protected double[][] series = new double[0][];

    public MinuteSeriesChart(Context context, Callback callback) {
        super(context, callback, 0);
    }

    protected abstract int chartType();

    protected abstract String[] names();

    protected boolean isBar(int i) {
        return false;
    }

    /** 最近一日的分钟点 */
    protected static List<Period.Candle> minutes(List<Period> quotes) {
        List<Period.Candle> list = new ArrayList<>();
        if (quotes != null && !quotes.isEmpty()) {
            Period last = quotes.get(quotes.size() - 1);
            if (last != null && last.items != null) {
                for (Period.Candle c : last.items) {
                    if (c != null) {
                        list.add(c);
                    }
                }
            }
        }
        return list;
    }

    /** 设定序列并算出纵轴范围 */
    protected void setSeries(double[][] series) {
        this.series = series;
        items.clear();
        int n = series.length == 0 ? 0 : series[0].length;
        for (int i = 0; i < n; i++) {
            items.add(series[0][i]);
        }
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (int s = 0; s < series.length; s++) {
            for (double v : series[s]) {
                if (!Double.isNaN(v) && !Double.isInfinite(v)) {
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                }
            }
            if (isBar(s)) {
                max = Math.max(max, 0);
                min = Math.min(min, 0);
            }
        }
        maxValue = max < min ? 0 : max;
        minValue = max < min ? 0 : min;
    }

    @Override
    public int getDataCount() {
        return chartType();
    }

    @Override
    public String formatValue(float y, int height) {
        return ColorPalette.formatPrice(maxValue - (maxValue - minValue) * y / height, 2);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        drawGrid(canvas, paint, width, height);
        float step = getStepWidth(width);
        if (step <= 0 || Float.isInfinite(step)) {
            return;
        }
        double scale = scaleValue(height);
        float zero = (float) (maxValue * scale);
        for (int s = 0; s < series.length; s++) {
            float px = 0, py = 0;
            boolean started = false;
            paint.setStrokeWidth(isBar(s) ? Math.max(1f, step * 0.6f) : 1.5f);
            for (int i = 0; i < series[s].length; i++) {
                double v = series[s][i];
                if (Double.isNaN(v) || Double.isInfinite(v)) {
                    continue;
                }
                float x = getPaddingLeft() + step * i;
                float y = (float) ((maxValue - v) * scale);
                if (isBar(s)) {
                    paint.setColor(ColorPalette.getColor(context, v));
                    canvas.drawLine(x, zero, x, y, paint);
                } else {
                    paint.setColor(s == 0 ? style.getLineColor1(context) : s == 1 ? style.getLineColor2(context) : style.getLineColor3(context));
                    if (started) {
                        canvas.drawLine(px, py, x, y, paint);
                    }
                    px = x;
                    py = y;
                    started = true;
                }
            }
        }
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        int index = indexOfItem(items, width);
        String[] names = names();
        String[] texts = new String[names.length];
        int[] colors = new int[names.length];
        for (int s = 0; s < names.length; s++) {
            double v = index >= 0 && s < series.length && index < series[s].length ? series[s][index] : Double.NaN;
            texts[s] = names[s] + ":" + (Double.isNaN(v) ? "--" : ColorPalette.formatPrice(v, 2));
            colors[s] = isBar(s) ? ColorPalette.getColor(context, Double.isNaN(v) ? 0 : v) : s == 0 ? style.getLineColor1(context) : s == 1 ? style.getLineColor2(context) : style.getLineColor3(context);
        }
        drawTexts(canvas, paint, texts, colors);
        paint.setTextSize(ChartColors.getTextSize(context));
        paint.setColor(style.getTextColor(context));
        int padding = ChartColors.getTextPadding(context);
        paint.getTextBounds("0", 0, 1, TextMeasureCache.bounds);
        canvas.drawText(ColorPalette.formatPrice(maxValue, 2), getPaddingLeft() + padding, padding + TextMeasureCache.bounds.height(), paint);
        canvas.drawText(ColorPalette.formatPrice(minValue, 2), getPaddingLeft() + padding, height - padding, paint);
    }
}
