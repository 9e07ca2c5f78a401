/*
 * Draws a volume and position chart: one bar per candle for volume and, in full screen, a line
 * through the candles' turnover, which is stored as the position. onQuotesAppended flattens the
 * periods into DealItem entries and tracks the largest volume and the turnover range. The largest
 * volume scales the bars and the value labels, and the turnover range places the position line.
 * Each bar's colour compares the candle's open price with the candle before it, or with its
 * period's price for the first candle of a period.
 */
package com.velrodor.sdk.marketui.i.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.chart.AbstractChartRenderer;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.List;

/**
 * 成交量&成交持仓的指标图
 */
public class DealVolumeChart extends BaseIndicatorChart<DealVolumeChart.DealItem> {

    /**
     * Largest candle volume seen in the last append; bar heights and formatValue are scaled
     * against it.
     */
    private long mMaxVolume3;

    public DealVolumeChart(Context context, AbstractChartRenderer.Callback callback) {
        super(context, callback, 0);
    }

    @Override
    public void onQuotesAppended(int allColumns, List<Period> periods) {
        super.onQuotesAppended(allColumns, periods);

        // A null list returns before the items and ranges are reset, so the earlier data stays.
        if (periods == null) {
            return;
        }

        mMaxValue = -Double.MAX_VALUE;
        mMaxVolume3 = 0;
        mMinValue = Double.MAX_VALUE;

        mItems.clear();
        for (Period p : periods) {
            if (p.items == null) {
                continue;
            }

            // only the first candle of each period compares against the period's price
            boolean up = true;
            for (Period.Candle item : p.items) {
                mItems.add(buildItem(item, p.price, up));

                mMaxVolume3 = Math.max(mMaxVolume3, item.volume);

                mMaxValue = Math.max(mMaxValue, item.turnover);
                // A minimum of exactly zero is never taken, so zero turnovers do not pull the low
                // end of the range down to 0.
                if (Math.min(mMinValue, item.turnover) != 0) {
                    mMinValue = Math.min(mMinValue, item.turnover);
                }

                up = false;
            }
        }
        // When there are no candles the sentinels are still in place, and the range becomes 0..0.
        if (mMaxValue == -Double.MAX_VALUE || mMinValue == Double.MAX_VALUE) {
            mMaxValue = mMinValue = 0;
        } else if (NumberComparator.isZero(new double[]{mMaxValue}) && NumberComparator.isZero(new double[]{mMinValue})) {
            mMaxValue = 0.00005;
            mMinValue = -0.00005;
        }
        maxValue = mMaxValue;
        minValue = mMinValue;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int width, int height) {
        float stepWidth = getStepWidth(width);
        drawGrid(canvas, paint, width, height);
        drawBars(canvas, paint, stepWidth, height);
    }

    @Override
    public String formatValue(float y, int height) {
        // Labels run from mMaxVolume3 at the top to 0 at the bottom: max 5000, height 200 and y 50
        // give 5000 * 0.75 = 3750.
        return NumberFormatter.formatVolume(mMaxVolume3 * (1 - y / height));
    }

    @Override
    public void drawMain(Canvas canvas, Paint paint, int width, int height) {
        drawMarkers(canvas, paint, width);
        drawTitles(canvas, paint, width);
    }

    private void drawTitles(Canvas canvas, Paint paint, int width) {
        // Titles show the largest volume at the top left and the largest turnover right-aligned at
        // the top right.
        String v = mContext.getString(R.string.up_marketui_sdk_deal_vol_title, NumberFormatter.formatVolume(mMaxVolume3));
        String c = mContext.getString(R.string.up_marketui_sdk_deal_ccl_title, NumberFormatter.formatVolume(mMaxValue));

        paint.setTextSize(ChartColors.getTextSize(mContext));
        paint.setColor(mStyle.getTextColor(mContext));
        paint.getTextBounds(v, 0, Math.max(v.length(), 0), TextMeasureCache.RECT);
        int padding = ChartColors.getTextPadding(mContext);
        canvas.drawText(v, getPaddingLeft() + padding, TextMeasureCache.RECT.height() +  padding, paint);

        paint.setTextSize(ChartColors.getTextSize(mContext));
        paint.setColor(mStyle.getTextColor(mContext));
        paint.getTextBounds(c, 0, Math.max(c.length(), 0), TextMeasureCache.RECT);
        canvas.drawText(c, width - measureTextWidth(c, paint) - padding, TextMeasureCache.RECT.height() +  padding, paint);
    }

    private int measureTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    private void drawMarkers(Canvas canvas, Paint paint, int xIndex) {
        // Shows the volume and position of the item findItemAt returns for the given index, or
        // "--" for both when there is none, and passes no colours.
        DealItem item = findItemAt(mItems, xIndex);

        String volText = item == null ? "--" : NumberFormatter.formatVolume(item.volume);
        String cclText = item == null ? "--" : NumberFormatter.formatVolume(item.position);

        String content = mContext.getString(R.string.up_marketui_sdk_deal_vol_title, volText);
        String position = mContext.getString(R.string.up_marketui_sdk_deal_ccl_title, cclText);
        String[] texts = new String[]{content, position};
        super.drawTexts(canvas, paint, texts, null);
    }

    private void drawBars(Canvas canvas, Paint paint, float stepWidth, int height) {
        float left = getPaddingLeft();

        PointF last = new PointF();
        double lastPrice = 0;
        for (DealItem item : mItems) {
            // The first candle of a period is compared with the period's price; every later one is
            // compared with the previous candle's open price.
            if (item.up) {
                lastPrice = item.avgPrice;
            }
            paint.setColor(ColorPalette.getPriceColor(mContext, item.price, lastPrice));
            lastPrice = item.price;

            // Bar height is the volume's share of the largest volume: volume 250, max 1000 and
            // height 200 give a bar from y 150 down to 200.
            float barHeight = (float) (height * item.volume) / mMaxVolume3;
            float positionY = ((float) mMaxValue - item.position) * (float) scaleValue(height);

            paint.setStrokeWidth(2);
            canvas.drawLine(left, height - barHeight, left, height, paint);

            // In full screen the position line joins consecutive candles within a period; the
            // first candle of a period only sets the start point, so separate periods are not
            // joined.
            if (isFlagFullScreen()) {
                if (!item.up) {
                    paint.setStrokeWidth(3);
                    paint.setColor(mContext.getResources().getColor(R.color.up_marketui_sdk_ccx_line_color));
                    canvas.drawLine(last.x, last.y, left, positionY, paint);
                }
                last.set(left, positionY);
            }

            left += stepWidth;
        }
    }

    @Override
    public int getDataCount() {
        return 101;
    }

    private DealItem buildItem(Period.Candle item, double avgPrice, boolean up) {
        DealItem dealItem = new DealItem();
        dealItem.up = up;
        dealItem.price = item.open;
        dealItem.volume = item.volume;
        dealItem.avgPrice = avgPrice;
        dealItem.position = item.turnover;
        return dealItem;
    }

    final class DealItem {
        boolean up;
        double price;
        long volume;
        double avgPrice;
        long position;
    }
}
