/*
 * Draws a pie that splits inAmount plus outAmount into an out slice in the fall colour and an in
 * slice in the rise colour, each labelled with its percentage at half the radius. onMeasure fits
 * the largest circle into the padded area and stores radius and arcRect, which onDraw then uses.
 * setAmounts stores the amounts and requests a redraw. The paint is created in onFinishInflate;
 * the one-argument constructor calls that itself, while inflation from a layout triggers it
 * through the framework.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.R;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * UPMarket模块，大单饼图控件。
 */
public class MarketStockBulkPieView extends View {
    /**
     * Only the ratio of the two amounts is drawn, so any common unit works.
     */
    private float inAmount;
    private float outAmount;
    private int radius;

    private final RectF arcRect = new RectF();
    private final PointF center = new PointF();

    private Paint paint;

    public MarketStockBulkPieView(Context context) {
        this(context, null);
        // built in code there is no inflation to set up the paint
        onFinishInflate();
    }

    public void setAmounts(float inAmount, float outAmount) {
        this.inAmount = inAmount;
        this.outAmount = outAmount;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float totalAmount = inAmount + outAmount;
        // A zero total would make the percentages divide by zero, so the pie is left blank.
        if (totalAmount == 0) {
            return;
        }

        float inPercent = inAmount / totalAmount;
        float outPercent = 1 - inPercent;

        float outAngle = outPercent * 360;

        paint.setColor(ColorPalette.getFallColor(getContext()));
        // A start angle of -90 is twelve o'clock, so the out slice sweeps clockwise from the top.
        canvas.drawArc(arcRect, -90, outAngle, true, paint);
        paint.setColor(ColorPalette.getRiseColor(getContext()));
        // The negative sweep of outAngle - 360 draws the remaining angle counter-clockwise from
        // the same start, so the two slices meet at the top.
        canvas.drawArc(arcRect, -90, outAngle - 360, true, paint);

        float textX;
        float textY;
        // When one slice fills the whole circle, its label goes at the centre.
        if (outAngle == 0 || outAngle == 360) {
            textX = textY = radius;
        } else if (outAngle < 180) {
            // The point lies at half the radius, in the middle direction of the out slice,
            // relative to the arc's corner; e.g. outAngle 90 gives 45°, so the label sits about
            // 0.35·radius right of and above the centre.
            double inRadian = (90 - outAngle / 2) * Math.PI / 180;
            textX = radius + (float) Math.cos(inRadian) * radius / 2;
            textY = radius - (float) Math.sin(inRadian) * radius / 2;
        } else {
            // For wide slices the mid-direction is measured below the horizontal instead; e.g.
            // outAngle 270 gives 45°, placing the label lower right, the middle of the sweep from
            // twelve o'clock round to nine.
            double outRadian = (outAngle / 2 - 90) * Math.PI / 180;
            textX = radius + (float) Math.cos(outRadian) * radius / 2;
            textY = radius + (float) Math.sin(outRadian) * radius / 2;
        }

        paint.setColor(Color.WHITE);
        // A slice with no share gets no label.
        if (outPercent != 0) {
            String outPercentText = NumberFormatter.formatPercent(outPercent);
            paint.getTextBounds(outPercentText, 0, outPercentText.length(), TextMeasureCache.bounds);
            canvas.drawText(outPercentText, getPaddingLeft() + textX - TextMeasureCache.bounds.width() / 2,
                    getPaddingTop() + textY + TextMeasureCache.bounds.height() / 2, paint);
        }
        if (inPercent != 0) {
            String inPercentText = NumberFormatter.formatPercent(inPercent);
            paint.getTextBounds(inPercentText, 0, inPercentText.length(), TextMeasureCache.bounds);
            // The in slice's middle is diametrically opposite the out slice's middle, so its label
            // point mirrors (textX, textY) through the centre.
            canvas.drawText(inPercentText, getPaddingLeft() + radius * 2 - textX - TextMeasureCache.bounds.width() / 2,
                    getPaddingTop() + radius * 2 - textY + TextMeasureCache.bounds.height() / 2, paint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(FontUtils.getDefaultTypeface(getContext()));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.up_market_stock_bulk_pie_text_size));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The radius is half the smaller padded dimension, as an integer, so the circle always
        // fits and is anchored at the top-left padding.
        radius = Math.min((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2, (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        arcRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + radius * 2, getPaddingTop() + radius * 2);
        center.set(getPaddingLeft() + radius, getPaddingTop() + radius);
    }

    public MarketStockBulkPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
