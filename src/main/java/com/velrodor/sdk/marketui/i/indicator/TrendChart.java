/*
 * Draws a price trend chart with an overlay series. The main line and its gradient-filled area
 * come from each candle's open, a second line comes from each candle's high, and there are
 * auction-price marks and indicator plots. onQuotesAppended builds the main points through
 * buildPoints and sets maxValue/minValue symmetrically around the base price. onQuotesUpdated
 * builds the overlay points and can widen the shared percent range. onBatchUpdated collects
 * auction prices and re-runs the append path when they fall outside the range. The draw methods
 * map each value to a pixel row as (maxValue - value) * stepValue, so every range change must
 * happen before drawing.
 */
package com.velrodor.sdk.marketui.i.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.ChartIndicator;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.chart.render.ChartCallback;
import com.velrodor.sdk.marketui.chart.PointInfo;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.List;

public final class TrendChart extends BaseIndicatorChart<TrendChart.TrendPoint> {

    /**
     * Indicator plots fed by appended quotes and packets. They also widen the value range through
     * getRange. The list is cleared in the constructor.
     */
    private final ArrayList<ChartIndicator> indicators = new ArrayList<>();
    /**
     * Points of the overlay series built by onQuotesUpdated. drawSecondaryLine draws them against
     * its own secondMax/secondMin scale.
     */
    private List<TrendPoint> secondPoints = new ArrayList<>();

    /**
     * Base price of the main series: the last quote's price as returned by buildPoints. It is the
     * reference for maxRate/minRate and for rebuilding maxValue/minValue from rates.
     */
    private double baseValue;
    private double maxRate, minRate; // 最大、最小涨跌幅
    /**
     * The sentinels keep the overlay comparison in onQuotesAppended false until onQuotesUpdated
     * computes real overlay rates.
     */
    private double secondMaxRate = -Double.MAX_VALUE, secondMinRate = Double.MAX_VALUE; // 叠加线最大、最小涨跌幅
    /**
     * Overlay scale bounds: the combined main/overlay rate range applied to the overlay's own base
     * price.
     */
    private double secondMin, secondMax;
    /**
     * Extremes of the auction records in the latest Batch. The sentinels leave Math.max/Math.min
     * unchanged when no record matches.
     */
    private double auctionHigh = -Double.MAX_VALUE, auctionLow = Double.MAX_VALUE;

    /**
     * Pixels by which the centre "0.00%" label is moved left from the right edge. No other label
     * uses it.
     */
    private int labelOffset = 0;

    public TrendChart(Context context, Callback callback, int flags) {
        super(context, callback, flags);
        resetIndicators();
    }

    @Override
    public boolean isOverlayMode() {
        return true;
    }

    @Override
    public int getDataCount() {
        return 1;
    }

    @Override
    public boolean isLeftAxisVisible() {
        return true;
    }

    /**
     * 设置标签的偏移量，基于右边
     */
    public void setLabelOffset(int labelOffset) {
        this.labelOffset = labelOffset;
    }

    /**
     * Sets the same offset as setLabelOffset.
     */
    public void setYCenterTextRightMargin(int margin) {
        setLabelOffset(margin);
    }


    @Override
    public String formatItemLabel(final TrendPoint item) {
        return item != null ? IndicatorNames.nameOf(item.type) : "--";
    }

    @Override
    public String formatItemTip(final TrendPoint item) {
        // Falls back to the literal "0.00" rather than formatting zero when there is no item.
        return (item != null) ? NumberFormatter.format(item.open, callback.getPrecise()) : "0.00";
    }

    @Override
    public String formatValue(final float y, final int height) {
        // Inverts the vertical mapping linearly: y = 0 gives maxValue and y = height gives
        // minValue. For example, max 10.5, min 9.5, height 100 and y 25 give 10.25.
        return NumberFormatter.format(maxValue - (maxValue - minValue) * y / height, callback.getPrecise());
    }

