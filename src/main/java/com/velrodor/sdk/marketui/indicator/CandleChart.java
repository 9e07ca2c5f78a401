/*
 * Draws a candlestick price chart on an Android canvas from a list of Movement bars. setKlineData
 * turns the bars into Candle records, with up to five moving averages. It then tells each overlay
 * indicator, flags up to three price gaps and calls computeRange, which sets the maxValue/minValue
 * scale that every drawing method reads. setSourceData keeps a second, comparison series keyed by
 * date, or date and time for intraday periods, and drawContent draws it last on its own vertical
 * scale. drawAnnotations adds the legend, price labels and date labels. Realtime, tick, trade and
 * indicator updates are forwarded to every overlay in the list.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.ChartIndicator;
import com.velrodor.sdk.marketui.chart.ChartView;
import com.velrodor.sdk.marketui.chart.IndicatorConfigs;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.chart.indicator.overlay.KeyboardCallback;
import com.velrodor.sdk.marketui.chart.indicator.overlay.TrendOverlay;
import com.velrodor.sdk.marketui.data.IndicatorData;
import com.velrodor.sdk.marketui.util.ColorPalette;
import com.velrodor.sdk.marketui.util.IndicatorMath;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.List;

/**
 * K线图
 *
 */
public class CandleChart extends AbstractChartRenderer<CandleChart.Candle> {
    /**
     * Periods period1..period5 and flags show1..show5 for the five moving averages; read by
     * buildCandle, computeRange, the legend and drawMovingAverages.
     */
    private final IndicatorConfigs.IndicatorConfig indicatorConfig;
    /**
     * Positions in items of the visible candle with the highest high and the one with the lowest
     * low, set by computeRange and matched by drawExtremeLabel to decide which candles get a price
     * label.
     */
    private int maxIndex, minIndex;
    /**
     * Price range of the comparison candles that match a visible main candle; reset on each
     * computeRange and used by drawPreviousSeries as its own scale.
     */
    private double previousMax, previousMin;
    /**
     * Built by initOverlays; each entry is sent every data update, can widen the price range in
     * computeRange and can supply the legend.
     */
    private final ArrayList<ChartIndicator> overlays = new ArrayList<>();
    /**
     * Comparison candles from setSourceData, stored under candleKey so that a main candle can look
     * up its counterpart for the same date or date and time.
     */
    private SparseArray<Candle> previousCandles = new SparseArray<>();

    /**
     * 颜色配置
     */
    public final ChartColors colors = new ChartColors();

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param callback 回调
     */
    public CandleChart(Context context, ChartView.Callback callback, int category, int labelX, int labelY) {
        super(context, callback, labelX, labelY);
        // Overlays are created from the category first; the moving average configuration then uses
        // supportsCrosshair(), which returns true in this class.
        initOverlays(category);
        indicatorConfig = IndicatorConfigs.create(context, supportsCrosshair(), category, 2, true);
    }

    /**
     * Only i == 1 passes the check, so this draws a single horizontal line at half the height; for
     * drawHeight 200 it is at y = 100.
     */
    private void drawGrid(Canvas canvas, Paint paint, int drawWidth, int drawHeight) {
        float deltaY = drawHeight / (float) 2;
        paint.setColor(colors.gridColor(context));
        paint.setStrokeWidth(1);
        for (int i = 0; i < 3; ++i) {
            float y = i * deltaY;
            if (i > 0 && i < 2) {
                canvas.drawLine(0, y, drawWidth, y, paint);
            }
        }
    }

    /**
     * The list is cleared first, so calling this again replaces the overlays rather than adding to
     * them. List order matters: the legend uses the first overlay that returns one.
     */
    private void initOverlays(int category) {
        overlays.clear();
        if (isMaEnabled()) {
            KeyboardCallback ma = new KeyboardCallback(context, this, category);
            overlays.add(ma);
        }

        if (isFlagLandscape()) {
            TrendOverlay trend = new TrendOverlay(context, this);
            overlays.add(trend);
        }
    }

    /**
     * Rebuilds items from scratch each call. The superclass receives the list even when it is
     * null; a null list then returns before items is cleared, so the previous candles stay.
     */
    @Override
    public void setKlineData(int periodType, List<Movement> details) {
        super.setKlineData(periodType, details);
        if (details == null) {
            return;
        }
        items.clear();

        // Gets one close per bar before buildCandle runs, so each candle's index is its 1-based
        // position and its averages include its own close.
        ArrayList<Double> closeValues = new ArrayList<>();
        for (int i = 0; i < details.size(); ++i) {
            Movement m = details.get(i);
            closeValues.add(m.close);

            double prevClose, prevTotal;
            // For the first bar, the previous values come from marketData.totalValue when its
            // sequence equals the bar's market field; otherwise the bar's own open is used. Later
            // bars take the previous bar's close and amount.
            if (i == 0) {
                if (marketData != null && m.market == marketData.sequence) {
                    prevTotal = marketData.totalValue;
                    prevClose = prevTotal;
                } else {
                    prevClose = m.open;
                    prevTotal = prevClose;
                }
            } else {
                Movement prev = details.get(i - 1);
                prevClose = prev.close;
                prevTotal = details.get(i - 1).amount;
            }
            Candle candle = buildCandle(m, prevClose, prevTotal, closeValues);
            items.add(candle);
        }

        // Overlays get the raw bars after items is rebuilt, so anything they read from this chart
        // already matches the new data.
        for (ChartIndicator indicator : overlays) {
            indicator.onQuotesUpdated(details);
        }

        if (isMarkExtremes()) {
            markExtremes(items);
        }

        // In landscape mode the cached precisionMap is applied again so that overlays rebuilt
        // against the new bars get their indicator data.
        if (isFlagLandscape() && precisionMap != null && precisionMap.size() > 0) {
            setIndicatorData(precisionMap);
        }

        // The fixed index 5 reaches overlays only when isFlagKeepLast() is set. computeRange runs
        // last so that the range includes the overlay ranges after these updates.
        updateOverlays(5);
        computeRange();
    }

