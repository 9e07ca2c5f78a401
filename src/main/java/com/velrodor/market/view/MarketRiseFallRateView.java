/*
 * Draws a horizontal bar split into three coloured segments for rising, flat and falling counts,
 * with each count printed in white near the middle of its segment. setCounts stores the three
 * counts and requests a redraw. onDraw derives every segment width from the current view width, so
 * the bar follows any size change without extra state. The one-argument constructor delegates to
 * the two-argument one, which is where the shared paint is created.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velrodor.common.util.FontUtils;
import com.velrodor.market.R;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * UPMarket模块，涨跌比例控件。
 */
public class MarketRiseFallRateView extends View {
    /**
     * Counts start at zero, so before setCounts is called the bar draws three equal thirds, each
     * labelled 0.
     */
    private int riseCount;
    private int flatCount;
    private int fallCount;

    /**
     * Created in the constructor that both the code and the layout path run through.
     */
    private Paint paint;

    public MarketRiseFallRateView(Context context) {
        this(context, null);
    }

    /**
     * 设置比例数据
     *
     * @param riseCount 上涨个数
     * @param flatCount 平盘个数
     * @param fallCount 下跌个数
     */
    public void setCounts(int riseCount, int flatCount, int fallCount) {
        this.riseCount = riseCount;
        this.flatCount = flatCount;
        this.fallCount = fallCount;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Before layout has given the view a size there is nothing to draw into.
        if (width <= 0 || height <= 0) {
            return;
        }

        int totalCount = riseCount + flatCount + fallCount;
        float riseWidth;
        float flatWidth;
        float fallWidth;
        // With no counts at all, the proportional formula would divide by zero, so the width is
        // split evenly instead.
        if (totalCount == 0) {
            riseWidth = flatWidth = fallWidth = width / 3f;
        } else {
            // Each segment gets a 12.5% floor plus its share of the remaining 62.5%, so a zero
            // count still leaves room for its label and the three floors (37.5%) plus shares
            // (62.5%) fill the width exactly; e.g. counts 3,1,0 on 400 px give 237.5, 112.5 and 50
            // px.
            riseWidth = ((riseCount * 0.625f / totalCount) + 0.125f) * width;
            flatWidth = ((flatCount * 0.625f / totalCount) + 0.125f) * width;
            fallWidth = ((fallCount * 0.625f / totalCount) + 0.125f) * width;
        }

        // 画上涨数
        paint.setColor(ColorPalette.getRiseColor(getContext()));
        canvas.drawRect(0, 0, riseWidth, height, paint);
        // 画平盘数
        paint.setColor(ColorPalette.getEqualColor(getContext()));
        canvas.drawRect(riseWidth, 0, riseWidth + flatWidth, height, paint);
        // 画下跌数
        paint.setColor(ColorPalette.getFallColor(getContext()));
        canvas.drawRect(riseWidth + flatWidth, 0, riseWidth + flatWidth + fallWidth, height, paint);

        // 画个数
        paint.setColor(Color.WHITE);
        String riseCountString = String.valueOf(riseCount);
        // TextMeasureCache.bounds is one Rect reused for every measurement here, so each label is
        // measured just before it is drawn.
        paint.getTextBounds(riseCountString, 0, riseCountString.length(), TextMeasureCache.bounds);
        // The label is centred horizontally in its segment, and the baseline at (height + text
        // height) / 2 centres the glyphs vertically.
        canvas.drawText(riseCountString, (riseWidth - TextMeasureCache.bounds.width()) / 2, (height + TextMeasureCache.bounds.height()) / 2f, paint);

        String flatCountString = String.valueOf(flatCount);
        paint.getTextBounds(flatCountString, 0, flatCountString.length(), TextMeasureCache.bounds);
        // Later labels are offset by the widths of the segments to their left and then centred
        // within their own segment.
        canvas.drawText(flatCountString, riseWidth - 1 + (flatWidth - TextMeasureCache.bounds.width()) / 2, (height + TextMeasureCache.bounds.height()) / 2f, paint);

        String fallCountString = String.valueOf(fallCount);
        paint.getTextBounds(fallCountString, 0, fallCountString.length(), TextMeasureCache.bounds);
        canvas.drawText(fallCountString, riseWidth - 1 +flatWidth + (fallWidth - TextMeasureCache.bounds.width()) / 2, (height + TextMeasureCache.bounds.height()) / 2f, paint);
    }

    public MarketRiseFallRateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(FontUtils.getDefaultTypeface(getContext()));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.up_market_rise_fall_rate_text_size));
    }
}