    @Override
    public int drawVolumeLabel(Canvas canvas, Paint paint) {
        // When volume display is on, draws the auction label instead of the base label and reports
        // the left padding as the horizontal space used.
        if (isVolumeShown()) {
            final String label = context.getString(R.string.up_marketui_sdk_index_show_auction);
            paint.setTextSize(ChartColors.getAuctionTextSize(context));
            final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            paint.getTextBounds(label, 0, label.length(), TextMeasureCache.measure);
            // Half of the vertical room left in bounds after the font's ascent-to-descent span.
            // The text baseline is placed from this so the label sits centred above the origin.
            final int yOffset = (bounds.height() - fm.bottom + fm.top) / 2;
            paint.setColor(style.getAuctionLabelColor(context));
            canvas.drawText(label, 0, -yOffset - fm.bottom, paint);
            return getPaddingLeft();
        } else {
            return super.drawVolumeLabel(canvas, paint);
        }
    }

    @Override
    public void trimItems(final int limit) {
        // Trims the indicators only when the keep-last flag is set. buildPoints calls this with a
        // limit of 30 after appending.
        if (isFlagKeepLast()) {
            for (final ChartIndicator indicator : indicators) {
                indicator.trim(limit);
            }
        }
    }

    @Override
    public void onQuotesAppended(final int count, final List<Period> quotes) {
        super.onQuotesAppended(count, quotes);
        buildLabels(quotes);

        // The old bounds are kept so the callback is notified only when the final range really
        // differs.
        final double oldMaxValue = maxValue, oldMinValue = minValue;
        final Object[] pointsResult = buildPoints(count, quotes, true, false);
        final List<TrendPoint> points = (List<TrendPoint>) pointsResult[0];
        final double max = (Double) pointsResult[1];
        final double min = (Double) pointsResult[2];
        baseValue = (Double) pointsResult[3];

        items.clear();
        items.addAll(points);
        maxValue = max;
        minValue = min;
        // With a zero base the rates keep their previous values, because dividing would give
        // infinity or NaN.
        if (baseValue != 0) {
            maxRate = (max - baseValue) / baseValue;
            minRate = (min - baseValue) / baseValue;
        }
        // Auction extremes widen the price bounds but not the rates.
        maxValue = Math.max(auctionHigh, maxValue);
        minValue = Math.min(auctionLow, minValue);

        // If the overlay exceeds the main range on either side, both rates are taken from the
        // overlay and the price bounds are rebuilt from them. For example, with base 10 and
        // secondMaxRate 0.08, maxValue becomes 10.8.
        if (secondMaxRate > maxRate || secondMinRate < minRate) {
            maxRate = secondMaxRate;
            minRate = secondMinRate;
            if (baseValue != 0) {
                maxValue = (maxRate + 1) * baseValue;
                minValue = (minRate + 1) * baseValue;
            }
        }

        // Compares with NumberComparator's default tolerance, so tiny floating-point drift does
        // not trigger a redraw callback.
        if (!NumberComparator.equal(oldMaxValue, maxValue) || !NumberComparator.equal(oldMinValue, minValue)) {
            callback.onMaxMinChanged(maxValue, minValue, 0);
        }
    }

    @Override
    public void onQuotesUpdated(final List<Period> quotes) {
        if (quotes == null) {
            return;
        }
        // Builds the overlay series without touching the indicators (needIndicator false).
        // needExtra true skips the auction and marketData bounds. The local baseValue is the
        // overlay's own base and shadows the field.
        final Object[] pointsResult = buildPoints(count, quotes, false, true);
        final List<TrendPoint> points = (List<TrendPoint>) pointsResult[0];
        final double max = (Double) pointsResult[1];
        final double min = (Double) pointsResult[2];
        final double baseValue = (Double) pointsResult[3];

        secondPoints.clear();
        secondPoints.addAll(points);
        secondMax = max;
        secondMin = min;
        // Overlay rates are relative to the overlay base. The combined rate range is applied to
        // that base, so both lines share one percent scale. For example, overlay base 20 with a
        // combined max rate 0.05 gives secondMax 21.
        if (baseValue != 0) {
            secondMaxRate = (max - baseValue) / baseValue;
            secondMinRate = (min - baseValue) / baseValue;
            final double tmpMaxRate = Math.max(maxRate, secondMaxRate);
            final double tmpMinRate = Math.min(minRate, secondMinRate);
            secondMax = (tmpMaxRate + 1) * baseValue;
            secondMin = (tmpMinRate + 1) * baseValue;

            // A wider overlay range also widens the main chart. The main bounds are rebuilt on the
            // main base price and reported to the callback.
            if (tmpMaxRate > maxRate || tmpMinRate < minRate) {
                maxRate = tmpMaxRate;
                minRate = tmpMinRate;
                if (this.baseValue != 0) {
                    maxValue = (maxRate + 1) * this.baseValue;
                    minValue = (minRate + 1) * this.baseValue;
                    callback.onMaxMinChanged(maxValue, minValue, 0);
                }
            }
        }

        if (quotes == null) {
            onQuotesAppended(count, this.quotes);
        }
    }