    /**
     * Each overlay gets the same Level2 list and precision after the superclass handles them.
     */
    @Override
    public void updateTicks(List<Level2> details, int precise) {
        super.updateTicks(details, precise);
        for (ChartIndicator indicator : overlays) {
            indicator.fillPoints(details, precise);
        }
    }

    /**
     * Layers are drawn in order, so each one paints over the ones before. itemWidth is the
     * horizontal step per candle and unit is pixels per price unit. The comparison series comes
     * last and uses its own scale, not unit.
     */
    @Override
    public void drawContent(Canvas canvas, Paint paint, int drawWidth, int drawHeight) {
        float itemWidth = getStepWidth(drawWidth);
        double unit = scaleValue(drawHeight);

        drawGrid(canvas, paint, drawWidth, drawHeight);
        drawBars(canvas, paint, itemWidth, unit, drawWidth);
        if (isExtraEnabled()) {
            drawMovingAverages(canvas, paint, itemWidth, unit);
        }

        if (isFlagShowLine()) {
            drawReferenceLine(canvas, paint, unit, drawWidth, drawHeight);
        }

        for (ChartIndicator indicator : overlays) {
            indicator.drawOverlay(canvas, paint, itemWidth, unit, drawWidth, drawHeight);
        }

        drawPreviousSeries(canvas, paint, itemWidth, drawHeight);
    }

    /**
     * Finds the active candle with itemAt, then its predecessor by position. Candle does not
     * override equals, so indexOf matches by identity; a null active gives -1 and leaves prev
     * null.
     */
    @Override
    public ChartView.PointInfo getTooltipInfo(int activeIndex) {
        Candle active = itemAt(items, activeIndex);
        Candle prev = null;
        int pos = items.indexOf(active);
        if (pos > 0) {
            prev = items.get(pos - 1);
        }

        ChartView.PointInfo info = new ChartView.PointInfo(true);
        info.rank = periodType;
        info.index = marketData != null ? marketData.group : 0;
        info.count = callback.getPrecise();
        if (active != null) {
            info.depth = active.date;
            info.level = active.time;
            info.open = active.prevClose;
            info.close = active.prevCloseGap;
            info.volume = active.volume;
            info.high = active.rawPrevClose;
            info.amount = active.turnover;
            info.low = active.change;
            info.ratio = active.open;
            info.prevClose = active.close;
            info.upper = active.high;
            info.lower = active.low;
            info.bid = active.close;
            // avg is close minus prevCloseGap and change is avg divided by prevCloseGap; close
            // 10.5 and prevCloseGap 10 give avg 0.5 and change 0.05. The division runs only when
            // info.open, which holds prevClose, is nonzero.
            info.avg = active.close - active.prevCloseGap;
            if (info.open != 0) {
                info.change = info.avg / active.prevCloseGap;
            }
            // Tell whether the active candle has the same date as the first or the last loaded
            // candle. items cannot be empty here because an active candle was found.
            info.flagA = items.get(0).date == info.depth;
            info.flagB = items.get(items.size() - 1).date == info.depth;
            if (prev != null) {
                // The difference in rawPrevClose between the active candle and the one before it;
                // it is left unset for the first candle.
                info.extra = active.rawPrevClose - prev.rawPrevClose;
            }
        }
        return info;
    }

    /**
     * Passes the index to overlays only when isFlagKeepLast() is set; otherwise nothing happens.
     */
    @Override
    public void updateOverlays(int activeIndex) {
        if (isFlagKeepLast()) {
            for (ChartIndicator indicator : overlays) {
                indicator.onWindowChanged(activeIndex);
            }
        }
    }

