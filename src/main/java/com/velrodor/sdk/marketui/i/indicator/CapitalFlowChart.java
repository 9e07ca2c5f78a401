/*
 * Draws a money-flow indicator as four lines, one per order-size tier (super large, large, medium,
 * small). Candles that arrive through onQuotesAppended give the x positions. setPoints turns each
 * Level2 quote's fund-flow buy and sell figures into per-tier stats keyed by the quote's count,
 * and each candle looks those stats up by its type. Every stat is divided by data.x, which
 * updateData keeps in mLastValue, and no stats are built while that value is zero. After each
 * rebuild, onReset derives the vertical range from the stats of the candles present, and
 * drawBackground, formatValue and the value labels all use that range.
 */
package com.velrodor.sdk.marketui.i.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资金博弈的指标图
 */
public class CapitalFlowChart extends BaseIndicatorChart<Period.Candle> {

    /**
     * Divisor for every stat, taken from data.x; while it stays 0, setPoints builds nothing.
     */
    private double mLastValue = 0;
    /**
     * Per-tier stats keyed by Level2.count and looked up with Period.Candle.type; a later quote
     * with the same count replaces the earlier entry.
     */
    private SparseArray<StatsItem> mStats = new SparseArray<>();

    public CapitalFlowChart(Context context, AbstractChartRenderer.Callback callback) {
        super(context, callback, 0);
    }

    /**
     * Rebuilds the items only when data.x changes; the new value becomes the base that setPoints
     * divides by.
     */
    @Override
    public boolean updateData(UPMarketData data) {
        super.updateData(data);
        // Values that NumberComparator judges equal return false and skip the rebuild, though
        // super.updateData has already run.
        if (!NumberComparator.isEqual(data.x, mLastValue)) {
            mLastValue = data.x;
            // Rebuilds the stats from the base class's points list using the new divisor;
            // setPoints also calls onReset, so the range follows.
            setPoints(points, getColumnCount());
            return true;
        }
        return false;
    }

    @Override
    public void onQuotesAppended(int allColumns, List<Period> periods) {
        super.onQuotesAppended(allColumns, periods);
        // The candle list is rebuilt from scratch on every append: null periods and periods
        // without candles add nothing, and the rest add their candles in order.
        mItems.clear();
        if (periods != null) {
            for (Period p : periods) {
                if (p == null) {
                    continue;
                }
                if (p.items != null && p.items.length > 0) {
                    mItems.addAll(Arrays.asList(p.items));
                }
            }
        }
        trimItems(30);
    }

    @Override
    public void onReset() {
        // Any stat value replaces these sentinels; if no candle has stats under its type they
        // survive, and the range collapses to 0..0.
        double maxValue = -Double.MAX_VALUE;
        double minValue = Double.MAX_VALUE;
        for (int i = 0; i < mItems.size(); i++) {
            Period.Candle item = mItems.get(i);
            if (item != null) {
                StatsItem statsItem = mStats.get(item.type);
                if (statsItem != null) {
                    maxValue = NumberComparator.max(maxValue, new double[]{statsItem.superLarge, statsItem.large, statsItem.medium, statsItem.small});
                    minValue = NumberComparator.min(minValue, statsItem.superLarge, statsItem.large, statsItem.medium, statsItem.small);
                }
            }
        }
        if (maxValue == -Double.MAX_VALUE || minValue == Double.MAX_VALUE) {
            mMaxValue = mMinValue = 0;
        } else {
            mMaxValue = maxValue;
            mMinValue = minValue;
        }
        // Also copied into the base class fields, so both pairs hold the same range.
        this.maxValue = mMaxValue;
        this.minValue = mMinValue;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float stepWidth = getStepWidth(width);
        double scale = scaleValue(height);
        drawGrid(canvas, paint, width, height);
        drawLines(canvas, paint, stepWidth, scale);
    }

    @Override
    public String formatValue(float y, int height) {
        // Maps a y offset linearly from the max at the top to the min at the bottom: with max 10,
        // min -2, height 120 and y 30, the label is 10 - 12 * 30 / 120 = 7.
        return NumberFormatter.format(mMaxValue - (mMaxValue - mMinValue) * y / height, callback.getPrecise());
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        drawMarkers(canvas, paint, width);
        drawValues(canvas, paint, height);
    }

