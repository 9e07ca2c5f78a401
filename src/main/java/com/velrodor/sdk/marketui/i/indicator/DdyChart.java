/*
 * Intraday DDY panel with the same flow as the DDX panel: candles from onQuotesAppended set the x
 * positions, setPoints computes a value and average for each Level2 time, onReset sets the range
 * and drawBackground draws the bars and the average line. The value combines buy amounts with buy
 * and sell order counts and is divided by the previous close, so updateData reruns setPoints when
 * that close changes. drawMain draws the titles and the max/min labels.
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
 * DDY图表
 *
 */
public final class DdyChart extends BaseIndicatorChart<Period.Candle> {
    /**
     * Computed DDY value and average for each Level2 time; drawing looks them up by candle time.
     */
    private SparseArray<DdyValue> valueById = new SparseArray<>();
    /**
     * Previous close used as divisor; while it is 0.0, setPoints returns before any value is
     * computed.
     */
    private double prevClose = 0.0;

    public DdyChart(Context context, Callback callback) {
        super(context, callback, 0);
    }

    @Override
    public boolean updateData(UPMarketData data) {
        super.updateData(data);

        // Values are recomputed only when the close really changes; the result of super.updateData
        // is not passed on.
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
        // Rebuilds items from scratch as the flattened candles of all non-null quotes, in quote
        // order.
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
        // Runs after the flattening, as setPoints does after its pass, so items are cut the same
        // way whichever arrives last.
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
            DdyValue value = valueById.get(item.time);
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
        return 106;
    }

    private void drawTitles(Canvas canvas, Paint paint, int width) {
        // The candle comes from findItemAt at this width; with no matching value both texts show
        // "--".
        Period.Candle item = findItemAt(items, width);
        DdyValue value = item == null ? null : valueById.get(item.time);
        super.drawTexts(canvas, paint, new String[] {
                "DDY:" + ((value == null) ? "--" : NumberFormatter.format(value.value, callback.getPrecise())),
                context.getString(R.string.up_marketui_sdk_ddy_title, value != null ? NumberFormatter.format(value.average, callback.getPrecise()) : "--"),
        }, new int[] { theme.getTitleColor(context), theme.getAverageLineColor(context) });
    }

    private void drawValues(Canvas canvas, Paint paint, int height) {
        paint.setTextSize(ChartColors.getAxisTextSize(context));
        paint.setColor(theme.getAxisTextColor(context));

        // Measures "0" so the max text's baseline sits one text height plus the margin below the
        // top.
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
            // Records missing either the amounts or the order counts are skipped entirely and add
            // nothing to the average.
            if (null == item.amounts || null == item.orderCounts) {
                continue;
            }

            double totalBuy = item.amounts.superBuy + item.amounts.bigBuy + item.amounts.mediumBuy + item.amounts.smallBuy;

            // Despite its name, totalSell sums the four buy order counts, while totalBuy2 sums the
            // four sell order counts.
            double totalSell = item.orderCounts.superBuy + item.orderCounts.bigBuy + item.orderCounts.mediumBuy + item.orderCounts.smallBuy;
            double totalBuy2 = item.orderCounts.superSell + item.orderCounts.bigSell + item.orderCounts.mediumSell + item.orderCounts.smallSell;

            value = 0.0;
            // Guards the division when both count sums are zero; the value then stays 0.0.
            // Example: totalBuy 1000 and previous close 10 give 10000; totalBuy2 60 and totalSell
            // 40 give a ratio of 0.2, so the value is 2000.
            if (totalBuy2 + totalSell != 0.0) {
                value = (totalBuy2 - totalSell) / (totalBuy2 + totalSell) * (totalBuy * 100.0 / prevClose);
            }
            values.add(value);
            // The average covers every value collected so far in this pass, not a fixed window.
            average = IndicatorMath.average(values, values.size());
            valueById.put(item.time, new DdyValue(value, average));
        }
        trimItems(30);
        onReset();
    }

    private void drawBars(Canvas canvas, Paint paint, float step, double scale) {
        // Bars start at the zero line top and extend by value × scale, up for positive values and
        // down for negative ones. The average is drawn as a polyline through consecutive candles
        // that have values; x comes from the list index, so missing values leave a horizontal gap.
        PointF prev = new PointF();
        boolean drawLine = false;
        float x;
        float y1;
        float y2;
        DdyValue value;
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

            // With y1 at 0 the bar has no length, so a 1-pixel flat-colored tick shows the zero
            // value.
            if (top - (top - y1) == 0) {
                paint.setColor(ColorPalette.getFlatColor(context));
                canvas.drawLine(x, top, x, top - y1 + 1, paint);
            }

            // A segment needs a previous point; the first plotted candle only seeds prev.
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
     * Value and average for one time, filled by setPoints and read by the drawing code.
     */
    final class DdyValue {
        double value;
        double average;

        DdyValue(double value, double average) {
            this.value = value;
            this.average = average;
        }
    }
}