    /**
     * Scans only the visible window [visibleStart, visibleEnd). An empty items list returns early
     * and keeps the previous range and extreme positions.
     */
    @Override
    public void computeRange() {
        if (items.isEmpty()) {
            return;
        }
        double oldMax = maxValue;
        double oldMin = minValue;
        // The comparison range is reset here, so it covers only comparison candles whose key
        // matches a visible main candle.
        previousMax = maxValue = -Double.MAX_VALUE;
        previousMin = minValue = Double.MAX_VALUE;
        double tempMax = -Double.MAX_VALUE;
        double tempMin = Double.MAX_VALUE;
        int d = 0;
        int begin = visibleStart();
        int finish = visibleEnd();
        for (int i = begin; i < finish; ++i) {
            Candle m = items.get(i);
            d = m.date;
            Candle pc = previousCandles.get(candleKey(m));

            // The strict > keeps the first of equal highs as maxIndex, while the <= below moves
            // minIndex to the last of equal lows; lows 5, 4, 4 select the third candle.
            if (m.high > tempMax) {
                tempMax = m.high;
                maxIndex = i;
            }
            if (m.low <= tempMin) {
                tempMin = m.low;
                minIndex = i;
            }

            maxValue = Math.max(maxValue, m.high);
            minValue = Math.min(minValue, m.low);
            if (pc != null) {
                previousMax = Math.max(previousMax, pc.high);
                previousMin = Math.min(previousMin, pc.low);
            }
            // An average widens the range only once the candle's index reaches that period, so a
            // candle whose averages were never computed (still 0.0) cannot pull minValue down to
            // zero.
            if (isExtraEnabled()) {
                if (m.index >= indicatorConfig.period1) {
                    maxValue = Math.max(maxValue, m.ma5);
                    minValue = Math.min(minValue, m.ma5);
                }
                if (m.index >= indicatorConfig.period2) {
                    maxValue = Math.max(maxValue, m.ma10);
                    minValue = Math.min(minValue, m.ma10);
                }
                if (m.index >= indicatorConfig.period3) {
                    maxValue = Math.max(maxValue, m.ma20);
                    minValue = Math.min(minValue, m.ma20);
                }
                if (m.index >= indicatorConfig.period4) {
                    maxValue = Math.max(maxValue, m.ma30);
                    minValue = Math.min(minValue, m.ma30);
                }
                if (m.index >= indicatorConfig.period5) {
                    maxValue = Math.max(maxValue, m.ma60);
                    minValue = Math.min(minValue, m.ma60);
                }
            }
        }

        // Overlays with a range, for example a trend line, can widen the scale so they are not
        // clipped.
        for (ChartIndicator indicator : overlays) {
            ChartIndicator.ValueRange range = indicator.getRange();
            if (range != null) {
                maxValue = Math.max(maxValue, range.upper);
                minValue = Math.min(minValue, range.lower);
            }
        }

        // Pads both ends by 8% of the span, at least 0.01: a range of 10 to 20 pads by 0.8 to give
        // 9.2 to 20.8, and a flat range of 15 becomes 14.99 to 15.01, which avoids a zero span.
        double edgeRatio = 0.08;
        float edgeDiff = (float) Math.max((maxValue - minValue) * edgeRatio, 0.01);
        maxValue += edgeDiff;
        minValue -= edgeDiff;

        // Reports only a real change. d is the date of the last visible candle scanned.
        if (!NumberComparator.isEqual(oldMax, maxValue) || !NumberComparator.isEqual(oldMin, minValue)) {
            callback.onMaxMinChanged(maxValue, minValue, d);
        }
    }

    /**
     * True only when the callback is available, marketData exists and MarketUtils.isShanghaiMarket
     * accepts its decimals value.
     */
    @Override
    public boolean hasExtraData() {
        return callback.isAvailable() && marketData != null && MarketUtils.isShanghaiMarket(marketData.decimals);
    }

    /**
     * Rebuilds the overlays using category 0 after the superclass reset, which drops their current
     * state.
     */
    @Override
    public void resetOverlays(int activeIndex) {
        super.resetOverlays(activeIndex);
        initOverlays(0);
    }

    /**
     * The sequence is read before the superclass update so a change can be detected. When it
     * differs and ticks holds bars, the candles are rebuilt from ticks. Every overlay then gets
     * the update, and the superclass result is returned.
     */
    @Override
    public boolean onRealtimeUpdate(UPMarketData data) {
        int precise = marketData == null ? 0 : marketData.sequence;
        boolean found = super.onRealtimeUpdate(data);
        if (precise != data.sequence && ticks != null && !ticks.isEmpty()) {
            setKlineData(periodType, ticks);
        }

        for (ChartIndicator indicator : overlays) {
            indicator.onRealtimeUpdate(data);
        }
        return found;
    }

    /**
     * The legend, price labels and date labels are drawn here, separate from drawContent's bars
     * and lines.
     */
    @Override
    public void drawAnnotations(Canvas canvas, Paint paint, int drawWidth, int drawHeight) {
        drawIndicatorLegend(canvas, paint, drawWidth);
        drawPriceAxis(canvas, paint, drawWidth, drawHeight);
        drawDateAxis(canvas, paint, drawWidth);
    }

    @Override
    public boolean supportsCrosshair() {
        return true;
    }