    @Override
    public boolean onPacketsUpdated(final int count, final List<Packet> packets) {
        // Indicators receive the packets only when the base class accepted them. A false return is
        // passed back unchanged.
        if (!super.onPacketsUpdated(count, packets)) {
            return false;
        }
        for (final ChartIndicator indicator : indicators) {
            indicator.updateTicks(packets);
        }
        return true;
    }

    @Override
    public void onBatchUpdated(final Batch priceInfo) {
        super.onBatchUpdated(priceInfo);
        // Rescans all records on every batch, so old auction extremes are replaced, not
        // accumulated.
        if (priceInfo != null && priceInfo.records != null) {
            double newAuctionHigh = -Double.MAX_VALUE;
            double newAuctionLow = Double.MAX_VALUE;
            for (int i = 0; i < priceInfo.records.size(); i++) {
                final Batch.Record r = priceInfo.records.get(i);
                // Only records whose kind lies in the inclusive range 555 to 565 count as auction
                // prices. drawAuctionMarks uses the same range.
                if (r.kind >= 555 && r.kind <= 565) {
                    newAuctionHigh = Math.max(newAuctionHigh, r.price);
                    newAuctionLow = Math.min(newAuctionLow, r.price);
                }
            }
            auctionHigh = newAuctionHigh;
            auctionLow = newAuctionLow;
            // If an auction price falls outside the current range, the append path is re-run with
            // the current quotes. buildPoints then folds the new auctionHigh/auctionLow into the
            // symmetric bounds.
            if (auctionHigh > maxValue || auctionLow < minValue) {
                maxValue = Math.max(auctionHigh, maxValue);
                minValue = Math.min(auctionLow, minValue);
                onQuotesAppended(count, quotes);
            }
        }
    }

    @Override
    public void drawBackground(final Canvas canvas, final Paint paint, final int width, final int height) {
        // stepWidth and stepValue are computed once here, so every layer below uses the same
        // scale.
        final float stepWidth = getStepWidth(width);
        final double stepValue = scaleValue(height);
        drawGrid(canvas, paint, width, height);
        drawMiddleLine(canvas, paint, width, height);

        // Layers are drawn in order, so later ones cover earlier ones. The overlay line comes last
        // and sits on top.
        if (isCrossShown()) {
            drawTrendLine(canvas, paint, stepWidth, stepValue);
        }
        if (isPriceShown()) {
            drawArea(canvas, paint, stepWidth, stepValue, height);
        }
        if (isVolumeShown()) {
            drawAuctionMarks(canvas, paint, stepValue, height);
        }
        if (isFlagShowLine()) {
            drawPriceLine(canvas, paint, stepValue, width, height);
        }
        for (final ChartIndicator indicator : indicators) {
            indicator.draw(canvas, paint, stepWidth, stepValue, width, height);
        }
        drawSecondaryLine(canvas, paint, stepWidth, height);
        // Restores full opacity, because the layers above may leave the shared paint translucent.
        paint.setAlpha(255);
    }

    @Override
    public void drawMain(final Canvas canvas, final Paint paint, final int selectedItem, final int height) {
        // The label box is drawn only when the no-axis flag is set. Its width is stored in
        // labelWidth.
        if (isFlagNoAxis()) {
            labelWidth = drawLabelBox(canvas, paint, formatItemLabel(findItemAt(items, selectedItem)));
        }
        drawTopLabels(canvas, paint, selectedItem);
        drawAxisLabels(canvas, paint, selectedItem, height);
        drawMarkers(canvas, paint, selectedItem);
    }

