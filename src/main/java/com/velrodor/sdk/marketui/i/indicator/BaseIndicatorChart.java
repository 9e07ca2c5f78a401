/*
 * Shared base for intraday indicator panels. It loads the trading-session ranges (levels) once per
 * security type, derives the horizontal step of each point from them, and draws the vertical grid
 * and the time-axis labels. Quotes arrive through onQuotesAppended, which strips trailing hidden
 * candles, records the total and builds levels; updateData also builds levels and drops them when
 * the data type changes. When flag bit 0x20 is set, a left strip is reserved and filled with
 * background and vertical markers from the Batch given to onTextStyleChanged, scaled against
 * maxVolume. The subclasses shown call drawGrid and getStepWidth from their drawBackground.
 */
package com.velrodor.sdk.marketui.i.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.ChartIndicator;
import com.velrodor.sdk.marketui.chart.ChartStyle;
import com.velrodor.sdk.marketui.util.IndicatorNames;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标图表基类
 *
 */
public abstract class BaseIndicatorChart<T> extends AbstractChartRenderer<T> implements ChartIndicator.Listener {
    /**
     * Axis labels filled by buildLabels: either one date per quote or session boundary times.
     * Cleared by initLevels whenever new levels are loaded.
     */
    protected final List<String> labels = new ArrayList<>();
    /**
     * Total passed to onQuotesAppended; above 1 it selects the per-quote (multi-day) layout in
     * drawGrid and buildLabels, otherwise the session layout.
     */
    protected int count;
    /**
     * Session rows as {start, end} with an optional third element; a value of 1 there changes the
     * label joining in buildLabels. Null until initLevels succeeds.
     */
    protected short[][] levels;
    /**
     * Width units across all sessions from getTotalMinutes plus the gap passed to initLevels;
     * getStepWidth divides the width by it.
     */
    protected int labelWidth2;
    /**
     * When true, initLevels asks for sessions with the last flag false even if count is 1 or less.
     */
    protected boolean wide;
    /**
     * Marker scale for drawMarkers: the largest lowerVolume + upperVolume among matching records,
     * raised by 20%.
     */
    protected long maxVolume;
    protected final List<T> mItems = items;
    protected double mMaxValue, mMinValue;
    protected final Context mContext = context;
    protected final ChartStyle mStyle = style;
    protected final List<String> timeLabels = labels;
    protected final Rect chartRect = contentRect;
    /** 时间轴标签的区域，由图表视图设在内容区下方 */
    public final Rect timeRect = new Rect();


    public BaseIndicatorChart(Context context, Callback callback, int flags) {
        super(context, callback, flags);
    }
    /**
     * Paints the reserved left strip: width here is getPaddingLeft(), so only that strip is
     * filled. The alpha is reset to 255 before the markers so they draw opaque whatever alpha the
     * background color carried.
     */
    private void drawBackground2(Canvas canvas, Paint paint, int width, int height) {
        paint.setColor(theme.getBackgroundColor(context));
        canvas.drawRect(0, 0, width, height, paint);

        paint.setAlpha(255);

        if (!isLeftAxisVisible()) {
            drawMarkers(canvas, paint, height);
        }
    }

    @Override
    public boolean updateData(UPMarketData data) {

        // Levels depend on the type, so a switch to another type forces initLevels to fetch new
        // sessions instead of returning early.
        if (marketData != null && marketData.type != data.type) {
            levels = null;
        }
        // count stays 0 until the first onQuotesAppended, so levels are not fetched before the
        // quote total is known.
        if (count > 0) {
            initLevels(data.market, data.code, data.type, count, 0);
        }
        return super.updateData(data);
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint, int width, int height) {
        if(isVolumeShown()) {
            drawBackground2(canvas, paint, getPaddingLeft(), height);
        }
        super.drawContent(canvas, paint, width, height);
    }

    @Override
    public void onQuotesAppended(int total, List<Period> quotes) {
        // Runs before count and quotes are stored, so getColumnCount and the subclasses see the
        // trimmed last period.
        trimHiddenTail(total, quotes);
        this.count = total;
        this.quotes = quotes;
        // marketData can still be null if quotes arrive before the first updateData; levels are
        // then built later by updateData.
        if (marketData != null) {
            initLevels(marketData.market, marketData.code, marketData.type, total, 0);
        }
    }