    /**
     * Walks from the newest candle back, comparing each with the one before it to find up gaps
     * (low above the previous high) and down gaps (high below the previous low). rangeMin and
     * rangeMax hold the lows and highs of the newer candles already visited, so only the part of a
     * gap that later prices did not fill is marked. It stops after three marks.
     */
    private void markExtremes(List<Candle> items) {
        if (items.size() < 2) {
            return;
        }
        int peakCount = 0;
        final int maxCount = 3;
        double rangeMax = 0;
        double rangeMin = Integer.MAX_VALUE;
        for (int i = items.size() - 1; i > 0; --i) {
            double currentLow = items.get(i).low;
            double currentHigh = items.get(i).high;
            double prevLow = items.get(i - 1).low;
            double prevHigh = items.get(i - 1).high;
            if (currentLow > prevHigh) {
                if (currentLow < rangeMin) {
                    items.get(i).hasPeak = true;
                    items.get(i).peakFrom = prevHigh;
                    items.get(i).peakTo = currentLow;
                } else if (currentLow >= rangeMin && prevHigh < rangeMin) {
                    items.get(i).hasPeak = true;
                    items.get(i).peakFrom = prevHigh;
                    items.get(i).peakTo = rangeMin;
                }
            } else if (currentHigh < prevLow) {
                if (currentHigh > rangeMax) {
                    items.get(i).hasPeak = true;
                    items.get(i).peakFrom = currentHigh;
                    items.get(i).peakTo = prevLow;
                } else if (currentHigh <= rangeMax && prevLow > rangeMax) {
                    items.get(i).hasPeak = true;
                    items.get(i).peakFrom = rangeMax;
                    items.get(i).peakTo = prevLow;
                }
            }
            if (items.get(i).hasPeak) {
                peakCount++;
            }
            // The check comes before rangeMax and rangeMin take in this candle, but once three
            // gaps are marked nothing else is read.
            if (peakCount >= maxCount) {
                break;
            }
            rangeMax = Math.max(rangeMax, items.get(i).high);
            rangeMin = Math.min(rangeMin, items.get(i).low);
        }
    }

    /**
     * The map is cleared first, so a null list removes the comparison series without recomputing
     * the range. Candles are built with previous values of 0. Two bars with the same key leave
     * only the later one.
     */
    @Override
    public void setSourceData(List<Movement> details) {
        previousCandles.clear();
        if (details == null) {
            return;
        }
        ArrayList<Double> closeValues = new ArrayList<>();
        for (int i = 0; i < details.size(); ++i) {
            Movement m = details.get(i);
            closeValues.add(m.close);
            Candle candle = buildCandle(m, 0, 0, closeValues);
            previousCandles.put(candleKey(candle), candle);
        }

        computeRange();
    }

    /**
     * Returns false without touching overlays or the range when the superclass rejects the trades;
     * otherwise overlays get the packets and the range is recomputed.
     */
    @Override
    public boolean updateTrades(int precise, List<Packet> items) {
        if (!super.updateTrades(precise, items)) {
            return false;
        }
        for (ChartIndicator indicator : overlays) {
            indicator.onTradesUpdated(items);
        }
        computeRange();
        return true;
    }

    /**
     * The superclass stores the data first, then each overlay gets the same array.
     */
    @Override
    public void setIndicatorData(SparseArray<IndicatorData> indicatorData) {
        super.setIndicatorData(indicatorData);
        for (ChartIndicator indicator : overlays) {
            indicator.setIndicatorData(indicatorData);
        }
    }

    /**
     * Intraday periods key by date times 1000 plus time, so date 12 and time 35 give 12035. Other
     * periods key by date alone.
     */
    private int candleKey(Candle item) {
        return ColorPalette.isIntraday(periodType) ? item.date * 1000 + item.time : item.date;
    }

    /**
     * closes must already end with this bar's close: index is set to its size, and an average is
     * computed only once at least that period's number of closes exist. Averages not computed stay
     * 0.0. With period1 of 5, the fifth bar is the first to get ma5.
     */
    private Candle buildCandle(Movement m, double open, double total, List<Double> closes) {
        Candle candle = new Candle();
        candle.index = closes.size();
        candle.date = m.market;
        candle.time = m.kind;

        candle.prevClose = open;
        candle.prevCloseGap = total;

        candle.volume = m.volume;
        candle.rawPrevClose = m.prevClose;
        candle.turnover = m.turnover;

        candle.change = m.change;
        candle.open = m.open;
        candle.close = m.close;
        candle.high = m.high;
        candle.low = m.low;

        if (isExtraEnabled()) {
            if (candle.index >= indicatorConfig.period1) {
                candle.ma5 = IndicatorMath.movingAverage(closes, indicatorConfig.period1);
            }
            if (candle.index >= indicatorConfig.period2) {
                candle.ma10 = IndicatorMath.movingAverage(closes, indicatorConfig.period2);
            }
            if (candle.index >= indicatorConfig.period3) {
                candle.ma20 = IndicatorMath.movingAverage(closes, indicatorConfig.period3);
            }
            if (candle.index >= indicatorConfig.period4) {
                candle.ma30 = IndicatorMath.movingAverage(closes, indicatorConfig.period4);
            }
            if (candle.index >= indicatorConfig.period5) {
                candle.ma60 = IndicatorMath.movingAverage(closes, indicatorConfig.period5);
            }
        }
        return candle;
    }