    @Override
    public PointInfo getItemInfo(final int itemIndex) {
        final TrendPoint item = findItemAt(items, itemIndex);
        if (item == null) {
            return null;
        }
        // The closed flag decides whether volume and low go into the closed* fields or the regular
        // fields of PointInfo.
        final PointInfo info = new PointInfo(false);
        info.group = (marketData != null) ? marketData.group : 0;
        info.precise = callback.getPrecise();
        info.count = item.count;
        info.type = item.type;
        info.closed = item.closed;
        info.prevClose = item.prevClose;
        if (info.closed) {
            info.closedVolume = item.volume;
            info.closedLow = item.low;
        } else {
            info.volume = item.volume;
            info.low = item.low;
        }
        info.open = item.open;
        info.high = item.high;
        // Change and ratio are measured from the candle's own prevClose; ratio is zero when
        // prevClose is zero. For example, open 10.2 and prevClose 10 give change 0.2 and ratio
        // 0.02.
        info.change = item.open - item.prevClose;
        info.ratio = (info.prevClose != 0) ? info.change / info.prevClose : 0;
        return info;
    }

    private void resetIndicators() {
        indicators.clear();
    }

    /**
     * Returns {points, max, min, base price}, with the numbers boxed as Double. The bounds are
     * made symmetric around the base price.
     */
    private Object[] buildPoints(final int count, final List<Period> quotes, final boolean needIndicator, boolean needExtra) {

        final List<TrendPoint> result = new ArrayList<>();
        // prevClose starts from marketData.open but is replaced by each quote's price. The last
        // quote's price becomes the returned base.
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, prevClose = marketData != null ? marketData.open : 0.0;

        // Ends up as the kind of the last quote that has candles. It is compared with
        // marketData.extraFlagA when wide is set.
        int maxInFlagA = 0;

        if (quotes != null) {
            boolean firstPoint;
            for (final Period quote : quotes) {
                // Marks the first candle of each quote. The line drawers use it to break the line
                // between quotes.
                firstPoint = true;
                prevClose = quote.price;
                if (quote.items == null) {
                    continue;
                }
                maxInFlagA = quote.kind;
                for (final Period.Candle item : quote.items) {
                    final TrendPoint point = new TrendPoint();
                    point.first = firstPoint;
                    point.count = item.count;
                    point.type = item.type;
                    point.closed = item.closed;
                    point.volume = item.volume;
                    point.low = item.low;
                    point.open = item.open;
                    point.high = item.high;
                    point.prevClose = prevClose;
                    point.change = item.open - prevClose;
                    point.ratio = (prevClose != 0) ? point.change / prevClose : 0.0;
                    result.add(point);
                    max = Math.max(max, item.open);
                    min = Math.min(min, item.open);
                    // The high value joins the range only when cross display is on and the high is
                    // nonzero, matching when drawTrendLine draws it.
                    if (isCrossShown() && item.high != 0) {
                        max = Math.max(max, item.high);
                        min = Math.min(min, item.high);
                    }
                    firstPoint = false;
                }
            }
        }

        if (needIndicator) {
            for (final ChartIndicator indicator : indicators) {
                indicator.appendQuotes(count, quotes);
            }
            trimItems(30);

            for (final ChartIndicator indicator : indicators) {
                final ChartIndicator.ValueRange range = indicator.getRange();
                if (range != null) {
                    max = Math.max(max, range.max);
                    min = Math.min(min, range.min);
                }
            }
        }

        // Only the main series folds in auction extremes and marketData.lowPrice (upper bound) and
        // closePrice (lower bound). Both prices must be nonzero, and when wide is set extraFlagA
        // must equal maxInFlagA.
        if (!needExtra) {
            max = Math.max(auctionHigh, max);
            min = Math.min(auctionLow, min);
            if (this.marketData != null) {
                if (this.marketData.lowPrice != 0.0 && this.marketData.closePrice != 0.0
                        && (!wide || this.marketData.extraFlagA == maxInFlagA)){
                    max = Math.max(marketData.lowPrice, max);
                    min = Math.min(marketData.closePrice, min);
                }
            }
        }

        // With no points and no other bounds, both limits collapse onto the base price. The
        // equal-bounds step below then widens them.
        if (max == -Double.MAX_VALUE || min == Double.MAX_VALUE) {
            max = min = prevClose;
        }
        // 以基准价为中心对称扩展上下限
        max = Math.max(Math.abs(max - prevClose), Math.abs(prevClose - min));
        min = max;
        max += prevClose;
        min = prevClose - min;

        // Bounds equal at the display precision would give a zero span, so they are forced to
        // about ±0.05 around the base (float literals widened to double).
        if (NumberComparator.equal(max, min, callback.getPrecise())) {
            max = prevClose + 0.05f;
            min = prevClose - 0.05f;
        }
        return new Object[] {
                result, max, min, prevClose
        };
    }