    public void setWide(boolean wide) {
        this.wide = wide;
    }

    /**
     * Draws vertical separators and never one at the left edge. Multi-day example: width 400,
     * padding 0, count 4 gives step 100 and lines at 100, 200 and 300. Session example: two
     * sessions each 120 units long with step 2 give a single line at x 240, between them; none is
     * drawn after the last session.
     */
    protected void drawGrid(Canvas canvas, Paint paint, int width, int height) {
        if (levels == null) return;

        paint.setColor(theme.getGridColor(context));
        paint.setStrokeWidth(1.0f);

        float drawPos = getPaddingLeft();

        if (count > 1) {
            final float step = (width - getPaddingLeft()) / (float) count;
            for (int i = 0; i < count; i++) {
                if (i > 0) {
                    canvas.drawLine(drawPos, 0, drawPos, height, paint);
                }
                drawPos += step;
            }
        } else {
            final float step = getStepWidth(width);
            final int n = levels.length;
            // Runs n + 1 times so the position advances past every session, but draws only for i
            // from 1 to n - 1, the inner boundaries.
            for (int i = 0; i < n + 1; i++) {
                if (i > 0 && i < n + 1 - 1) {
                    canvas.drawLine(drawPos, 0, drawPos, height, paint);
                }
                if (i < levels.length) {
                    drawPos += (levels[i][1] - levels[i][0]) * step;
                }
            }
        }
    }

    @Override
    public int getPaddingLeft() {
        if (isVolumeShown()) {
            // The strip is wider when the callback reports itself available, narrower otherwise.
            return callback.isAvailable() ? ChartColors.getLeftAxisWidth(context) : ChartColors.getLeftAxisWidthSmall(context);
        } else {
            return 0;
        }
    }

    @Override
    public int getPaddingTop() {
        return 0;
    }

    @Override
    public int getPaddingBottom() {
        return 0;
    }

    @Override
    public float getPaddingRatio() {
        return 0;
    }

    /**
     * Counts the candles of the last quote only, after trimHiddenTail has removed its hidden tail;
     * 0 with no quotes or a null candle array.
     */
    public int getColumnCount() {
        if (quotes != null && !quotes.isEmpty()) {
            Period.Candle[] items = quotes.get(quotes.size() - 1).candles;
            return items != null ? items.length : 0;
        } else {
            return 0;
        }
    }

    protected int getExtraHeight() {
        return 0;
    }

    protected boolean isVolumeShown() {
        // Each of these tests one bit of flags: 0x20 here, then 2 and 1 below.
        return (flags & 0x20) == 32;
    }

    protected boolean isCrossShown() {
        return (flags & 2) == 2;
    }

    protected boolean isPriceShown() {
        return (flags & 1) == 1;
    }

    /**
     * Removes the run of hidden candles at the end of the last period, in place on that Period
     * object. Example: candles [a, b, h1, h2] with h1 and h2 hidden end with index 2, so a
     * two-element copy [a, b] replaces the array. If every candle is hidden the array becomes
     * empty. Skipped when total is 1 or less.
     */
    private void trimHiddenTail(int total, List<Period> quotes) {
        if (quotes == null || quotes.isEmpty() || total <= 1) {
            return;
        }
        Period period = quotes.get(quotes.size() - 1);
        if (period.candles != null && period.candles.length > 0) {
            int index = -1;
            for (int i = period.candles.length - 1; i >= 0; i--) {
                if (period.candles[i].hidden) {
                    index = i;
                } else {
                    break;
                }
            }
            if (index >= 0) {
                Period.Candle[] items = new Period.Candle[index];
                System.arraycopy(period.candles, 0, items, 0, index);
                period.candles = items;
            }
        }
    }

