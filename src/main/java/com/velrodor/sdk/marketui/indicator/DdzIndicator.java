/*
 * Derives a per-snapshot DDZ indicator from Level2 snapshots by comparing the volumes in point.ask
 * with those in point.last. setData builds one DdzPoint per snapshot, with null where a side is
 * missing, then calls onReset. onReset fits the vertical range to the diff and avgVol values in
 * the visible window. drawGraph plots diff and avgVol as two lines with the band between them
 * filled in a colour set by the sign of ddz, and drawOverlay adds the legend and the top and
 * bottom scale labels.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;

import java.util.List;

public final class DdzIndicator extends IndicatorChart<DdzIndicator.DdzPoint> {

    public DdzIndicator(Context context, AbstractChartRenderer.Callback callback) {
        super(context, callback, 0);
    }

    @Override
    public void setData(List<Level2> points, int mainTick) {
        super.setData(points, mainTick);
        // No previous close is involved here, so the items are rebuilt whenever points is
        // non-null.
        if (points == null) {
            return;
        }

        mItems.clear();

        for (Level2 point : points) {
            // Snapshots missing either side get a null item, so item indices match points.
            if (point.ask == null || point.last == null) {
                mItems.add(null);
                continue;
            }

            // ask and sell sum the four buy and sell volumes of point.ask. oldBuy and oldSell sum
            // those of point.last and act as divisors below.
            double ask = point.ask.buyVolume1 + point.ask.buyVolume2 + point.ask.buyVolume3 + point.ask.buyVolume4;
            double sell = point.ask.sellVolume1 + point.ask.sellVolume2 + point.ask.sellVolume3 + point.ask.sellVolume4;
            double oldBuy = point.last.buyVolume1 + point.last.buyVolume2 + point.last.buyVolume3 + point.last.buyVolume4;
            double oldSell = point.last.sellVolume1 + point.last.sellVolume2 + point.last.sellVolume3 + point.last.sellVolume4;

            double vol = oldBuy + oldSell;
            // Example: ask 100 and sell 20 against oldBuy 200 and oldSell 40 give avgVol = 120 /
            // 240 = 0.5. A zero total gives 0.
            double avgVol = vol != 0 ? (ask + sell) / vol : 0;
            // The first two buy levels are divided by oldBuy only when it is non-zero; otherwise
            // the raw sum stays. bigSell is handled the same way with oldSell. With buy levels 10
            // and 20 and oldBuy 200, bigBuy is 0.15.
            double bigBuy = point.ask.buyVolume1 + point.ask.buyVolume2;
            if (oldBuy != 0) {
                bigBuy /= oldBuy;
            }
            double bigSell = point.ask.sellVolume1 + point.ask.sellVolume2;
            if (oldSell != 0) {
                bigSell /= oldSell;
            }
            double ddz = bigBuy - bigSell;
            // diff is taken before ddz is divided below, so it uses the undivided gap. With
            // bigSell 0.25, ddz is -0.1 and diff is 0.4; ddz then becomes -0.1 / 0.5 = -0.2.
            double diff = ddz + avgVol;
            ddz = avgVol != 0 ? ddz / avgVol : 0;

            mItems.add(new DdzPoint(ddz, diff, avgVol));
        }
        trimItems(5);

        onReset();
    }

    @Override
    public void drawGraph(Canvas canvas, Paint paint, int stepCount, int height) {
        drawArea(canvas, paint, getStepWidth(stepCount), scaleValue(height));
    }


    @Override
    public void onReset() {
        if (mItems.isEmpty()) {
            return;
        }
        // Bounds start at opposite extremes so the first non-null item sets both. ddz is left out
        // because only diff and avgVol are plotted.
        mMaxValue = -Double.MAX_VALUE;
        mMinValue = Double.MAX_VALUE;
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            DdzPoint item = mItems.get(i);
            if (item != null) {
                mMaxValue = NumberComparator.max(mMaxValue, item.diff, item.avgVol);
                mMinValue = NumberComparator.min(mMinValue, item.diff, item.avgVol);
            }
        }
        // If every visible item was null, the sentinels are still in place, so the range is set to
        // 0 and 0 instead.
        if (mMaxValue == -Double.MAX_VALUE || mMinValue == Double.MAX_VALUE) {
            mMinValue = 0;
            mMaxValue = 0;
        }
    }

    @Override
    public int getChartType() {
        return 107;
    }

    @Override
    public String getValueAt(float y, int height) {
        // Linear mapping from pixel to value: y 0 gives the maximum and y equal to height gives
        // the minimum.
        return NumberFormatter.formatValue(mMaxValue - (mMaxValue - mMinValue) * y / height, callback.getPrecise(), true);
    }

    @Override
    public void drawOverlay(Canvas canvas, Paint paint, int mainIndex, int height) {
        drawLegend(canvas, paint, mainIndex);
        drawScaleLabels(canvas, paint, height);
    }

    /**
     * The diff and avgVol labels come from format string resources, with the formatted value or
     * "--" as the argument.
     */
    private void drawLegend(Canvas canvas, Paint paint, int mainIndex) {
        DdzPoint item = findItemAt(mItems, mainIndex);
        String[] labels = new String[3];
        labels[0] = "DDZ:" + (item != null ? NumberFormatter.formatNumber(item.ddz, callback.getPrecise()) : "--");
        labels[1] = context.getString(R.string.up_marketui_sdk_ddz_main_diff, item != null ? NumberFormatter.formatValue(item.diff, callback.getPrecise(), true) : "--");
        labels[2] = context.getString(R.string.up_marketui_sdk_ddz_avg_vol, item != null ? NumberFormatter.formatValue(item.avgVol, callback.getPrecise(), true) : "--");
        int[] colors = new int[3];
        colors[0] = style.getLineColor1(context);
        colors[1] = style.getLineColor2(context);
        colors[2] = style.getLineColor3(context);
        drawTexts(canvas, paint, labels, colors);
    }

    /**
     * preAsk and preBid hold the previous diff and avgVol points. Null items are skipped, so the
     * next band and segments join from the last non-null item.
     */
    private void drawArea(Canvas canvas, Paint paint, float stepWidth, double scale) {
        Path path = new Path();
        PointF preAsk = new PointF();
        PointF preBid = new PointF();
        float offset = (stepWidth + getBarGap()) / 2;
        paint.setStrokeWidth(2f);
        int startIndex = getStartIndex();
        int endIndex = getEndIndex();
        for (int i = startIndex; i < endIndex; i++) {
            DdzPoint point = mItems.get(i);
            if (point == null) {
                continue;
            }

            float x = getPaddingLeft() + (i - startIndex) * stepWidth + offset;
            // Both values are measured down from mMaxValue, so the maximum sits at y 0 and larger
            // values are drawn higher.
            float aV = (float) ((mMaxValue - point.diff) * scale);
            float bV = (float) ((mMaxValue - point.avgVol) * scale);

            if (i > startIndex) {
                // 填充两条线之间的区域
                path.reset();
                // The band starts and ends one pixel left of the previous points, so each fill
                // overlaps the previous one by a pixel.
                path.moveTo(preAsk.x - 1, preAsk.y);
                path.lineTo(x, aV);
                path.lineTo(x, bV);
                path.lineTo(preBid.x - 1, preBid.y);
                path.close();
                // The fill colour follows the current item's ddz: positive uses the fall colour,
                // while zero or negative uses the rise colour.
                paint.setColor(point.ddz > 0 ? style.getFallColor(context) : style.getRiseColor(context));
                canvas.drawPath(path, paint);

                // The two lines are drawn after the fill so they sit on top of it.
                paint.setColor(style.getLineColor2(context));
                canvas.drawLine(preAsk.x, preAsk.y, x, aV, paint);
                paint.setColor(style.getLineColor3(context));
                canvas.drawLine(preBid.x, preBid.y, x, bV, paint);
            }

            preAsk.set(x, aV);
            preBid.set(x, bV);
        }
    }

    private void drawScaleLabels(Canvas canvas, Paint paint, int height) {
        float textSize = ChartColors.getTextSize(context);
        int textPadding = ChartColors.getTextPadding(context);

        paint.setTextSize(textSize);
        paint.setColor(style.getTextColor(context));

        paint.getTextBounds("0", 0, 1, TextMeasureCache.sTextRect);
        canvas.drawText(NumberFormatter.formatValue(mMaxValue, callback.getPrecise(), true), textPadding,
                textPadding + TextMeasureCache.sTextRect.height(), paint);
        canvas.drawText(NumberFormatter.formatValue(mMinValue, callback.getPrecise(), true), textPadding,
                height - textPadding, paint);
    }

    /**
     * ddz only picks the fill colour and appears in the legend; diff and avgVol are the two
     * plotted values.
     */
    final class DdzPoint {
        double ddz;
        double diff;
        double avgVol;

        DdzPoint(double ddz, double diff, double avgVol) {
            this.ddz = ddz;
            this.diff = diff;
            this.avgVol = avgVol;
        }
    }
}
