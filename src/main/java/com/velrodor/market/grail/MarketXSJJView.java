/*
 * Draws a bar chart of XsjjDataPoint values: a legend built from the first point, a five-interval
 * grid with value labels on the left, and one bar per point with its value above it and its date
 * below. setData copies the points, rounds the axis maximum up and invalidates. onDraw then runs
 * the legend, x labels, grid and bars in that order, so bars cover grid lines. The drawing methods
 * share one Paint and the TextMeasureCache.BOUNDS rectangle, so each one sets its own text size,
 * color and alignment before use.
 */
package com.velrodor.market.grail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.base.utils.DateUtils;
import com.velrodor.base.utils.NumberUtils;
import com.velrodor.market.grail.flow.XsjjDataPoint;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.theme.StockColors;

import java.util.ArrayList;
import java.util.List;

public class MarketXSJJView extends View {

    /**
     * This is the rounded top of the y axis computed in setData, not the raw largest value; 0
     * makes the bar and date-label passes draw nothing.
     */
    private double maxValue;
    private List<XsjjDataPoint> items = new ArrayList<>();
    private final ChartColors themeColors = new ChartColors();
    private int candleWidth;
    private int candleMarginLeft;
    private int candleMarginBottom;
    private int leftTextWidth;
    private int topTextHeight;
    private Paint paint = new Paint();
    private Drawable upCandleDrawable;

    public MarketXSJJView(Context context) {
        this(context, null);
    }