    /**
     * Uses the first overlay that returns a legend for the active index. Otherwise it builds up to
     * five "period:value" texts for the enabled averages, showing "--" when there is no active
     * candle or it has fewer closes than the period. Slots for disabled averages stay null, and
     * the local colors array hides the field, hence this.colors.
     */
    private void drawIndicatorLegend(Canvas canvas, Paint paint, int drawWidth) {
        int activeIndex = indexOfItem(items, drawWidth);
        ChartIndicator.IndicatorDraw legends = null;
        for (ChartIndicator indicator : overlays) {
            legends = indicator.getLegend(activeIndex, callback.getPrecise());
            if (legends != null) {
                break;
            }
        }

        String[] texts;
        int[] colors;
        Bitmap[] icons = null;
        if (legends == null) {
            Candle active = activeIndex < 0 ? null : items.get(activeIndex);

            texts = new String[5];
            colors = new int[5];
            int offset = 0;
            if (indicatorConfig.show1) {
                texts[offset] = indicatorConfig.period1 + ":" + (active == null || active.index < indicatorConfig.period1 ? "--" : NumberFormatter.format(active.ma5, callback.getPrecise()));
                colors[offset] = this.colors.maColor1(context);
                offset++;
            }
            if (indicatorConfig.show2 && offset < texts.length) {
                texts[offset] = indicatorConfig.period2 + ":" + (active == null || active.index < indicatorConfig.period2 ? "--" : NumberFormatter.format(active.ma10, callback.getPrecise()));
                colors[offset] = this.colors.maColor2(context);
                offset++;
            }
            if (indicatorConfig.show3 && offset < texts.length) {
                texts[offset] = indicatorConfig.period3 + ":" + (active == null || active.index < indicatorConfig.period3 ? "--" : NumberFormatter.format(active.ma20, callback.getPrecise()));
                colors[offset] = this.colors.maColor3(context);
                offset++;
            }
            if (indicatorConfig.show4 && offset < texts.length) {
                texts[offset] = indicatorConfig.period4 + ":" + (active == null || active.index < indicatorConfig.period4 ? "--" : NumberFormatter.format(active.ma30, callback.getPrecise()));
                colors[offset] = this.colors.maColor4(context);
                offset++;
            }
            if (indicatorConfig.show5 && offset < texts.length) {
                texts[offset] = indicatorConfig.period5 + ":" + (active == null || active.index < indicatorConfig.period5 ? "--" : NumberFormatter.format(active.ma60, callback.getPrecise()));
                colors[offset] = this.colors.maColor5(context);
            }
        } else {
            texts = legends.texts;
            colors = legends.colors;
            icons = legends.icons;
        }

        super.drawTextsWithIcons(canvas, paint, texts, colors, icons);
    }

    /**
     * One more legend row when moving averages are enabled.
     */
    @Override
    public int getLegendRows() {
        return isMaEnabled() ? 3 : 2;
    }

    /**
     * 绘制Y轴
     *
     * @param canvas    画布
     * @param paint     画笔
     * @param drawWidth 绘制宽度
     */
    public void drawPriceAxis(Canvas canvas, Paint paint, int drawWidth, int drawHeight) {

        // Labels five evenly spaced prices: max, min, midpoint and both quarter points; max 20 and
        // min 10 give 15, 12.5 and 17.5. marketData must be non-null because its type sets the
        // number format. Every x is a width minus itself, so each label starts at x 0.
        paint.setStrokeWidth(1.0f);
        paint.setColor(colors.textColor(context));
        double n1 = maxValue;
        double n2 = minValue;

        double n3 = (n1 - n2) / 2 + n2;
        double n4 = (n3 - n2) / 2 + n2;
        double n5 = (n1 - n3) / 2 + n3;

        String top = NumberFormatter.format(n1, marketData.type);
        String secondTop = NumberFormatter.format(n4, marketData.type);
        String middle = NumberFormatter.format(n3, marketData.type);
        String secondBottom = NumberFormatter.format(n5, marketData.type);
        String bottom = NumberFormatter.format(n2, marketData.type);

        float heightTop = drawHeight;
        // Reads the shared bounds as the last measurement left them; this height places the top
        // (maximum) label just below the top edge.
        float heightMiddle = TextMeasureCache.bounds.height();

        float heightBottom = drawHeight / 2f;
        // Three quarters of the height down; the lower quarter price n4 is drawn here, with an
        // accent line across the chart.
        float heightSecondTop = (heightTop + heightBottom) / 2f;
        // About a quarter of the height down, where the upper quarter price n5 goes. The grid line
        // drawn after it is raised by one text height.
        float heightSecondBottom = (heightBottom + heightMiddle) / 2 + TextMeasureCache.bounds.height() / 2f;

        canvas.drawText(top, TextMeasureCache.bounds.width() - TextMeasureCache.bounds.width(), heightMiddle, paint);

        paint.getTextBounds(secondTop, 0, secondTop.length(), TextMeasureCache.bounds);
        canvas.drawText(secondTop, TextMeasureCache.bounds.width() - TextMeasureCache.bounds.width(), heightSecondTop + TextMeasureCache.bounds.height(), paint);

        paint.setColor(colors.accentColor(context));

        canvas.drawLine(0, heightSecondTop, drawWidth, heightSecondTop, paint);

        paint.getTextBounds(middle, 0, middle.length(), TextMeasureCache.bounds);
        paint.setColor(colors.textColor(context));

        canvas.drawText(middle, TextMeasureCache.bounds.width() - TextMeasureCache.bounds.width(), heightBottom + TextMeasureCache.bounds.height(), paint);

        paint.getTextBounds(secondBottom, 0, secondBottom.length(), TextMeasureCache.bounds);
        canvas.drawText(secondBottom, TextMeasureCache.bounds.width() - TextMeasureCache.bounds.width(), heightSecondBottom, paint);

        paint.setColor(colors.gridColor(context));

        canvas.drawLine(0, heightSecondBottom - TextMeasureCache.bounds.height(), drawWidth, heightSecondBottom - TextMeasureCache.bounds.height(), paint);

        paint.getTextBounds(bottom, 0, bottom.length(), TextMeasureCache.bounds);
        canvas.drawLine(0, heightSecondTop, drawWidth, heightSecondTop, paint);
        paint.setColor(colors.textColor(context));

        canvas.drawText(bottom, TextMeasureCache.bounds.width() - TextMeasureCache.bounds.width(), drawHeight, paint);
    }

