/*
 * Draws a volume-by-price chart: each Trend point whose value lies between the given minimum and
 * maximum price becomes a horizontal line at that price's height, starting at the left edge with a
 * length proportional to the point's time field, which the code uses as the volume. update stores
 * the data, rebuilds the kept points and the scale, then invalidates. onDraw draws a base line,
 * then either those lines or a centered empty message. Every draw step uses the Paint from
 * onFinishInflate, so that call must come before the first draw.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.FontUtils;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Trend;
import com.velrodor.sdk.marketui.chart.ChartColors;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 成交分布的View
 */
public class MarketVolPriceDistributeView extends View {
    /**
     * Only points whose value lies within minPrice..maxPrice, inclusive, are kept here; update
     * clears the list before refilling it.
     */
    private List<Trend.Point> bars = new ArrayList<>();
    /**
     * Holds d.last when its value is inside the price range, else null; it is drawn after the
     * other lines, in transColor.
     */
    private Trend.Point currentBar;
    private Trend distribution;
    private double maxPrice;
    private double minPrice;
    /**
     * update resets this to -Double.MAX_VALUE, then each kept point's time is combined with it
     * through NumberComparator.max; drawBars divides the usable width by the result.
     */
    private double maxVolume;

    private int marginRight;

    private UPMarketData marketData;

    private Context context;

    private int dividerColor;

    private int volumeColor;

    private int transColor;

    private int borderWidth;

    private Paint paint;

    private String emptyText;

    public MarketVolPriceDistributeView(Context context) {
        this(context, null);
        // built in code there is no inflation to set up the paint
        onFinishInflate();
    }

    public MarketVolPriceDistributeView(Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        emptyText = ctx.getString(R.string.up_market_stock_l2_no_vol_price_text);
        dividerColor = ContextCompat.getColor(ctx, R.color.up_common_divider_color);
        volumeColor = ContextCompat.getColor(ctx, R.color.up_market_stock_l2_vol_price_volume_color);
        transColor = ContextCompat.getColor(ctx, R.color.up_market_stock_l2_vol_price_trans_color);
        marginRight = ctx.getResources().getDimensionPixelOffset(R.dimen.up_market_stock_thousand_margin_right_graph);
        borderWidth = ctx.getResources().getDimensionPixelOffset(R.dimen.up_market_stock_trade_bg_border_width);
    }

    /**
     * Centers the message from its measured bounds: with width 400, text width 100, height 200 and
     * text height 20, x is 150 and the baseline is 110. The measurement overwrites the shared
     * TextMeasureCache.bounds rectangle.
     */
    private void drawEmptyText(Canvas canvas) {
        paint.setTextSize(ChartColors.getTextSize(context));
        paint.setColor(Color.parseColor("#99999999"));
        paint.getTextBounds(emptyText, 0, emptyText.length(), TextMeasureCache.bounds);
        canvas.drawText(
                emptyText,
                (getWidth() - TextMeasureCache.bounds.width()) / 2,
                (getHeight() + TextMeasureCache.bounds.height()) / 2,
                paint);
    }

    private void collectBars(Trend d) {
        if (d == null) {
            return;
        }
        // d.last passes the same inclusive range test as the other points, and its time also feeds
        // maxVolume, so its line fits the same scale.
        if (d.last != null && d.last.value <= maxPrice && d.last.value >= minPrice) {
            currentBar = d.last;
            maxVolume = NumberComparator.max(maxVolume, new double[]{currentBar.time});
        } else {
            currentBar = null;
        }

        List<Trend.Point> points = d.points;
        if (points != null && !points.isEmpty()) {
            for (int i = 0; i < points.size(); i++) {
                Trend.Point bar = points.get(i);
                if (bar.value > maxPrice || bar.value < minPrice) {
                    continue;
                }
                maxVolume = NumberComparator.max(maxVolume, new double[]{bar.time});
                bars.add(bar);
            }
        }
    }

    private void drawBaseLine(Canvas canvas) {
        paint.setStrokeWidth(2);
        paint.setColor(dividerColor);
        canvas.drawLine(
                0,
                getHeight() - borderWidth,
                getWidth(),
                getHeight() - borderWidth,
                paint);
    }

    private void drawBars(Canvas canvas) {
        // Width 300, marginRight 20 and maxVolume 1400 give 0.2 px per unit, so time 700 draws 140
        // px. Height 200 with prices 10 to 12 gives 100 px per unit, so price 11.5 sits at y 50.
        float widthPerVolume = (float) ((getWidth() - marginRight) / maxVolume);
        float heightPerPrice = (float) (getHeight() / (maxPrice - minPrice));

        paint.setStrokeWidth(3);

        if (!bars.isEmpty()) {
            paint.setColor(volumeColor);

            // Reverses the stored list in place before drawing; the order only decides which line
            // paints over another.
            Collections.reverse(bars);
            for (int i = 0; i < bars.size(); i++) {
                Trend.Point bar = bars.get(i);
                // A value equal to maxPrice maps to y 0, which clampY then moves to 3 -
                // borderWidth.
                float y = clampY((float) (maxPrice == bar.value ? 0 : (maxPrice - bar.value) * heightPerPrice));
                canvas.drawLine(0, y, bar.time * widthPerVolume, y, paint);
            }
        }

        if (currentBar != null) {
            paint.setColor(transColor);

            float y = clampY((float) (maxPrice == currentBar.value ? 0 : (maxPrice - currentBar.value) * heightPerPrice));
            canvas.drawLine(0, y, currentBar.time * widthPerVolume, y, paint);
        }
    }

    /**
     * Values below 3 become 3 - borderWidth, and values at or past the height become height - 3.
     * With borderWidth 1 and height 200, y 0 becomes 2 and y 200 becomes 197.
     */
    private float clampY(float y) {
        if (y < 3) {
            y = 3 - borderWidth;
        } else if (y >= getHeight()) {
            y = getHeight() - 3;
        }
        return y;
    }


    /**
     * Clears the lines first, so if md or d is null nothing old is drawn. The range is stored,
     * maxVolume is reset and the points are collected only when both are non-null; invalidate then
     * schedules onDraw.
     */
    public void update(UPMarketData md, Trend d, double maxPrice, double minPrice) {
        bars.clear();
        this.marketData = md;
        this.distribution = d;
        if (marketData != null && distribution != null) {
            this.maxVolume = -Double.MAX_VALUE;
            this.maxPrice = maxPrice;
            this.minPrice = minPrice;
            collectBars(distribution);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBaseLine(canvas);
        // The message also shows when only d.last is in range, since currentBar alone does not
        // count.
        if (distribution == null || bars.isEmpty()) {
            drawEmptyText(canvas);
        } else {
            drawBars(canvas);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The paint is made here, at inflation, or by the one-argument constructor in code.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(FontUtils.getDefaultTypeface(getContext()));
    }
}
