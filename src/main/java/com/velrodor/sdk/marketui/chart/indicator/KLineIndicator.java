package com.velrodor.sdk.marketui.chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.indicator.IndicatorChart;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

/**
 * K线副图指标：由K线算出若干条序列（NaN 为无值），线或柱绘出，图例为各序列在光标处的值
 */
public abstract class KLineIndicator extends IndicatorChart<Movement> {
    protected double[][] series = new double[0][];

    public KLineIndicator(Context context, Callback callback, int flags) {
        super(context, callback, flags);
    }

    /** 图例标题，如 "MACD(12,26,9)" */
    protected abstract String title();

    /** 各序列名 */
    protected abstract String[] names();

    /** 由K线算出各序列 */
    protected abstract double[][] compute(List<Movement> k);

    /** 第 i 条序列画成柱 */
    protected boolean isBar(int i) {
        return false;
    }

    /** 柱的颜色 */
    protected int barColor(int index, double value) {
        return ColorPalette.getColor(context, value);
    }

    protected int lineColor(int i) {
        switch (i) {
            case 0: return style.getLineColor1(context);
            case 1: return style.getLineColor2(context);
            case 2: return style.getLineColor3(context);
            default: return style.getLineColor4(context);
        }
    }

    @Override
    public void setKLineData(int startIndex, List<Movement> points) {
        super.setKLineData(startIndex, points);
        mItems.clear();
        if (points == null) {
            series = new double[0][];
            return;
        }
        mItems.addAll(points);
        series = compute(points);
        onReset();
    }

    @Override
    public void onReset() {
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
        if (max < min) {
            max = min = 0;
        }
        mMaxValue = max;
        mMinValue = min;
        maxValue = max;
        minValue = min;
    }

    @Override
    public String getValueAt(float y, int height) {
        return ColorPalette.formatPrice(mMaxValue - (mMaxValue - mMinValue) * y / height, 2);
    }

    @Override
    public void drawGraph(Canvas canvas, Paint paint, int width, int height) {
        float step = getStepWidth(width);
        double scale = scaleValue(height);
        float zero = (float) ((mMaxValue - 0) * scale);
        for (int s = 0; s < series.length; s++) {
            double[] values = series[s];
            float px = 0, py = 0;
            boolean started = false;
            paint.setStrokeWidth(isBar(s) ? Math.max(1f, step * 0.6f) : 1.5f);
            for (int i = 0; i < values.length; i++) {
                if (Double.isNaN(values[i]) || Double.isInfinite(values[i])) {
                    continue;
                }
                float x = getPaddingLeft() + step * i + step / 2f;
                float y = (float) ((mMaxValue - values[i]) * scale);
                if (isBar(s)) {
                    paint.setColor(barColor(i, values[i]));
                    canvas.drawLine(x, zero, x, y, paint);
                } else {
                    paint.setColor(lineColor(s));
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
    public void drawOverlay(Canvas canvas, Paint paint, int mainIndex, int height) {
        int index = indexOfItem(mItems, mainIndex);
        String[] names = names();
        String[] texts = new String[names.length + 1];
        int[] colors = new int[names.length + 1];
        texts[0] = title();
        colors[0] = style.getTextColor(context);
        for (int s = 0; s < names.length; s++) {
            double v = index >= 0 && s < series.length && index < series[s].length ? series[s][index] : Double.NaN;
            texts[s + 1] = names[s] + ":" + (Double.isNaN(v) || Double.isInfinite(v) ? "--" : ColorPalette.formatPrice(v, 2));
            colors[s + 1] = isBar(s) ? (Double.isNaN(v) ? style.getTextColor(context) : barColor(index, v)) : lineColor(s);
        }
        drawTexts(canvas, paint, texts, colors);
        paint.setTextSize(ChartColors.getTextSize(context));
        paint.setColor(style.getTextColor(context));
        int padding = ChartColors.getTextPadding(context);
        paint.getTextBounds("0", 0, 1, TextMeasureCache.bounds);
        canvas.drawText(ColorPalette.formatPrice(mMaxValue, 2), padding, padding + TextMeasureCache.bounds.height(), paint);
        canvas.drawText(ColorPalette.formatPrice(mMinValue, 2), padding, height - padding, paint);
    }

    // ---- 公式 ----

    protected static double[] closes(List<Movement> k) {
        double[] c = new double[k.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = k.get(i).close;
        }
        return c;
    }

    /** 简单移动平均，前 n-1 个为 NaN */
    protected static double[] ma(double[] x, int n) {
        double[] r = new double[x.length];
        List<Double> window = new ArrayList<>();
        for (int i = 0; i < x.length; i++) {
            window.add(x[i]);
            r[i] = i + 1 < n ? Double.NaN : IndicatorMath.movingAverage(window, n);
        }
        return r;
    }

    /** 指数移动平均 EMA(X,N) */
    protected static double[] ema(double[] x, int n) {
        double[] r = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            r[i] = i == 0 ? x[0] : (2 * x[i] + (n - 1) * r[i - 1]) / (n + 1);
        }
        return r;
    }

    /** SMA(X,N,M) */
    protected static double[] sma(double[] x, int n, int m) {
        double[] r = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            r[i] = i == 0 ? x[0] : IndicatorMath.smoothValue(x[i], n, m, r[i - 1]);
        }
        return r;
    }

    /** 近 n 个（含当前）之和 */
    protected static double sum(double[] x, int i, int n) {
        double s = 0;
        for (int j = Math.max(0, i - n + 1); j <= i; j++) {
            s += x[j];
        }
        return s;
    }
}