    public MarketXSJJView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketXSJJView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);

        upCandleDrawable = ContextCompat.getDrawable(context, R.drawable.up_market_zdfb_view_up_candle);
        candleWidth = context.getResources().getDimensionPixelOffset(R.dimen.up_market_xsjj_view_candle_width);
        candleMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen.up_market_xsjj_view_candle_margin_left);
        candleMarginBottom = context.getResources().getDimensionPixelOffset(R.dimen.up_market_zdfb_view_alias_margin_bottom);
        leftTextWidth = getResources().getDimensionPixelOffset(R.dimen.up_market_fbqd_trend_view_left_text_width);
        topTextHeight = getResources().getDimensionPixelOffset(R.dimen.up_market_trend_view_top_text_height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        drawLegend(canvas, paint);
        drawXAxisLabels(canvas, width - leftTextWidth, height, paint);
        drawYAxis(canvas, width, height - topTextHeight - candleMarginBottom, paint);
        drawCandles(canvas, width - leftTextWidth, height, paint);

    }

    public void setData(List<XsjjDataPoint> items) {
        // Null or empty input is ignored, so the previously set points and axis stay drawn.
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);

        maxValue = 0;
        for (XsjjDataPoint point : items) {
            maxValue = Math.max(point.value, maxValue);
        }

        // Rounds the largest value, plus 16% headroom, to a multiple of 5 units so the five grid
        // steps are whole units. Example: 123456 uses unit 10000: 143208.96 / 10000 floors to 14,
        // 14 / 5 rounds up to 3, giving 150000. A maximum at or below zero, or one small enough to
        // floor to 0 units, leaves maxValue at 0.
        long yUnit = maxValue > 100000000L ? 100000000L : 10000L;
        int maxValueLong = (int) Math.floor(maxValue * 1.16 / yUnit);
        int ascribed = maxValueLong / 5 + (maxValueLong % 5 == 0 ? 0 : 1);
        maxValue = ascribed * 5 * yUnit;

        invalidate();
    }

    private void drawLegend(Canvas canvas, Paint paint) {
        Context context = getContext();
        int spaceWidth = ChartColors.getLegendSpacing(context);
        paint.setTextSize(ChartColors.getLegendTextSize(context));

        XsjjDataPoint point = items.size() > 0 ? items.get(0) : null;
        // The ring-ratio value is drawn in the rise color only when it is above zero; zero and
        // negative values use the fall color.
        int[] colors = new int[]{StockColors.getRiseColor(context), (point != null && point.ringRatio > 0) ? StockColors.getRiseColor(context) : StockColors.getFallColor(context)};
        String[] names = new String[]{context.getString(R.string.up_market_grail_xsjj_title_sum_price), context.getString(R.string.up_market_grail_xsjj_title_ring_ratio)};
        String[] values = new String[]{point != null ? point.sumPrice : "--", point != null ? NumberUtils.formatPercent(point.ringRatio, true) : "--"};

        float xOffset = 0.0f;
        for (int i = 0; i < colors.length; i++) {
            String name = names[i];
            // BOUNDS is shared and overwritten by each measurement, so valueX must be computed
            // from the name's width before the value is measured.
            paint.getTextBounds(name, 0, name.length(), TextMeasureCache.BOUNDS);
            int nameHeight = TextMeasureCache.BOUNDS.height();

            float nameX = xOffset;
            paint.setColor(themeColors.getLegendTitleColor(context));
            canvas.drawText(name, nameX, nameHeight, paint);

            float valueX = xOffset + TextMeasureCache.BOUNDS.width() + spaceWidth;
            String value = values[i];

            paint.setColor(colors[i]);
            paint.getTextBounds(value, 0, value.length(), TextMeasureCache.BOUNDS);
            canvas.drawText(value, valueX, nameHeight, paint);
            // Each name/value pair advances the next start by name width, value width and two
            // spacings.
            xOffset = valueX + TextMeasureCache.BOUNDS.width() + spaceWidth;
        }
    }

    private void drawXAxisLabels(Canvas canvas, int width, int height, Paint paint) {
        if (maxValue == 0) {
            return;
        }

        int maxWidth = width - candleMarginLeft * 2;
        // 计算空档占用尺寸
        float hollowWidth = (maxWidth - candleWidth * items.size()) / Math.max(items.size() - 1, 1);
        int xPosition = leftTextWidth + candleMarginLeft;
        int bottomTextY = height - candleMarginBottom - 1;
        final int space = ChartColors.getTextSpacing(getContext());

        paint.setTextSize(ChartColors.getAxisTextSize(getContext()));
        paint.setColor(themeColors.getAxisTextColor(getContext()));
        for (int i = 0; i < items.size(); i++) {
            XsjjDataPoint point = items.get(i);
            String bottomText = DateUtils.formatDate(point.date);

            paint.getTextBounds(bottomText, 0, bottomText.length(), TextMeasureCache.BOUNDS);
            // Centers each date under its bar and drops it one text spacing below the bar's base.
            canvas.drawText(bottomText, xPosition + candleWidth / 2 - TextMeasureCache.BOUNDS.width() / 2, bottomTextY + space + TextMeasureCache.BOUNDS.height(), paint);
            xPosition += candleWidth + hollowWidth;
        }
    }

    private void drawYAxis(Canvas canvas, int width, int height, Paint paint) {
        float intervalCount = 5.0f;
        float intervalHeight = height / intervalCount;

        double intervalValue = maxValue / intervalCount;
        paint.setTextSize(ChartColors.getAxisTextSize(getContext()));
        int space = ChartColors.getTextSpacing(getContext());
        paint.setStrokeWidth(1.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < intervalCount + 1; i++) {
            double value;
            // The last line is set to exactly 0 rather than computed, so no rounding error shows
            // in the bottom label. Example: maxValue 150000 labels 150000, 120000, 90000, 60000,
            // 30000, 0.
            if (i < intervalCount) {
                value = maxValue - i * intervalValue;
            } else {
                value = 0.0;
            }
            String sValue = NumberUtils.formatNumber(value, 0);
            float posY = topTextHeight + i * intervalHeight;
            paint.setColor(themeColors.getGridLineColor(getContext()));
            canvas.drawLine(leftTextWidth, posY, width, posY, paint);
            paint.getTextBounds(sValue, 0, sValue.length(), TextMeasureCache.BOUNDS);
            paint.setColor(themeColors.getAxisTextColor(getContext()));
            // Right alignment ends each label one spacing left of the plot, and adding half the
            // text height centers it on its grid line.
            canvas.drawText(sValue, leftTextWidth - space, posY + TextMeasureCache.BOUNDS.height() / 2, paint);
        }
        // Restores left alignment because the shared paint is next used by drawCandles, which
        // positions text as left-aligned.
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawCandles(Canvas canvas, int width, int height, Paint paint) {
        if (maxValue == 0) {
            return;
        }

        int maxWidth = width - candleMarginLeft * 2;
        // 计算空档占用尺寸
        float hollowWidth = (maxWidth - candleWidth * items.size()) / Math.max(items.size() - 1, 1);

        int maxCandleHeight = height - topTextHeight - candleMarginBottom;
        int xPosition = leftTextWidth + candleMarginLeft;
        int bottomTextY = height - candleMarginBottom - 1;
        // Gives pixels per value unit. Example: 500 px of plot and maxValue 150000 draw a value of
        // 90000 as a 300 px bar.
        float candleHeightUnit = maxCandleHeight / (float) maxValue;

        final int space = ChartColors.getTextSpacing(getContext());

        paint.setTextSize(ChartColors.getValueTextSize(getContext()));
        paint.setColor(themeColors.getAxisTextColor(getContext()));
        for (int i = 0; i < items.size(); i++) {
            XsjjDataPoint point = items.get(i);

            // Bars are at least 2 px tall, so zero or tiny values still show a sliver.
            int candleY = (int) (bottomTextY - Math.max(candleHeightUnit * point.value, 2.0));
            upCandleDrawable.setBounds(xPosition, candleY, xPosition + candleWidth, bottomTextY);
            upCandleDrawable.draw(canvas);

            String topText = NumberUtils.formatNumber(point.value, 2);
            float strWidth = paint.measureText(topText, 0, topText.length());
            // The value label is centered over the bar and placed one text spacing above its top.
            canvas.drawText(topText, xPosition + candleWidth / 2 - strWidth / 2, candleY - space, paint);
            xPosition += candleWidth + hollowWidth;
        }
    }
}