    /**
     * Maps a y position linearly from maxValue at the top to minValue at the bottom; max 20, min
     * 10, height 200 and y 50 give 20 - 10 * 50 / 200 = 17.5.
     */
    @Override
    public String formatPriceAt(float y, int drawHeight) {
        double value = maxValue - (maxValue - minValue) * y / drawHeight;
        return NumberFormatter.format(value, callback.getPrecise());
    }

    /**
     * When the callback is unavailable and periodType is 1, the date is wrapped in a string
     * resource; otherwise intraday periods show date and time and others only the date. A null
     * item gives null.
     */
    @Override
    public String formatItemLabel(Candle item) {
        if (item != null) {
            if (!callback.isAvailable() && periodType == 1) {
                return context.getString(R.string.up_market_ui_sdk_kline_cross_x_text, IndicatorNames.formatDate(item.date));
            }
            return ColorPalette.isIntraday(periodType) ? IndicatorNames.formatDateTime(item.date, item.time) : IndicatorNames.formatDate(item.date);
        }
        return null;
    }

    /**
     * Writes the first visible date at the left and the last at the right, inset by its width plus
     * 2 pixels, centred in the text band (textBoundsRect relative to contentRect), then draws a
     * separator at the band's bottom. The window must hold at least one candle, since finish - 1
     * is read.
     */
    private void drawDateAxis(Canvas canvas, Paint paint, int drawWidth) {
        if (items.isEmpty()) {
            return;
        }
        int begin = visibleStart();
        int finish = visibleEnd();

        paint.setTextSize(ChartColors.textSize(context));
        paint.setColor(colors.textColor(context));

        Candle start = items.get(begin);
        Candle stop = items.get(finish - 1);
        if (start != null && stop != null) {
            String date1 = IndicatorNames.formatDate(start.date);
            paint.getTextBounds(date1, 0, date1.length(), TextMeasureCache.bounds);

            float heightTop = textBoundsRect.top - contentRect.top + (textBoundsRect.height() + TextMeasureCache.bounds.height()) / 2f;
            canvas.drawText(date1, 0, heightTop, paint);
            String date2 = IndicatorNames.formatDate(stop.date);
            paint.getTextBounds(date2, 0, date2.length(), TextMeasureCache.bounds);

            canvas.drawText(date2, drawWidth - TextMeasureCache.bounds.width() - 2, heightTop, paint);
        }

        paint.setColor(colors.separatorColor(context));
        paint.setStrokeWidth(1);
        canvas.drawLine(textBoundsRect.left, textBoundsRect.bottom - contentRect.top, textBoundsRect.right, textBoundsRect.bottom - contentRect.top, paint);
    }