    private void drawTopLabels(final Canvas canvas, final Paint paint, final int selectedItem) {
        // The first indicator that returns a draw for the selected index supplies the texts and
        // colours. Otherwise the chart's own price labels are used.
        final int selectedIndex = indexOfItem(items, selectedItem);
        ChartIndicator.IndicatorDraw draw = null;
        for (final ChartIndicator indicator : indicators) {
            draw = indicator.findDraw(selectedIndex, callback.getPrecise());
            if (draw != null) {
                break;
            }
        }
        final String[] texts;
        final int[] colors;
        if (draw == null) {
            final TrendPoint item = selectedIndex >= 0 ? items.get(selectedIndex) : null;
            // With cross display on there are two texts: the high value under the average-price
            // title, then the open with its signed change and the ColorPalette.pick result.
            // Otherwise only the open is shown.
            if (isCrossShown()) {
                texts = new String[] {
                        context.getString(R.string.up_marketui_sdk_avg_price_title, (item == null) ? "--" : NumberFormatter.format(item.high, callback.getPrecise())),
                        context.getString(R.string.up_marketui_sdk_latest_price_title, (item != null) ? NumberFormatter.format(item.open, callback.getPrecise()) + " "
                                + NumberFormatter.format(item.change, callback.getPrecise(), true) + " "
                                + ColorPalette.pick(item.ratio, item.change, item.open) : "--")
                };
                colors = new int[] { style.getAvgLineColor(context), style.getPriceLineColor(context) };
            } else {
                texts = new String[] {
                        context.getString(R.string.up_marketui_sdk_now_price_title, (item != null) ? NumberFormatter.format(item.open, callback.getPrecise()) : "--")
                };
                colors = new int[] { style.getPriceLineColor(context) };
            }
        } else {
            texts = draw.texts;
            colors = draw.colors;
        }
        drawTexts(canvas, paint, texts, colors);
    }

    private void drawMiddleLine(final Canvas canvas, final Paint paint, final int width, final int height) {
        final float midHeight = height / 2f;

        paint.setColor(style.getMiddleLineColor(context));
        paint.setStrokeWidth(1);
        // Of the three candidate rows (top, centre, bottom), only i == 1 is drawn: one line at the
        // vertical centre across the full width.
        for (int i = 0; i < 3; i++) {
            final float y = i * midHeight;
            if (i <= 0 || i >= 2) {
                continue;
            }
            canvas.drawLine(0, y, getPaddingLeft() + width, y, paint);
        }
    }

    private void drawAxisLabels(final Canvas canvas, final Paint paint, final int width, final int height) {
        paint.setTextSize(ChartColors.getLabelTextSize(context));
        // The right side shows percent rates and the left side shows absolute prices. Both use the
        // max colour at the top and the min colour at the bottom.
        final String maxValue = NumberFormatter.formatPercent(maxRate, true);
        final String minValue = NumberFormatter.formatPercent(minRate, true);
        final float middleY = height / 2f;
        paint.getTextBounds(maxValue, 0, maxValue.length(), TextMeasureCache.measure);

        final int padding = ChartColors.getLabelPadding(context);
        paint.setColor(style.getMaxLabelColor(context));
        // Top labels sit one text height plus padding below the top. Bottom labels sit padding
        // above the bottom (middleY * 2 equals height).
        canvas.drawText(NumberFormatter.format(this.maxValue, callback.getPrecise()), padding + getPaddingLeft(), TextMeasureCache.measure.height() + padding, paint);
        canvas.drawText(maxValue, width - TextMeasureCache.measure.width() - padding, TextMeasureCache.measure.height() + padding, paint);

        paint.setColor(style.getMinLabelColor(context));
        canvas.drawText(NumberFormatter.format(this.minValue, callback.getPrecise()), padding + getPaddingLeft(), middleY * 2 - padding, paint);
        canvas.drawText(minValue, width - TextMeasureCache.measure.width() - padding, middleY * 2 - padding, paint);

        // Flag bit 0x100 adds a centre row: marketData.bidPrice2 on the left and "0.00%" on the
        // right, moved left by labelOffset.
        if (isFlagShowPercent() && this.marketData != null) {
            paint.setColor(style.getNormalTextColor(context));
            canvas.drawText(NumberFormatter.format(this.marketData.bidPrice2, callback.getPrecise()), padding + getPaddingLeft(), (TextMeasureCache.measure.height() + middleY * 2) / 2f, paint);

            final String value = "0.00%";
            paint.getTextBounds(value, 0, value.length(), TextMeasureCache.measure);

            canvas.drawText(value, width - TextMeasureCache.measure.width() - padding - this.labelOffset, (middleY * 2 + TextMeasureCache.measure.height()) / 2f, paint);
        }
    }

