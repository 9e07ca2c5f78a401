/*
 * Intraday DDX panel built on BaseIndicatorChart. onQuotesAppended flattens the candles of every
 * quote into items, setPoints turns each Level2 record into a DDX value and its average keyed by
 * time, and onReset derives the value range from both. updateData reruns setPoints when the
 * previous close changes, because every value is divided by it. drawBackground draws the grid,
 * bars and average line; drawMain draws the title texts and the max/min axis values.
 */
package com.velrodor.sdk.marketui.i.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.SparseArray;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DDX图表
 *
 */
public final class DdxChart extends BaseIndicatorChart<Period.Candle> {
    /**
     * DDX value and average per Level2 time; candles are matched to it through item.time.
     */
    private SparseArray<DdxValue> valueById = new SparseArray<>();
    /**
     * Divisor for every value; 0.0 until updateData supplies one, and setPoints computes nothing
     * while it stays 0.0.
     */
    private double prevClose = 0.0;

    public DdxChart(Context context, Callback callback) {
        super(context, callback, 0);
    }

    @Override
    public boolean updateData(UPMarketData data) {
        super.updateData(data);

        // Only a change of previous close recomputes values and returns true; when it is unchanged
        // false is returned, whatever super.updateData reported.
        if (!NumberComparator.isEqual(data.prevClose, prevClose)) {
            prevClose = data.prevClose;
            setPoints(points, getColumnCount());
            return true;
        }
        return false;
    }

    @Override
    public void onQuotesAppended(int total, List<Period> quotes) {
        super.onQuotesAppended(total, quotes);
        items.clear();
        if (null != quotes) {
            for (Period quote : quotes) {
                if (null == quote) {
                    continue;
                }
                if (null == quote.candles) {
                    continue;
                }
                if (quote.candles.length > 0) {
                    items.addAll(Arrays.asList(quote.candles));
                }
            }
        }
        // Applied both here and after setPoints, so the item list is cut the same way whichever
        // call arrives last.
        trimItems(30);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        final float step = getStepWidth(width);
        final double scale = scaleValue(height);

        drawGrid(canvas, paint, width, height);

        drawBars(canvas, paint, step, scale);
    }

    @Override
    public void onReset() {
        minValue = 0;
        maxValue = 0;
        for (int i = 0; i < items.size(); i++) {
            Period.Candle item = items.get(i);
            if (null == item) {
                continue;
            }
            DdxValue value = valueById.get(item.time);
            if (null == value) {
                continue;
            }
            maxValue = NumberComparator.max(maxValue, new double[] {value.value, value.average});
            minValue = NumberComparator.min(minValue, value.value, value.average);
        }
    }

    @Override
    public String formatValue(float y, int height) {
        double value = maxValue - (maxValue - minValue) * y / height;
        return NumberFormatter.format(value, callback.getPrecise());
    }

    @Override
    public int getDataCount() {
        return 105;
    }

    /**
     * Shows the value and average of the candle findItemAt picks for this width, or "--" for both
     * when that candle has no computed value.
     */
    private void drawTitles(Canvas canvas, Paint paint, int width) {
        Period.Candle item = findItemAt(items, width);
        DdxValue value = item == null ? null : valueById.get(item.time);
        super.drawTexts(canvas, paint, new String[] {
                "DDX:" + ((value == null) ? "--" : NumberFormatter.format(value.value, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_ddx_title, value != null ? NumberFormatter.format(value.average, callback.getPrecise()) : "--"),
        }, new int[] { theme.getTitleColor(context), theme.getAverageLineColor(context) });
    }

    private void drawValues(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ChartColors.getAxisTextSize(context));
        paint.setColor(theme.getAxisTextColor(context));

        // The height of "0" places the max label's baseline so the text sits a margin below the
        // top edge; the min label's baseline sits a margin above the bottom.
        paint.getTextBounds("0", 0, 1, TextMeasureCache.textBounds);

        final int top = ChartColors.getAxisTextMargin(context);

        canvas.drawText(NumberFormatter.format(maxValue, callback.getPrecise()), top, top + TextMeasureCache.textBounds.height(), paint);
        canvas.drawText(NumberFormatter.format(minValue, callback.getPrecise()), top, height - top, paint);
    }

    @Override
    public void setPoints(List<Level2> points, int dataCount) {
        super.setPoints(points, dataCount);

        if (null == points || prevClose == 0.0) {
            return;
        }

        valueById.clear();

        double value;
        double average;
        List<Double> values = new ArrayList<>();
        for (Level2 item : points) {
            if (null == item.amounts) {
                continue;
            }

            // Example: superBuy 500, bigBuy 300, superSell 200, bigSell 100 and previous close 10
            // give (800 - 300) × 100 / 10 = 5000.
            value = (item.amounts.superBuy + item.amounts.bigBuy - item.amounts.superSell - item.amounts.bigSell) * 100.0 / prevClose;
            values.add(value);
            // The average is taken over the whole list collected so far, in the order the points
            // arrive; a later record with the same time overwrites the earlier entry.
            average = IndicatorMath.average(values, values.size());
            valueById.put(item.time, new DdxValue(value, average));
        }
        trimItems(30);
        onReset();
    }

    /**
     * Draws one bar per candle from the zero line and connects consecutive averages. top is the y
     * of zero: max 10, min -5 and scale 10 put it at 100, so a value of 4 draws from 100 up to 60
     * and negative values go down. The x position uses the list index, so candles without values
     * leave gaps while the average line joins across them.
     */
    private void drawBars(Canvas canvas, Paint paint, float step, double scale) {
        PointF prev = new PointF();
        boolean drawLine = false;
        float x;
        float y1;
        float y2;
        DdxValue value;
        final float top = (float) ((maxValue - Math.max(minValue, 0.0)) * scale);
        paint.setStrokeWidth(3);
        for (int i = 0; i < items.size(); i++) {
            Period.Candle item = items.get(i);
            if (null == item) {
                continue;
            }
            value = valueById.get(item.time);
            if (null == value) {
                continue;
            }
            y1 = (float) (value.value * scale);
            y2 = (float) (value.average * scale);
            x = getPaddingLeft() + i * step;

            paint.setColor(ColorPalette.getValueColor(context, value.value));
            canvas.drawLine(x, top, x, top - y1, paint);

            // A zero value draws no visible bar, so a 1-pixel tick in the flat color marks it.
            if (top - (top - y1) == 0) {
                paint.setColor(ColorPalette.getFlatColor(context));
                canvas.drawLine(x, top, x, top - y1 + 1, paint);
            }

            // The first point has no predecessor; it only sets prev for the next segment.
            if (drawLine) {
                paint.setColor(theme.getAverageLineColor(context));
                canvas.drawLine(prev.x, prev.y, x, top - y2, paint);
            } else {
                drawLine = true;
            }
            prev.set(x, top - y2);
        }
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        drawTitles(canvas, paint, width);
        drawValues(canvas, paint, height);
    }

    /**
     * Pair of values kept per time: the raw indicator value and its average.
     */
    final class DdxValue {
        double value;
        double average;

        DdxValue(double value, double average) {
            this.value = value;
            this.average = average;
        }
    }
}