    /**
     * offsetX is the step per candle, borderWidth is the left inset before each body and center is
     * the body's middle. Price y is (maxValue - price) * unit, so higher prices sit nearer the
     * top. upperValues is refilled with each visible candle's centre x.
     */
    private void drawBars(Canvas canvas, Paint paint, float offsetX, double unit, int drawWidth) {
        RectF rect = new RectF();
        float borderWidth = barWidth();
        float center = (offsetX + borderWidth) / 2;
        paint.setStrokeWidth(2);

        upperValues.clear();

        int begin = visibleStart();
        int finish = visibleEnd();

        // Gap bands are drawn in a first pass so the candles paint over them; each band runs from
        // its candle to the right edge.
        if (isMarkExtremes()) {
            float deltaX = 0;
            for (int i = begin; i < finish; i++) {
                Candle item = items.get(i);
                if (item.hasPeak) {
                    // 跳空缺口
                    float high = (float) ((maxValue - item.peakTo) * unit);
                    float low = (float) ((maxValue - item.peakFrom) * unit);
                    paint.setColor(colors.accentColor(context));
                    rect.set(deltaX + borderWidth + offsetX / 2f, low, drawWidth, high);
                    canvas.drawRect(rect, paint);
                }
                deltaX += offsetX;
            }
        }

        float deltaX = 0;
        for (int i = begin; i < finish; ++i) {
            Candle item = items.get(i);
            float top = (float) ((maxValue - Math.max(item.open, item.close)) * unit);
            float middle = (float) ((maxValue - Math.min(item.open, item.close)) * unit);
            float upper = (float) ((maxValue - item.high) * unit);
            float lower = (float) ((maxValue - item.low) * unit);

            paint.setColor(ColorPalette.candleColor(context, item.close, item.open));

            // 涨幅太小
            if (middle - top < 2.0f) {
                float y = (top + middle) / 2f;
                canvas.drawLine(deltaX + borderWidth, y, deltaX + offsetX, y, paint);
            } else if (item.open > item.close) {
                rect.set(deltaX + borderWidth, top, deltaX + offsetX, middle);
                canvas.drawRect(rect, paint);
            } else if ((flags & 1) != 0) {
                rect.set(deltaX + borderWidth, top, deltaX + offsetX, middle);
                canvas.drawRect(rect, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                rect.set(deltaX + borderWidth, top, deltaX + offsetX, middle);
                canvas.drawRect(rect, paint);
                paint.setStyle(Paint.Style.FILL);
            }

            // Wicks are drawn only where high or low reaches past the body.
            if (upper < top) {
                float centerX = deltaX + center;
                canvas.drawLine(centerX, upper, centerX, top, paint);
            }

            if (lower > middle) {
                float centerX = deltaX + center;
                canvas.drawLine(centerX, middle, centerX, lower, paint);
            }

            paint.setTextSize(ChartColors.labelTextSize(context));
            paint.setColor(colors.textColor(context));
            float cx = deltaX + center;

            // Called for each candle but draws only for the candles at maxIndex and minIndex; it
            // changes the paint color.
            drawExtremeLabel(canvas, i, item, cx, upper, top, lower, middle, drawWidth, paint);

            upperValues.add(cx);
            deltaX += offsetX;
        }
    }

    /**
     * The high label goes right of the candle with an arrow pointing back, and moves to the left
     * when it would pass drawWidth. The low label goes left and moves right when it would pass 0.
     * The baseline centres the text on the price. With cx 300, textWidth 40, gap 4, offset 6 and
     * drawWidth 340: 300 + 40 + 4 + 12 = 356 ≥ 340, so the high label goes left.
     */
    private void drawExtremeLabel(Canvas canvas, int i, Candle item, float cx, float upper, float top, float lower, float middle, int drawWidth, Paint paint) {
        paint.setColor(colors.annotationColor(context));
        if (i == maxIndex) {
            // When the wick and body edge round to the same pixel there is no wick, and the offset
            // is doubled to leave more room.
            float factor = NumberComparator.isEqualAtPrecision(upper, top, 0) ? 2 : 1;
            float offset = ChartColors.markerOffset(context) * factor;
            float gap = ChartColors.markerGap(context);
            String text = NumberFormatter.format(item.high, callback.getPrecise());
            float textWidth = paint.measureText(text);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();

            float textBaseline = upper - (fm.bottom + fm.top) / 2f;
            if (cx + textWidth + gap + 2 * offset >= drawWidth) {
                drawArrow(canvas, cx - offset - gap, upper, true, paint);
                canvas.drawText(text, cx - gap - textWidth - 2 * offset, textBaseline, paint);
            } else {
                drawArrow(canvas, cx + offset + gap, upper, false, paint);
                canvas.drawText(text, cx + gap + 2 * offset, textBaseline, paint);
            }
        }
        if (i == minIndex) {
            float factor = NumberComparator.isEqualAtPrecision(lower, middle, 0) ? 2 : 1;
            float offset = ChartColors.markerOffset(context) * factor;
            float gap = ChartColors.markerGap(context);
            String text = NumberFormatter.format(item.low, callback.getPrecise());
            float textWidth = paint.measureText(text);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float textBaseline = lower - (fm.bottom + fm.top) / 2f;
            if (cx - gap - textWidth - 2 * offset > 0) {
                drawArrow(canvas, cx - offset - gap, lower, true, paint);
                canvas.drawText(text, cx - gap - textWidth - 2 * offset, textBaseline, paint);
            } else {
                drawArrow(canvas, cx + offset + gap, lower, false, paint);
                canvas.drawText(text, cx + gap + 2 * offset, textBaseline, paint);
            }
        }
    }

    /**
     * With arrowRight, the shaft runs from cx to cx + markerGap and the head points right at its
     * end; otherwise both mirror to the left. The stroke width of 3 stays set on the paint after
     * return.
     */
    private void drawArrow(Canvas canvas, float cx, float cy, boolean arrowRight, Paint paint) {
        int offset = ChartColors.markerGap(context);
        int arrowLength = ChartColors.arrowLength(context);
        int arrowHalfWidth = ChartColors.arrowHalfWidth(context);

        paint.setStrokeWidth(3);
        if (arrowRight) {
            canvas.drawLine(cx, cy, cx + offset, cy, paint);
            canvas.drawLine(cx + offset - arrowLength, cy - arrowHalfWidth, cx + offset, cy, paint);
            canvas.drawLine(cx + offset - arrowLength, cy + arrowHalfWidth, cx + offset, cy, paint);
        } else {
            canvas.drawLine(cx, cy, cx - offset, cy, paint);
            canvas.drawLine(cx - offset + arrowLength, cy - arrowHalfWidth, cx - offset, cy, paint);
            canvas.drawLine(cx - offset + arrowLength, cy + arrowHalfWidth, cx - offset, cy, paint);
        }
    }

    /**
     * Scales the comparison candles to the full height between previousMax and previousMin, with
     * no padding; a zero span gives unit 0 and places every price at y 0. A candle without a match
     * still advances deltaX, so the rest stay in line with the main candles.
     */
    private void drawPreviousSeries(Canvas canvas, Paint paint, float offsetX, int drawHeight) {
        double diff = previousMax - previousMin;
        double unit = diff != 0 ? drawHeight / diff : 0;
        RectF rect = new RectF();
        float borderWidth = barWidth();
        float center = (offsetX + borderWidth) / 2;

        paint.setStrokeWidth(2);

        int begin = visibleStart();
        int finish = visibleEnd();
        float deltaX = 0;

        for (int i = begin; i < finish; ++i) {
            Candle m = items.get(i);
            Candle item = previousCandles.get(candleKey(m));
            if (item == null) {
                deltaX += offsetX;
                continue;
            }
            float top = (float) ((previousMax - Math.max(item.open, item.close)) * unit);
            float middle = (float) ((previousMax - Math.min(item.open, item.close)) * unit);
            float upper = (float) ((previousMax - item.high) * unit);
            float lower = (float) ((previousMax - item.low) * unit);

            paint.setColor(colors.previousColor(context));

            // 涨幅太小
            if (middle - top < 2.0f) {
                float y = (top + middle) / 2f;
                canvas.drawLine(deltaX + borderWidth, y, deltaX + offsetX, y, paint);
            } else if (item.open > item.close) {
                rect.set(deltaX + borderWidth, top, deltaX + offsetX, middle);
                canvas.drawRect(rect, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                rect.set(deltaX + borderWidth, top, deltaX + offsetX, middle);
                canvas.drawRect(rect, paint);
                paint.setStyle(Paint.Style.FILL);
            }

            if (upper < top) {
                float centerX = deltaX + center;
                canvas.drawLine(centerX, upper, centerX, top, paint);
            }

            if (lower > middle) {
                float centerX = deltaX + center;
                canvas.drawLine(centerX, middle, centerX, lower, paint);
            }
            deltaX += offsetX;
        }
    }

    /**
     * Connects each candle's average to the previous candle's point. Requiring index above the
     * period, not equal to it, means the previous candle also had that average computed, so no
     * segment starts from an unset 0.0.
     */
    private void drawMovingAverages(Canvas canvas, Paint paint, float offsetX, double unit) {
        PointF firstPoint = new PointF();
        PointF secondPoint = new PointF();
        PointF thirdPoint = new PointF();
        PointF fourthPoint = new PointF();
        PointF fifthPoint = new PointF();

        float posX = (offsetX + barWidth()) / 2;
        paint.setStrokeWidth(3);

        int begin = visibleStart();
        int finish = visibleEnd();

        for (int i = begin; i < finish; i++) {
            Candle m = items.get(i);
            float ma1, ma2, ma3, ma4, ma5;
            ma1 = (float) ((maxValue - m.ma5) * unit);
            ma2 = (float) ((maxValue - m.ma10) * unit);
            ma3 = (float) ((maxValue - m.ma20) * unit);
            ma4 = (float) ((maxValue - m.ma30) * unit);
            ma5 = (float) ((maxValue - m.ma60) * unit);
            // The first visible candle only records points, because there is no earlier point to
            // join.
            if (i > begin) {
                if (indicatorConfig.show1 && m.index > indicatorConfig.period1) {
                    paint.setColor(this.colors.maColor1(context));
                    canvas.drawLine(firstPoint.x, firstPoint.y, posX, ma1, paint);
                }
                if (indicatorConfig.show2 && m.index > indicatorConfig.period2) {
                    paint.setColor(this.colors.maColor2(context));
                    canvas.drawLine(secondPoint.x, secondPoint.y, posX, ma2, paint);
                }
                if (indicatorConfig.show3 && m.index > indicatorConfig.period3) {
                    paint.setColor(this.colors.maColor3(context));
                    canvas.drawLine(thirdPoint.x, thirdPoint.y, posX, ma3, paint);
                }
                if (indicatorConfig.show4 && m.index > indicatorConfig.period4) {
                    paint.setColor(this.colors.maColor4(context));
                    canvas.drawLine(fourthPoint.x, fourthPoint.y, posX, ma4, paint);
                }
                if (indicatorConfig.show5 && m.index > indicatorConfig.period5) {
                    paint.setColor(this.colors.maColor5(context));
                    canvas.drawLine(fifthPoint.x, fifthPoint.y, posX, ma5, paint);
                }
            }
            firstPoint.set(posX, ma1);
            secondPoint.set(posX, ma2);
            thirdPoint.set(posX, ma3);
            fourthPoint.set(posX, ma4);
            fifthPoint.set(posX, ma5);
            posX += offsetX;
        }
    }

    /**
     * Always allows horizontal scrolling of the chart.
     */
    @Override
    public boolean isScrollable() {
        return true;
    }

    /**
     * One price bar built by buildCandle. index is its 1-based position in its list; date and time
     * come from the bar's market and kind fields; each average stays 0.0 until enough closes
     * exist. prevClose and prevCloseGap hold the previous values chosen by setKlineData, and 0 for
     * comparison candles. When hasPeak is set, peakFrom is the lower and peakTo the upper price of
     * the unfilled gap.
     */
    final class Candle {
        int index;
        int date;
        double open;
        double ma5;
        double ma10;
        double ma20;
        double ma30;
        double ma60;
        double high;
        double low;
        double close;

        double rawPrevClose;

        double prevClose;

        double prevCloseGap;

        double change;

        long volume;

        long turnover;

        short time;

        boolean hasPeak;
        double peakFrom;
        double peakTo;
    }
}
