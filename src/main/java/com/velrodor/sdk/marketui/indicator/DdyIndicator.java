/*
 * Builds and draws a per-snapshot DDY indicator from Level2 order-book snapshots. setData turns
 * each snapshot into a DdyPoint, which holds a raw value and three derived averages. Every raw
 * value is divided by the previous close held in mPreviousClose, so updateData recomputes all
 * points whenever that close changes. onReset then fits the vertical range to the visible window.
 * drawGraph paints signed bars and three average lines against that range, and drawOverlay adds
 * the legend for the selected point plus the top and bottom scale labels.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.List;

public final class DdyIndicator extends IndicatorChart<DdyIndicator.DdyPoint> {

    /**
     * Previous close used as a divisor in every DDY value. While it is 0, setData builds no items,
     * so nothing is computed until a non-zero close arrives.
     */
    private double mPreviousClose = 0;

    public DdyIndicator(Context context, AbstractChartRenderer.Callback callback) {
        super(context, callback, 0);
    }

    /**
     * Returns true only when the previous close changed. In that case it first rebuilds all items
     * from the snapshots already held in mPoints, using the new close. Otherwise it reports no
     * change and the items stay as they were.
     */
    @Override
    public boolean updateData(UPMarketData data) {
        super.updateData(data);
        if (!NumberComparator.isEqual(data.prevClose, mPreviousClose)) {
            mPreviousClose = data.prevClose;
            setData(mPoints, getPointCount());
            return true;
        }
        return false;
    }

    @Override
    public void setData(List<Level2> points, int mainTick) {
        super.setData(points, mainTick);
        // Returns after the base class has taken the points but before mItems is cleared, so
        // without a previous close the existing items are left in place rather than computed with
        // a zero divisor.
        if (points == null || mPreviousClose == 0) {
            return;
        }

        mItems.clear();

        List<Double> ddyList = new ArrayList<>();
        List<Double> ddy60List = new ArrayList<>();
        for (Level2 point : points) {
            // Snapshots missing either side get a null placeholder, so mItems indices still match
            // points one to one.
            if (point.ask == null || point.last == null) {
                mItems.add(null);
                continue;
            }

            // ask sums the four buyVolume fields of point.ask, while sell and buy sum the sell and
            // buy fields of point.last.
            double ask = point.ask.buyVolume1 + point.ask.buyVolume2 + point.ask.buyVolume3 + point.ask.buyVolume4;
            double sell = point.last.sellVolume1 + point.last.sellVolume2 + point.last.sellVolume3 + point.last.sellVolume4;
            double buy = point.last.buyVolume1 + point.last.buyVolume2 + point.last.buyVolume3 + point.last.buyVolume4;
            double vol = sell + buy;

            // Example: sell 300, buy 100, ask 50 and previous close 10 give (300 - 100) / 400 *
            // (50 * 100 / 10) = 0.5 * 500 = 250. A zero total volume gives 0 instead of dividing
            // by zero.
            double ddy = vol != 0 ? (sell - buy) / vol * (ask * 100 / mPreviousClose) : 0;
            ddyList.add(ddy);
            // ddyList and ddy60List grow by one per valid snapshot, so each average only sees
            // values up to the current point. DDY5 and DDY10 are averaged over the DDY60 series,
            // not over raw DDY.
            double ddy60 = IndicatorMath.smoothedAverage(ddyList, 60);
            ddy60List.add(ddy60);
            double ddy5 = IndicatorMath.movingAverage(ddy60List, 5);
            double ddy10 = IndicatorMath.movingAverage(ddy60List, 10);

            mItems.add(new DdyPoint(ddy, ddy5, ddy10, ddy60));
        }
        // The range is recomputed last, after the list has been rebuilt and trimmed, because
        // onReset reads mItems through the current start and end indices.
        trimItems(5);

        onReset();
    }

    @Override
    public void drawGraph(Canvas canvas, Paint paint, int stepCount, int height) {
        drawBars(canvas, paint, getStepWidth(stepCount), scaleValue(height));
    }


    @Override
    public void onReset() {
        // An empty list keeps the previous range untouched.
        if (mItems.isEmpty()) {
            return;
        }
        // Both bounds start at zero, so zero always lies inside the range and the bar baseline
        // falls within it. For example, values all between 2 and 5 give a range of 0 to 5.
        mMinValue = 0.0;
        mMaxValue = 0.0;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            DdyPoint item = mItems.get(i);
            // Null placeholders from incomplete snapshots are skipped.
            if (item != null) {
                mMaxValue = NumberComparator.max(mMaxValue, item.ddy, item.ddy5, item.ddy10, item.ddy60);
                mMinValue = NumberComparator.min(mMinValue, item.ddy, item.ddy5, item.ddy10, item.ddy60);
            }
        }
    }

    @Override
    public int getChartType() {
        return 106;
    }

    @Override
    public String getValueAt(float y, int height) {
        // Maps a y pixel linearly back to a value: y 0 gives the maximum and y equal to height
        // gives the minimum. With max 10, min -10 and height 200, y 50 gives 10 - 20 * 50 / 200 =
        // 5.
        return NumberFormatter.formatNumber(mMaxValue - (mMaxValue - mMinValue) * y / height, callback.getPrecise());
    }

    @Override
    public void drawOverlay(Canvas canvas, Paint paint, int mainIndex, int height) {
        drawLegend(canvas, paint, mainIndex);
        drawScaleLabels(canvas, paint, height);
    }

    /**
     * Labels come from the item at the selected main index, with "--" for every value when there
     * is none. Colours 2 to 4 match the three average lines; colour 1 labels the raw value, which
     * is drawn as bars.
     */
    private void drawLegend(Canvas canvas, Paint paint, int mainIndex) {
        DdyPoint item = findItemAt(mItems, mainIndex);
        String[] labels = new String[4];
        labels[0] = "DDY:" + (item != null ? NumberFormatter.formatNumber(item.ddy, callback.getPrecise()) : "--");
        labels[1] = "DDY5:" + (item != null ? NumberFormatter.formatNumber(item.ddy5, callback.getPrecise()) : "--");
        labels[2] = "DDY10:" + (item != null ? NumberFormatter.formatNumber(item.ddy10, callback.getPrecise()) : "--");
        labels[3] = "DDY60:" + (item != null ? NumberFormatter.formatNumber(item.ddy60, callback.getPrecise()) : "--");
        int[] colors = new int[4];
        colors[0] = style.getLineColor1(context);
        colors[1] = style.getLineColor2(context);
        colors[2] = style.getLineColor3(context);
        colors[3] = style.getLineColor4(context);
        drawTexts(canvas, paint, labels, colors);
    }

    /**
     * Draws one column per visible item: a bar from the zero baseline to the raw DDY value, plus
     * line segments joining consecutive DDY5, DDY10 and DDY60 values. The PointF holders keep the
     * previous item's line ends, so a null item is skipped and the next segment joins across it.
     */
    private void drawBars(Canvas canvas, Paint paint, float stepWidth, double scale) {
        RectF rect = new RectF();
        PointF ddy5Point = new PointF();
        PointF ddy10Point = new PointF();
        PointF ddy60Point = new PointF();

        // 基线：最小值为正时取最小值，否则取零
        float baseV = (float) ((mMaxValue - Math.max(mMinValue, 0)) * scale);
        float barGap = getBarGap();
        // Half of stepWidth plus barGap puts the line points in the middle of each bar, which
        // spans x + barGap to x + stepWidth.
        float offset = (stepWidth + barGap) / 2;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            DdyPoint item = mItems.get(i);
            if (item == null) {
                continue;
            }

            float x = getPaddingLeft() + (i - startIndex) * stepWidth;

            // Values become pixel heights relative to baseV. Because onReset starts the minimum at
            // 0, baseV is the y of value zero after a non-empty reset. baseV - ddyV therefore lies
            // above the baseline for positive DDY and below it for negative DDY.
            float ddyV = (float) (item.ddy * scale);
            float ddy5V = (float) (item.ddy5 * scale);
            float ddy10V = (float) (item.ddy10 * scale);
            float ddy60V = (float) (item.ddy60 * scale);

            paint.setStrokeWidth(2);
            // Positive bars are outlined in the rise colour, and the style is set back to FILL
            // afterwards. Negative bars use the fall colour with the paint's current style. A zero
            // value gets a flat line along the baseline.
            if (item.ddy > 0) {
                paint.setColor(style.getRiseColor(context));
                paint.setStyle(Paint.Style.STROKE);
                rect.set(x + barGap, baseV, x + stepWidth, baseV - ddyV);
                canvas.drawRect(rect, paint);
                paint.setStyle(Paint.Style.FILL);
            } else if (item.ddy < 0) {
                paint.setColor(style.getFallColor(context));
                rect.set(x + barGap, baseV, x + stepWidth, baseV - ddyV);
                canvas.drawRect(rect, paint);
            } else {
                paint.setColor(style.getFlatColor(context));
                canvas.drawLine(x + barGap, baseV, x + stepWidth, baseV, paint);
            }

            paint.setStrokeWidth(3);
            // Line segments need a previous point, so the first visible column only records its
            // points.
            if (i > startIndex) {
                paint.setColor(style.getLineColor2(context));
                canvas.drawLine(ddy5Point.x, ddy5Point.y, x + offset, baseV - ddy5V, paint);
                paint.setColor(style.getLineColor3(context));
                canvas.drawLine(ddy10Point.x, ddy10Point.y, x + offset, baseV - ddy10V, paint);
                paint.setColor(style.getLineColor4(context));
                canvas.drawLine(ddy60Point.x, ddy60Point.y, x + offset, baseV - ddy60V, paint);
            }
            ddy5Point.set(x + offset, baseV - ddy5V);
            ddy10Point.set(x + offset, baseV - ddy10V);
            ddy60Point.set(x + offset, baseV - ddy60V);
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
     * One computed row per valid snapshot: raw DDY, its 60-period smoothed average, and the 5 and
     * 10 averages of that smoothed series.
     */
    final class DdyPoint {
        double ddy;
        double ddy5;
        double ddy10;
        double ddy60;

        DdyPoint(double ddy, double ddy5, double ddy10, double ddy60) {
            this.ddy = ddy;
            this.ddy5 = ddy5;
            this.ddy10 = ddy10;
            this.ddy60 = ddy60;
        }
    }
}
