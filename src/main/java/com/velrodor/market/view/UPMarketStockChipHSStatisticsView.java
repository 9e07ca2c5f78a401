/*
 * Draws a horizontal bar with rounded ends that splits its width between a rise amount and a fall
 * amount, and shows an empty-colored bar when they sum to zero or less. Callers pass both amounts
 * through setValues, which triggers a redraw. Each draw recomputes the geometry from the current
 * size minus padding. When the rise amount is positive it paints a full rise-colored bar, then
 * paints the fall part over its right side from a computed split point. When there is no rise
 * amount, the fall part fills the whole bar.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.gooao.app.android.R;


public class UPMarketStockChipHSStatisticsView extends View {
    private Paint paint;
    /**
     * Applied to the canvas on every draw so the rounded ends and arcs are drawn with
     * anti-aliasing and bitmap filtering.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint bgPaint;
    double upValue;
    double downValue;
    /**
     * Starting values only; drawContent overwrites contentWidth and viewHeight from the measured
     * size on every draw.
     */
    int contentWidth = 100;
    /**
     * Pixel offset of the boundary between the rise and fall parts, recomputed on every draw from
     * the two values.
     */
    int splitX;
    private RectF rect;
    /**
     * Half the bar height, so both ends of the bar are semicircles.
     */
    int radius;
    int fullHeight;
    int viewHeight = 10;
    /**
     * Pixels reserved for each boundary when the usable width is computed; with both values
     * nonzero exactly one boundary is counted.
     */
    int divideGap;
    @ColorInt
    int emptyColor;
    @ColorInt
    int riseColor;
    @ColorInt
    int fallColor;
    @ColorInt
    int bgColor;
    private Path path;

    public UPMarketStockChipHSStatisticsView(Context context) {
        this(context, null);
    }

    public UPMarketStockChipHSStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPMarketStockChipHSStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built-in defaults that initColors replaces with resource colors right after.
        radius = viewHeight / 2;
        fullHeight = viewHeight;
        divideGap = 8;
        emptyColor = Color.LTGRAY;
        riseColor = Color.RED;
        fallColor = Color.GREEN;
        bgColor = Color.WHITE;
        path = new Path();
        // Also creates the paints, so it must run before the first draw.
        initColors(context);
    }

    private void initColors(Context context) {
        emptyColor = ContextCompat.getColor(context, R.color.up_common_hs_statistics_empty_color);
        bgColor = ContextCompat.getColor(context, R.color.up_common_card_bg_color);
        riseColor = ContextCompat.getColor(context, R.color.up_common_rise_color);
        ContextCompat.getColor(context, R.color.up_common_equal_color);
        fallColor = ContextCompat.getColor(context, R.color.up_common_fall_color);
        paint = new Paint();
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = measureWidth(widthMeasureSpec);
        int measureHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * Uses the exact size when one is given; otherwise asks for 100 px plus horizontal padding,
     * capped by the limit under AT_MOST.
     */
    private int measureWidth(int widthMeasureSpec) {
        int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = getPaddingLeft() + 100 + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * Same rule as the width, with 10 px of content height plus vertical padding.
     */
    private int measureHeight(int heightMeasureSpec) {
        int specMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int result;

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = getPaddingTop() + 10 + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * Only stores the values and schedules a redraw; all geometry is derived in onDraw.
     */
    public void setValues(double upValue, double downValue) {
        this.upValue = upValue;
        this.downValue = downValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        canvas.save();
        // Clips to the padded area and moves the origin to its top-left corner, so every drawing
        // helper works in content coordinates starting at 0,0.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawContent(canvas);
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        // Taken from the actual size at draw time, so the bar follows layout changes without extra
        // calls.
        viewHeight = getHeightWithoutPadding();
        contentWidth = getWidthWithoutPadding();
        radius = viewHeight / 2;
        fullHeight = viewHeight;
        rect = new RectF(0, 0, contentWidth, viewHeight);
        float total = (float) (upValue + downValue);
        // Also covers both values being zero, or negative values that cancel out, in which case
        // only the empty bar is shown.
        if (total <= 0) {
            drawFullBar(canvas, emptyColor);
            return;
        }
        int usableWidth = contentWidth - getDivideCount() * divideGap;
        int barCount = getDivideCount() + 1;
        // Worked example: width 200, height 10, up 3, down 1 gives one boundary, usableWidth 192,
        // barCount 2, (192 - 20) / 4 = 43, so splitX = 3 * 43 + 10 = 139.
        splitX = (int) (upValue * ((usableWidth - barCount * fullHeight) / total)) + fullHeight;
        // drawRiseBar returns false when upValue is not positive, which tells drawFallBar to fill
        // the whole bar on its own.
        boolean fullDraw = !drawRiseBar(canvas);
        drawFallBar(canvas, fullDraw);
    }

    private void drawFallBar(Canvas canvas, boolean fullDraw) {
        if (downValue <= 0) {
            return;
        }
        if (fullDraw) {
            drawFullBar(canvas, fallColor);
        } else {
            int totalDivide = getDivideCount();
            if (totalDivide != 0) {
                totalDivide = totalDivide - 1;
            }
            // The fall part starts half a bar height past splitX; in the example above that is
            // floor(5 + 139) = 144 and it runs to the right edge at 200.
            drawBarAt(canvas, (float) Math.floor(radius + (upValue == 0 ? 0 : splitX)), fallColor);
        }
    }

    /**
     * 获取分割线的数量
     *
     * @return 分割线的数量
     */
    private int getDivideCount() {
        // Counts the nonzero values and subtracts one: 0 when both are zero or only one is set, 1
        // when both are set.
        int totalDivide = 0;
        if (upValue != 0) {
            totalDivide++;
        }
        if (downValue != 0) {
            totalDivide++;
        }
        if (totalDivide != 0) {
            totalDivide = totalDivide - 1;
        }
        return totalDivide;
    }

    /**
     * Draws a shape from startX to the right edge with a flat left side and a semicircular right
     * cap; it is drawn on top of the rise bar, which stays visible to the left.
     */
    private void drawBarAt(Canvas canvas, float startX, @ColorInt int color) {
        canvas.save();
        canvas.translate(startX, 0);
        paint.setColor(color);
        path.reset();
        path.moveTo(0, 0);
        // Coordinates are relative to startX after the translate, so the right edge sits at
        // contentWidth - startX.
        path.lineTo(contentWidth - startX - radius, 0);
        RectF rectF = new RectF(contentWidth - startX - radius * 2, 0, contentWidth - startX, viewHeight);
        // Sweeps 180 degrees clockwise from the top of the cap circle to its bottom, forming the
        // rounded right end.
        path.arcTo(rectF, 270, 180);
        path.lineTo(0, viewHeight);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private boolean drawRiseBar(Canvas canvas) {
        if (upValue <= 0) {
            return false;
        }
        drawFullBar(canvas, riseColor);
        return true;
    }

    /**
     * Fills the whole content rectangle as a rounded rectangle with corner radius equal to half
     * the height.
     */
    private void drawFullBar(Canvas canvas, int color) {
        paint.setColor(color);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    private int getHeightWithoutPadding() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getWidthWithoutPadding() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

}