    private boolean isFlagShowPercent() {
        return (flags & 0x100) != 0;
    }

    /**
     * Draws the time labels in the time strip and a border line under it. Coordinates are relative
     * to chartRect.top.
     */
    private void drawMarkers(final Canvas canvas, final Paint paint, final int width) {
        if (timeLabels.isEmpty()) {
            return;
        }
        paint.setTextSize(ChartColors.getLabelTextSize(context));
        paint.setColor(style.getNormalTextColor(context));
        final String first = timeLabels.get(0);
        paint.getTextBounds(first, 0, first.length(), TextMeasureCache.measure);
        float x = getPaddingLeft();
        final Rect timeRect = this.timeRect;
        final float top = timeRect.top - chartRect.top;
        final float textOffset = (timeRect.height() + TextMeasureCache.measure.height()) / 2f;
        final int count = this.count;
        // With more than one day, the area after the left padding is split into count equal slots,
        // and each label is centred using the first label's width. For example, width 400, padding
        // 40 and count 4 give 90 px slots.
        if (count > 1) {
            // 多日走势：每日标签居中
            final float itemWidth = (float) (width - getPaddingLeft()) / count;
            final float itemPadding = (itemWidth - TextMeasureCache.measure.width()) / 2f;
            for (final String label : timeLabels) {
                canvas.drawText(label, x + itemPadding, top + textOffset, paint);
                x += itemWidth;
            }
        } else {
            getStepWidth(width);
            // For a single day only the first label (left-aligned at the padding) and the last
            // label (right-aligned 2 px from the edge) are drawn.
            for (int i = 0; i < timeLabels.size(); i++) {
                final String label = timeLabels.get(i);
                paint.getTextBounds(label, 0, label.length(), TextMeasureCache.measure);
                if (i == 0) {
                    canvas.drawText(label, getPaddingLeft(), top + textOffset, paint);
                } else if (i == timeLabels.size() - 1) {
                    canvas.drawText(label, width - TextMeasureCache.measure.width() - 2, top + textOffset, paint);
                }
            }
            // The auction time-range text is drawn at x = 0, inside the left padding where
            // drawAuctionMarks plots.
            if (isVolumeShown()) {
                canvas.drawText(context.getString(R.string.up_marketui_sdk_auction_time_rang), 0, top + textOffset, paint);
            }
        }
        paint.setColor(style.getBorderLineColor(context));
        paint.setStrokeWidth(1);
        final float left = timeRect.left;
        final int bottom = timeRect.bottom - chartRect.top;
        canvas.drawLine(left, bottom, timeRect.right, bottom, paint);
    }

    private void drawTrendLine(final Canvas canvas, final Paint paint, final float stepWidth, final double stepValue) {
        final PointF prevPoint = new PointF();
        float x = getPaddingLeft();
        // Becomes false at the start of each quote, so no segment joins two separate sessions.
        boolean startY = false;

        paint.setColor(style.getAvgLineColor(context));
        paint.setStrokeWidth(3);

        for (TrendPoint item : items) {
            if (item.first) {
                startY = false;
            }
            // Points with a zero high are skipped without breaking the line. The x position still
            // advances, so later points keep their slots.
            if (item.high != 0) {
                final float y = (float) ((maxValue - item.high) * stepValue);
                if (startY) {
                    canvas.drawLine(prevPoint.x, prevPoint.y, x, y, paint);
                }
                prevPoint.set(x, y);
                startY = true;
            }
            x += stepWidth;
        }
    }

