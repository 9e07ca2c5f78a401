/*
 * Computes and draws a DMA indicator from K-line movements: the difference between a short and a
 * long moving average of closes, plus an average of that difference. The constructor loads the
 * three periods into params for this sub-chart slot and derives firstValidIndex from them.
 * setKLineData rebuilds one DmaPoint per movement and calls onReset to fit the range to the
 * visible window. drawGraph joins consecutive points into two lines, and drawOverlay draws the
 * legend, which blanks values still in their warm-up span, plus the scale labels.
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

import java.util.ArrayList;
import java.util.List;

/**
 * DMA均线差指标
 */
public class DmaIndicator extends IndicatorChart<DmaIndicator.DmaPoint> {

    /**
     * Periods are loaded once in the constructor and stay fixed for the life of this instance.
     */
    private final IndicatorParams.DmaParams params;
    /**
     * The larger of the two periods, used as the warm-up threshold for the DMA value; with periods
     * 10 and 50 it is 50.
     */
    private final int firstValidIndex;

    public DmaIndicator(Context context, AbstractChartRenderer.Callback callback, int subIndex) {
        super(context, callback, 0);
        // getChartType is called from inside the constructor here, so it must not depend on
        // instance state that is set later.
        params = IndicatorParams.dmaParams(context, isLeftAxisVisible(), subIndex, getChartType(), true);
        firstValidIndex = Math.max(params.shortPeriod, params.longPeriod);
    }

    @Override
    public String getValueAt(float y, int height) {
        return NumberFormatter.formatNumber(mMaxValue - (mMaxValue - mMinValue) * y / height, callback.getPrecise());
    }

    @Override
    public int getChartType() {
        return 113;
    }

    @Override
    public void setKLineData(int startIndex, List<Movement> points) {
        super.setKLineData(startIndex, points);
        if (points == null) {
            return;
        }

        mItems.clear();

        // Both lists grow by one per movement, so each average at point i only sees data up to i.
        List<Double> closeList = new ArrayList<>();
        List<Double> dmaValueList = new ArrayList<>();

        for (int i = 0; i < points.size(); i++) {
            Movement item = points.get(i);

            closeList.add(item.close);
            double short1 = IndicatorMath.movingAverage(closeList, params.shortPeriod);
            double long1 = IndicatorMath.movingAverage(closeList, params.longPeriod);
            double dmaValue = short1 - long1;
            dmaValueList.add(dmaValue);

            double amaValue = IndicatorMath.movingAverage(dmaValueList, params.amaPeriod);

            // index is the 1-based count of points so far (i + 1), which the legend compares
            // against the warm-up thresholds.
            mItems.add(new DmaPoint(dmaValueList.size(), dmaValue, amaValue));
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
        mMaxValue = -Double.MAX_VALUE;
        mMinValue = Double.MAX_VALUE;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            // No null check is made here; setKLineData adds an item for every movement.
            DmaPoint item = mItems.get(i);
            mMaxValue = NumberComparator.max(mMaxValue, item.dma, item.ama);
            mMinValue = NumberComparator.min(mMinValue, item.dma, item.ama);
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int mainIndex) {
        DmaPoint item = findItemAt(mItems, mainIndex);
        String[] labels = new String[3];
        // The header label only names the three periods and is given Color.TRANSPARENT.
        labels[0] = "DMA(" + params.amaPeriod + "," + params.shortPeriod + "," + params.longPeriod + ")";
        // Example with short 10, long 50 and AMA 10: firstValidIndex is 50, so DDD shows from
        // index 50 and AMA from index 59. Index 59 is the tenth DMA value counted from the first
        // one at the threshold; earlier points show "--".
        labels[1] = "DDD:" + (item != null && item.index >= firstValidIndex ? NumberFormatter.formatNumber(item.dma, callback.getPrecise()) : "--");
        labels[2] = "AMA:" + (item != null && item.index >= params.amaPeriod + firstValidIndex - 1 ? NumberFormatter.formatNumber(item.ama, callback.getPrecise()) : "--");
        int[] colors = new int[3];
        colors[0] = Color.TRANSPARENT;
        colors[1] = style.getIndicatorColor1(context);
        colors[2] = style.getIndicatorColor2(context);
        drawTexts(canvas, paint, labels, colors);
    }

    private void drawLines(Canvas canvas, Paint paint, float stepWidth, double scale) {
        PointF dmaPoint = new PointF();
        PointF amaPoint = new PointF();
        // offset starts at the middle of the first visible step and advances by stepWidth per
        // item, giving each point's x.
        float offset = (stepWidth + getBarGap()) / 2;
        paint.setStrokeWidth(3);
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            DmaPoint item = mItems.get(i);
            float dmaY = (float) ((mMaxValue - item.dma) * scale);
            float amaY = (float) ((mMaxValue - item.ama) * scale);
            // Segments need a previous point. They are drawn into point i only once i reaches the
            // DMA or AMA threshold, but the previous point is always recorded.
            if (i > startIndex) {
                if (i >= firstValidIndex) {
                    paint.setColor(style.getIndicatorColor1(context));
                    canvas.drawLine(dmaPoint.x, dmaPoint.y, offset, dmaY, paint);
                }
                if (i >= params.amaPeriod + firstValidIndex - 1) {
                    paint.setColor(style.getIndicatorColor2(context));
                    canvas.drawLine(amaPoint.x, amaPoint.y, offset, amaY, paint);
                }
            }
            dmaPoint.set(offset, dmaY);
            amaPoint.set(offset, amaY);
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

    final class DmaPoint {
        int index;
        double dma;
        double ama;

        DmaPoint(int index, double dma, double ama) {
            this.index = index;
            this.dma = dma;
            this.ama = ama;
        }
    }
}