    @Override
    public int indexOfItem(List<T> items, int x) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int value = getIndexAt(x);
        // A negative index (e.g. touch outside the data) selects the last item; larger ones are
        // clamped, so size 10 and index 15 give 9.
        return value < 0 ? items.size() - 1 : Math.min(value, items.size() - 1);
    }

    @Override
    public void onTextStyleChanged(Batch priceInfo) {
        this.priceInfo = priceInfo;
        if ((priceInfo != null) && (priceInfo.records != null)){
            maxVolume = 0L;
            for(int i = 0; i < priceInfo.records.size(); i++){
                Batch.Record record = priceInfo.records.get(i);
                if (record.slot >= 555 && record.slot <= 565) {
                    maxVolume = Math.max(maxVolume, record.lowerVolume + record.upperVolume);
                }
            }
        }
        // Applied outside the null check, so it also multiplies the value left from the previous
        // call. Example: a largest sum of 1000 gives 1200.
        maxVolume = (long)(maxVolume * 1.2);
    }

    /**
     * Multi-day mode rebuilds one date label per quote on every call. Session mode builds once,
     * only while labels is empty, and yields the first start, one label per inner boundary and the
     * last end. For sessions [a,b],[c,d] the labels are a, "b/c", d; if the second row's third
     * element is 1 the middle label is just b.
     */
    protected void buildLabels(List<Period> quotes) {
        if (count > 1) {
            labels.clear();
            if (null != quotes) {
                for (Period quote : quotes) {
                    labels.add(IndicatorNames.formatDate(quote.kind));
                }
            }
        } else {
            if (levels == null || !labels.isEmpty()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < levels.length; i++) {
                if (i == 0) {
                    labels.add(IndicatorNames.formatTime(levels[i][0]));
                } else {
                    // 标记为1时只显示前一段的结束值，不拼接本段的开始值
                    if (!(levels[i].length > 2 && levels[i][2] == 1)) {
                        sb.append("/");
                        sb.append(IndicatorNames.formatTime(levels[i][0]));
                    }
                    labels.add(sb.toString());
                    sb.setLength(0);
                }

                if (i == levels.length - 1) {
                    labels.add(IndicatorNames.formatTime(levels[i][1]));
                } else {
                    // The end time of this session waits in sb so the next iteration can append
                    // "/" and its start before adding the label.
                    sb.append(IndicatorNames.formatTime(levels[i][1]));
                }
            }
        }
    }

    @Override
    public float getStepWidth(int width) {
        // 获取每个点之间的间隔
        int totalGapCount = count * (labelWidth2 + 1) - 1;
        return (float) (width - getPaddingLeft()) / totalGapCount;
    }

    /**
     * Does nothing while levels exists, so sessions load once per type; updateData clears levels
     * to force a reload. Clearing labels makes buildLabels regenerate them for the new sessions.
     */
    protected void initLevels(int market, String code, int type, int count, int gap) {
        if (levels != null) {
            return;
        }
        levels = IndicatorNames.getTradeSessions(context, market, code, type, count <= 1 && !wide);
        if (levels == null) {
            return;
        }
        labelWidth2 = IndicatorNames.getTotalMinutes(levels, count <= 1 && !wide) + gap;
        labels.clear();
    }

    @Override
    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Draws one vertical marker per record with slot 555..565: lowerVolume rises from the bottom
     * and upperVolume hangs from the top, both in proportion to maxVolume. The strip is split into
     * ten columns; time % 100 moves within a column by sixtieths. Example: strip width 100 gives
     * xScale 10, so slot 557 with time % 100 = 30 lands at x 20 + 5 = 25.
     */
    private void drawMarkers(Canvas canvas, Paint paint, int height) {
        if ((priceInfo == null) || (priceInfo.records == null)) {
            return;
        }
        float width = getPaddingLeft();
        float xScale = width/10f;
        paint.setStrokeWidth(2f);
        for(int i = 0; i < priceInfo.records.size(); i++){
            Batch.Record v = priceInfo.records.get(i);
            if (v.slot < 555 || v.slot > 565){
                continue;
            }
            int color = getLevelColor(v.level);
            paint.setColor(color);

            float x = (v.slot - 555) * xScale;
            x += (xScale/60) * (v.time%100);

            float y0 = height;
            float y = y0 - (float)(v.lowerVolume * (long) height)/(float)maxVolume;
            canvas.drawLine(x, y, x, y0, paint);

            y = (float)(v.upperVolume * (long) height)/(float)maxVolume;
            canvas.drawLine(x, 0, x, y, paint);
        }
    }

    private int getLevelColor(short level) {
        if (level == 1) {
            return theme.getMarkerHighlightColor(context);
        } else if (level == 2) {
            return theme.getMarkerColor(context);
        } else {
            return theme.getMarkerColor(context);
        }
    }

}