    private void drawArea(final Canvas canvas, final Paint paint, final float stepWidth, final double stepValue, final int height) {
        final Path path = new Path();
        final PointF prevPoint = new PointF();
        float x = getPaddingLeft();

        paint.setColor(style.getPriceLineColor(context));
        paint.setStrokeWidth(2);

        // upperValues records each point's x and lowerValues its y. These are base-class lists
        // refilled on every draw.
        upperValues.clear();
        lowerValues.clear();
        final int count = items.size();
        float topY = Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            final TrendPoint item = items.get(i);
            final float y = (float) ((maxValue - item.open) * stepValue);
            topY = Math.min(topY, y);
            if (!item.first) {
                canvas.drawLine(prevPoint.x, prevPoint.y, x, y, paint);
            }
            prevPoint.set(x, y);
            upperValues.add(x);
            lowerValues.add(y);
            // The fill path starts at the bottom under the first point, follows the price line and
            // drops to the bottom under the last point before closing.
            if (i == 0) {
                path.moveTo(x, height);
            }
            path.lineTo(x, y);
            if (i == count - 1) {
                // The last point gets a 6 px dot shaded from the line colour to the area start
                // colour.
                paint.setShader(new RadialGradient(prevPoint.x, prevPoint.y, 6, paint.getColor(), style.getAreaStartColor(context), Shader.TileMode.CLAMP));
                canvas.drawCircle(prevPoint.x, prevPoint.y, 6, paint);
                path.lineTo(x, height);
            }
            x += stepWidth;
        }
        path.close();
        // The gradient fill runs from the highest point (smallest y) down to the bottom and is
        // drawn only on API 19 and above. The shader is cleared afterwards so later drawing is not
        // tinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            paint.setShader(new LinearGradient(0, topY, 0, height, style.getAreaStartColor(context), style.getAreaEndColor(context), Shader.TileMode.MIRROR));
            canvas.drawPath(path, paint);
            paint.setShader(null);
        }
    }

    private void drawSecondaryLine(final Canvas canvas, final Paint paint, final float stepWidth, final int height) {
        final double diff = secondMax - secondMin;
        // Uses its own vertical scale over secondMax..secondMin. A zero span gives a scale of
        // zero, and every point lands on y = 0.
        final double stepValue = diff != 0 ? height / diff : 0;
        final PointF prevPoint = new PointF();
        float x = getPaddingLeft();
        boolean startY = false;

        paint.setColor(style.getSecondLineColor(context));
        paint.setStrokeWidth(3);

        for (final TrendPoint item : secondPoints) {
            if (item.first) {
                startY = false;
            }
            if (item.open != 0) {
                final float y = (float) ((secondMax - item.open) * stepValue);
                if (startY) {
                    canvas.drawLine(prevPoint.x, prevPoint.y, x, y, paint);
                }
                prevPoint.set(x, y);
                startY = true;
            }
            x += stepWidth;
        }
    }

    private void drawAuctionMarks(final Canvas canvas, final Paint paint, final double stepValue, final int height) {
        // Draws nothing until a batch with records has arrived.
        if (priceInfo == null || priceInfo.records == null) {
            return;
        }
        final PointF prevPoint = new PointF();
        final int maxX = getPaddingLeft();
        final int y0 = height / 2;
        // The left padding is split into ten slot widths. Kind minus 555 picks the slot (0 to 10),
        // and count % 100 over 60 gives the position inside it. For example, padding 100, kind 557
        // and count 1230 give x = 20 + 5 = 25.
        final float centerWidth = maxX / 10f;

        paint.setColor(style.getPriceLineColor(context));
        paint.setStrokeWidth(2);

        // The connecting polyline starts at the left edge at mid-height, then joins each auction
        // dot in record order.
        prevPoint.set(0, y0);
        for (int i = 0; i < priceInfo.records.size(); i++) {
            final Batch.Record r = priceInfo.records.get(i);
            if (r.kind < 555 || r.kind > 565) {
                continue;
            }
            final float y = (float) ((maxValue - r.price) * stepValue);
            final int minute = r.kind - 555;
            final float x = ((minute * centerWidth) + (centerWidth / 60f * (r.count % 100)));
            canvas.drawCircle(x, y, ChartColors.getAuctionDotRadius(context), paint);
            canvas.drawLine(prevPoint.x, prevPoint.y, x, y, paint);
            prevPoint.set(x, y);
        }
    }

    /**
     * One chart point per candle. first marks the first candle of its quote, and change/ratio are
     * measured from that quote's price.
     */
    final class TrendPoint {
        boolean first;
        int count;
        short type;
        boolean closed;
        long volume;
        double low;
        double open;
        double high;
        double prevClose;
        double change;
        double ratio;
    }
}
