/*
 * Computes and draws a KDJ indicator from K-line movements. setKLineData walks the movements once,
 * deriving an RSV from where each close sits within its recent high-low range, smoothing it into K
 * and then D, and taking J from both. Each step reads the previous K and D, so the points must be
 * built in order. onReset fits the range to K, D and J in the visible window, drawGraph joins
 * consecutive points into three lines, and drawOverlay adds the legend and scale labels.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.IndicatorParams;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.List;

public class KdjIndicator extends IndicatorChart<KdjIndicator.KdjPoint> {

    /**
     * rsvPeriod, kPeriod and dPeriod, loaded once in the constructor for this sub-chart slot.
     */
    private final IndicatorParams.KdjParams params;

    public KdjIndicator(Context context, AbstractChartRenderer.Callback callback, int subIndex) {
        super(context, callback, 0);
        params = IndicatorParams.kdjParams(context, isLeftAxisVisible(), subIndex, getChartType(), true);
    }

    @Override
    public String getValueAt(float y, int height) {
        return NumberFormatter.formatNumber(mMaxValue - (mMaxValue - mMinValue) * y / height, callback.getPrecise());
    }

    @Override
    public int getChartType() {
        return 103;
    }

    @Override
    public void setKLineData(int startIndex, List<Movement> points) {
        super.setKLineData(startIndex, points);
        if (points == null) {
            return;
        }

        mItems.clear();

        // prevK and prevD carry the previous row's K and D into the next step. Both start at 0,
        // matching the all-zero first row.
        double prevK = 0, prevD = 0, rsv, low, high, k, d, j;
        for (int i = 0; i < points.size(); i++) {
            Movement current = points.get(i);
            // The first movement gets an all-zero row, so item positions still match movements and
            // the smoothing at i = 1 starts from zero.
            if (i == 0) {
                mItems.add(new KdjPoint(0, 0, 0));
                continue;
            }

            low = Double.MAX_VALUE;
            high = -Double.MAX_VALUE;
            // The window covers up to rsvPeriod bars ending at i, with fewer near the start; with
            // rsvPeriod 9 and i 3 it spans bars 0 to 3.
            for (int j1 = Math.max(i + 1 - params.rsvPeriod, 0); j1 <= i; j1++) {
                Movement item = points.get(j1);
                high = Math.max(high, item.high);
                low = Math.min(low, item.low);
            }
            // Example: low 8, high 12 and close 11 give (11 - 8) / 4 * 100 = 75. A flat window
            // gives 0 instead of dividing by zero.
            rsv = low != high ? ((current.close - low) / (high - low)) * 100 : 0;

            k = IndicatorMath.smoothValue(rsv, params.kPeriod, 1, prevK);
            d = IndicatorMath.smoothValue(k, params.dPeriod, 1, prevD);
            // K 60 and D 50 give J = 180 - 100 = 80.
            j = 3 * k - 2 * d;
            prevK = k;
            prevD = d;

            mItems.add(new KdjPoint(k, d, j));
        }
        onReset();
    }

    @Override
    public void drawOverlay(Canvas canvas, Paint paint, int mainIndex, int height) {
        drawLegend(canvas, paint, mainIndex);
        drawScaleLabels(canvas, paint, height);
    }

    @Override
    public void drawGraph(Canvas canvas, Paint paint, int stepCount, int height) {
        drawLines(canvas, paint, getStepWidth(stepCount), scaleValue(height));
    }

    @Override
    public void onReset() {
        if (mItems.isEmpty()) {
            return;
        }
        // Bounds start at opposite extremes so the first visible row sets both. J is included
        // because it is plotted too.
        mMaxValue = -Double.MAX_VALUE;
        mMinValue = Double.MAX_VALUE;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            KdjPoint item = mItems.get(i);
            mMaxValue = NumberComparator.max(mMaxValue, item.k, item.d, item.j);
            mMinValue = NumberComparator.min(mMinValue, item.k, item.d, item.j);
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int mainIndex) {
        KdjPoint item = findItemAt(mItems, mainIndex);
        String[] labels = new String[4];
        // The header label lists the three periods and is given a transparent colour. The other
        // labels show "--" when there is no item at the selected index.
        labels[0] = "KDJ(" + params.rsvPeriod + "," + params.kPeriod + "," + params.dPeriod + ")";
        labels[1] = "K:" + (item != null ? NumberFormatter.formatNumber(item.k, callback.getPrecise()) : "--");
        labels[2] = "D:" + (item != null ? NumberFormatter.formatNumber(item.d, callback.getPrecise()) : "--");
        labels[3] = "J:" + (item != null ? NumberFormatter.formatNumber(item.j, callback.getPrecise()) : "--");
        int[] colors = new int[4];
        colors[0] = Color.TRANSPARENT;
        colors[1] = style.getIndicatorColor1(context);
        colors[2] = style.getIndicatorColor2(context);
        colors[3] = style.getIndicatorColor3(context);
        drawTexts(canvas, paint, labels, colors);
    }

    private void drawLines(Canvas canvas, Paint paint, float stepWidth, double scale) {
        PointF kPoint = new PointF();
        PointF dPoint = new PointF();
        PointF jPoint = new PointF();
        // offset starts at the middle of the first visible step and grows by stepWidth per row,
        // giving each point's x.
        float offset = (stepWidth + getBarGap()) / 2;
        paint.setStrokeWidth(3);
        float kV, dV, jV;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            KdjPoint item = mItems.get(i);

            kV = (float) ((mMaxValue - item.k) * scale);
            dV = (float) ((mMaxValue - item.d) * scale);
            jV = (float) ((mMaxValue - item.j) * scale);
            // The first visible row only records its points; each later row joins its K, D and J
            // values to those of the previous row.
            if (i > startIndex) {
                paint.setColor(style.getIndicatorColor1(context));
                canvas.drawLine(kPoint.x, kPoint.y, offset, kV, paint);
                paint.setColor(style.getIndicatorColor2(context));
                canvas.drawLine(dPoint.x, dPoint.y, offset, dV, paint);
                paint.setColor(style.getIndicatorColor3(context));
                canvas.drawLine(jPoint.x, jPoint.y, offset, jV, paint);
            }
            kPoint.set(offset, kV);
            dPoint.set(offset, dV);
            jPoint.set(offset, jV);
            offset += stepWidth;
        }
    }

    private void drawScaleLabels(Canvas canvas, Paint paint, int height) {
        float textSize = ChartColors.getTextSize(context);
        int textPadding = ChartColors.getTextPadding(context);

        paint.setTextSize(textSize);
        paint.setColor(style.getTextColor(context));

        paint.getTextBounds("0", 0, 1, TextMeasureCache.sTextRect);
        canvas.drawText(NumberFormatter.formatNumber(mMaxValue, callback.getPrecise()), textPadding,
                textPadding + TextMeasureCache.sTextRect.height(), paint);
        canvas.drawText(NumberFormatter.formatNumber(mMinValue, callback.getPrecise()), textPadding,
                height - textPadding, paint);
    }

    /**
     * One row per movement, position-aligned with the list passed to setKLineData.
     */
    final class KdjPoint {
        double k;
        double d;
        double j;

        KdjPoint(double k, double d, double j) {
            this.k = k;
            this.d = d;
            this.j = j;
        }
    }
}