    private void drawValues(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ChartColors.getTextSize(mContext));
        paint.setColor(mStyle.getTextColor(mContext));
        // The digit's bounds give the text height, so the max label's baseline sits one text
        // height plus padding below the top, and the min label's baseline sits padding above the
        // bottom.
        paint.getTextBounds("0", 0, 1, TextMeasureCache.RECT);
        int padding = ChartColors.getTextPadding(mContext);
        canvas.drawText(NumberFormatter.format(mMaxValue, callback.getPrecise()), padding, TextMeasureCache.RECT.height() +  padding, paint);
        canvas.drawText(NumberFormatter.format(mMinValue, callback.getPrecise()), padding, height - padding, paint);
    }

    private void drawMarkers(Canvas canvas, Paint paint, int xIndex) {
        // Shows the four stats of the candle findItemAt returns for the given index; each value
        // becomes "--" when there is no candle or no stats under its type, and texts and colours
        // follow the same tier order.
        Period.Candle item = findItemAt(mItems, xIndex);
        StatsItem statsItem = item == null ? null : mStats.get(item.type);
        String superText = statsItem == null ? "--" : NumberFormatter.format(statsItem.superLarge, callback.getPrecise());
        String bigText = statsItem == null ? "--" : NumberFormatter.format(statsItem.large, callback.getPrecise());
        String midText = statsItem == null ? "--" : NumberFormatter.format(statsItem.medium, callback.getPrecise());
        String smallText = statsItem == null ? "--" : NumberFormatter.format(statsItem.small, callback.getPrecise());

        String capSuperText = mContext.getString(R.string.up_marketui_sdk_zjby_super_title, superText);
        String capBigText = mContext.getString(R.string.up_marketui_sdk_zjby_big_title, bigText);
        String capMidText = mContext.getString(R.string.up_marketui_sdk_zjby_mid_title, midText);
        String capSmallText = mContext.getString(R.string.up_marketui_sdk_zjby_small_title, smallText);
        String[] texts = new String[] {capSuperText, capBigText, capMidText, capSmallText};
        int[] colors = new int[] {mStyle.getSuperLargeColor(mContext), mStyle.getLargeColor(mContext), mStyle.getMediumColor(mContext), mStyle.getSmallColor(mContext)};
        super.drawTexts(canvas, paint, texts, colors);
    }

    @Override
    public void setPoints(List<Level2> quotes, int count) {
        super.setPoints(quotes, count);

        // A null list or a zero divisor returns before mStats is cleared, so the previous stats
        // and range stay in place.
        if (quotes==null || mLastValue==0){
            return;
        }
        mStats.clear();
        ArrayList<Double> superPoints = new ArrayList<>();
        ArrayList<Double> bigPoints = new ArrayList<>();
        ArrayList<Double> midPoints = new ArrayList<>();
        ArrayList<Double> smallPoints = new ArrayList<>();
        for (int i=0;i<quotes.size();i++) {
            Level2 quote = quotes.get(i);
            if (quote.fundFlow != null) {
                // Net flow of a tier as a percentage of the divisor: superBuy 500, superSell 200
                // and mLastValue 10000 give 300 * 100 / 10000 = 3.0.
                superPoints.add((quote.fundFlow.superBuy - quote.fundFlow.superSell) * 100.0 / mLastValue);

                bigPoints.add((quote.fundFlow.bigBuy - quote.fundFlow.bigSell) * 100.0 / mLastValue);

                midPoints.add((quote.fundFlow.mediumBuy - quote.fundFlow.mediumSell) * 100.0 / mLastValue);

                smallPoints.add((quote.fundFlow.smallBuy - quote.fundFlow.smallSell) * 100.0 / mLastValue);

                // Each list grows by one entry per quote with fundFlow, and IndicatorMath.sum is
                // given the whole length, so the stat stored for this quote draws on it and on
                // every earlier such quote.
                double superLarge = IndicatorMath.sum(superPoints, superPoints.size());
                double large = IndicatorMath.sum(bigPoints, bigPoints.size());
                double medium = IndicatorMath.sum(midPoints, midPoints.size());
                double small = IndicatorMath.sum(smallPoints, smallPoints.size());

                mStats.put(quote.count, new StatsItem(superLarge, large, medium, small));
            }
        }
        // Recomputes the vertical range now that the stats have changed.
        onReset();

    }

    private void drawLines(Canvas canvas, Paint paint, float stepWidth, double scale) {
        PointF firstSuperPointF = new PointF();
        PointF firstLargePointF = new PointF();
        PointF firstMediumPointF = new PointF();
        PointF firstSmallPointF = new PointF();

        boolean first = true;
        paint.setStrokeWidth(3);
        for (int i = 0; i < mItems.size(); i++) {
            Period.Candle candle = mItems.get(i);
            if (candle == null) {
                continue;
            }
            StatsItem item = mStats.get(candle.type);
            if (item == null) {
                continue;
            }

            // Each value maps to y by its distance below the max, times the scale from scaleValue,
            // so the max itself lands at y 0.
            float superY = (float) (scale * (mMaxValue - item.superLarge));
            float largeY = (float) (scale * (mMaxValue - item.large));
            float mediumY = (float) (scale * (mMaxValue - item.medium));
            float smallY = (float) (scale * (mMaxValue - item.small));

            // x comes from the candle's index in mItems, so a candle skipped for lacking stats
            // still keeps its slot empty.
            float x = getPaddingLeft() + i * stepWidth;

            // The first drawn candle only records its points; each later one draws a segment from
            // the previous drawn point in every tier colour, which also bridges over skipped
            // candles.
            if (first) {
                first = false;
            } else {
                paint.setColor(mStyle.getSuperLargeColor(mContext));
                canvas.drawLine(firstSuperPointF.x, firstSuperPointF.y, x, superY, paint);

                paint.setColor(mStyle.getLargeColor(mContext));
                canvas.drawLine(firstLargePointF.x, firstLargePointF.y, x, largeY, paint);

                paint.setColor(mStyle.getMediumColor(mContext));
                canvas.drawLine(firstMediumPointF.x, firstMediumPointF.y, x, mediumY, paint);

                paint.setColor(mStyle.getSmallColor(mContext));
                canvas.drawLine(firstSmallPointF.x, firstSmallPointF.y, x, smallY, paint);
            }

            firstSuperPointF.set(x,superY);
            firstLargePointF.set(x, largeY);
            firstMediumPointF.set(x, mediumY);
            firstSmallPointF.set(x, smallY);
        }
    }

    @Override
    public int getDataCount() {
        return 115;
    }

    /**
     * Holds the four tier values built in setPoints for one quote count.
     */
    final class StatsItem {
        double superLarge;
        double large;
        double medium;
        double small;

        StatsItem(double superLarge, double large, double medium, double small) {
            this.superLarge = superLarge;
            this.large = large;
            this.medium = medium;
            this.small = small;
        }
    }
}
