/*
 * Draws the shared parts of a market chart onto an Android Canvas: cross-hair lines, cursor price
 * and time tags, a lock button, a dashed price line, title texts with icons, and a name label box.
 * Subclasses supply the data-specific drawing, the value formatting and the mapping from x
 * position to item index. The base class turns the touch position from Callback into an item
 * index, which drives the tags and the upper/lower linkage values. Rendering options live in an
 * int bit mask changed by addFlags/removeFlags and read by the isFlag* helpers. Several draw
 * methods record hit rectangles that the isTouchIn* tests read later, so those tests reflect only
 * the most recent draw.
 */
package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.keyboard.KeyboardCallback;
import com.velrodor.sdk.marketui.util.IndicatorNames;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.market.model.Period;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 图表渲染基类，定义了构造图表实例和加载数据时需要使用的接口
 */
public abstract class AbstractChartRenderer<T> {
    /**
     * Placeholder with empty bid, last and ask Depth objects. setPoints inserts this one instance
     * into every padding slot, so all padded entries share the same object.
     */
    private static Level2 EMPTY_POINT;
    static {
        EMPTY_POINT = new Level2();
        EMPTY_POINT.bid = new Depth();
        EMPTY_POINT.last = new Depth();
        EMPTY_POINT.ask = new Depth();
    }
    /**
     * Dash pattern of 5 px drawn and 2 px skipped, with no phase offset; drawPriceLine applies it
     * to the dashed part of the price line.
     */
    public static final PathEffect DASH_PATH_EFFECT = new DashPathEffect(new float[]{5, 2}, 0);

    public final Context context;
    public final Callback callback;
    /**
     * Title strip used by the title, icon and label-box code; its height is used to centre text
     * and bitmaps vertically.
     */
    public final Rect bounds = new Rect();
    /**
     * Chart area in host coordinates. Draw code subtracts contentRect.left and top from host
     * values before drawing, so the canvas origin is expected at this rectangle's top-left corner.
     */
    public final Rect contentRect = new Rect();
    /**
     * 文本框绘制区域
     */
    public final Rect textBoundsRect = new Rect();
    /**
     * 名称标签的绘制区域
     */
    private final Rect volumeRect = new Rect();
    /**
     * 左侧图标的绘制区域
     */
    private final Rect leftRect = new Rect();
    /**
     * 锁定按钮的绘制区域
     */
    public final Rect lockRect = new Rect();
    /**
     * 底部标签绘制区域
     */
    public final Rect labelRect = new Rect();
    /**
     * 右侧图标的绘制区域
     */
    public final Rect rightRect = new Rect();
    /**
     * 标签绘制区域
     */
    public final Rect indexRect = new Rect();
    /**
     * Scratch path shared by the cross lines and the price-tag arrow; each user resets it before
     * building a new shape.
     */
    public final Path path = new Path();
    /**
     * 渲染标志，通过位运算改变其中的标志位
     */
    protected int flags;
    /**
     * Upper end of the value range. scaleValue divides by (maxValue - minValue), and drawPriceLine
     * measures the price's y position down from this value.
     */
    public double maxValue;
    public double minValue;
    /**
     * Width returned by drawVolumeLabel. drawTextsWithIcons starts the titles after it plus the
     * layout gap, or at getPaddingLeft() when it is 0. It keeps its old value while the no-axis
     * flag skips the label.
     */
    public int labelWidth;
    /**
     * 上边线与指标动态关联的值
     */
    public final ArrayList<Float> upperValues = new ArrayList<>();
    /**
     * 下边线与指标动态关联的值
     */
    public final ArrayList<Float> lowerValues = new ArrayList<>();
    /**
     * Render data that findItemAt searches through indexOfItem; trimItems can replace trailing
     * entries with null, so elements may be null.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public UPMarketData marketData;

    /**
     * Supplies colours and bitmaps through instance calls; sizes and paddings come from its static
     * getters.
     */
    public final RequestContext requestContext = new RequestContext();
    /**
     * Price drawn as a horizontal line by drawPriceLine, only when it is strictly between 0 and
     * maxValue.
     */
    protected double priceValue;

    /**
     * Indicator name looked up on the first draw with a positive data count. It is then reused as
     * is, even if it is empty or the count changes.
     */
    private String cachedText;
    /**
     * Data slots for subclasses; of these, the base class writes only points, through setPoints.
     */
    protected List<Period> quotes;
    protected Batch priceInfo;
    protected List<Movement> ticks;
    protected List<Level2> points;
    protected SparseArray<KeyboardCallback> precisionMap;
    /**
     * 图表内容是否被高亮选中
     */
    private boolean highlighted = false;
    /**
     * When set, drawRightIcon uses the alternate right-icon bitmap.
     */
    private boolean useAltIcon = false;

    /**
     * 是否绘制左侧图标
     */
    private boolean showAxis = true;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param callback 回调方法
     * @param flags    包含的标志位
     */
    public AbstractChartRenderer(Context context, Callback callback, int flags) {
        new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // The callback must be non-null because getIndexAt and drawPriceLine call it without
        // checks.
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null !");
        }
        this.context = context;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * 添加标志位
     *
     * @param flags 需要添加的位
     */
    public void addFlags(int flags) {
        // Bitwise OR, so bits that are already set are kept and adding the same bit twice changes
        // nothing.
        this.flags |= flags;
    }

    /**
     * 重置方法
     */
    public void onReset() {

    }

    /**
     * Defaults to hidden; when false, drawLeftIcon collapses leftRect instead of drawing a bitmap.
     */
    public boolean isLeftAxisVisible() {
        return false;
    }

    /**
     * Defaults to hidden; when false, drawRightIcon collapses rightRect to bounds.right.
     */
    public boolean isRightAxisVisible() {
        return false;
    }

    /**
     * Left inset used by the cross lines, the tags, the price line and the first title position.
     */
    public int getPaddingLeft() {
        return 0;
    }

    /**
     * 绘制图表内容
     *
     * @param canvas            画布
     * @param realContentWidth  内容宽度
     * @param realContentHeight 内容高度
     */
    public abstract void drawBackground(Canvas canvas, Paint paint, int realContentWidth, int realContentHeight);

    /**
     * 绘制覆盖层内容
     *
     * @param canvas            画布
     * @param realContentWidth  内容宽度
     * @param realContentHeight 内容高度
     */
    public abstract void drawMain(Canvas canvas, Paint paint, int realContentWidth, int realContentHeight);

    /**
     * 根据当前x轴坐标，求得数据在全部的渲染数据中的索引位置
     *
     * @param contentWidth 内容宽度
     * @return -1，或索引
     */
    protected int getIndexAt(int contentWidth) {
        // Without an active touch there is no index, so -1 is returned.
        if (!callback.isTouching()) {
            return -1;
        }
        // Converts the touch x from host coordinates to an offset inside the padded content. A
        // touch left of the content maps to index 0.
        float left = callback.getTouchX() - contentRect.left - getPaddingLeft();
        if (left < 0) {
            return 0;
        }
        float stepWidth = getStepWidth(contentWidth);
        // A zero step width would divide by zero, so it is reported as -1.
        if (stepWidth == 0) {
            return -1;
        }
        // Example: touch x 230, contentRect.left 20, padding 10 and step 8 give an offset of 200
        // and index 25. The result has no upper bound, so callers must clamp it.
        return (int) Math.floor(left / stepWidth);
    }

    /**
     * 获取数据量
     *
     * @return 数据量
     */
    public abstract int getDataCount();

    /**
     * 根据当前x轴坐标，求得渲染数据中对应的数据
     *
     * @param items    渲染的数据源
     * @param visibleX 当前x轴坐标
     * @return 对应的数据，或 null
     */
    public T findItemAt(List<T> items, int visibleX) {
        // A negative index gives null. There is no upper-bound check, so indexOfItem must return
        // an index that exists in items.
        int index = indexOfItem(items, visibleX);
        return index < 0 ? null : items.get(index);
    }

    /**
     * 缩放坐标的值
     *
     * @param pixel 需要缩放的像素值
     * @return 缩放后的数值
     */
    public double scaleValue(int pixel) {
        // Returns pixels per value unit. Example: pixel 200 with max 110 and min 10 gives 2.0. An
        // empty range (max == min) returns 0 instead of dividing by zero.
        double dataRange = maxValue - minValue;
        double scale = dataRange != 0 ? pixel / dataRange : 0;
        return scale;
    }

    /**
     * 数据的辅助信息
     *
     * @param index 索引位置
     * @return PointInfo 数据对象
     */
    public PointInfo getItemInfo(int index) {
        return null;
    }

    /**
     * 重制选中的数据的索引值
     *
     * @param index 数据的索引值
     */
    public void setSelectedIndex(int index) {
    }

    /**
     * 通知 渲染对象，行情数据更新
     *
     * @param marketData 行情数据对象
     * @return 是否通知重新拉取全量数据
     */
    public boolean updateData(UPMarketData marketData) {
        // Keeps only the latest object; the base version always returns false, so it never asks
        // for a full reload.
        this.marketData = marketData;
        return false;
    }

    /**
     * 当前屏幕所需要的数据是否存在
     *
     * @param start             开始位置
     * @param requestedDataList 数据集合
     * @return boolean true 数据已存在，false 数据不存在
     */
    public boolean hasDataFor(int start, List<Packet> requestedDataList) {
        // True only when a list is given and the current data count equals start.
        return requestedDataList != null && getDataCount() == start;
    }

    public boolean isOverlayMode() {
        return false;
    }

    /**
     * 将数据补齐或截取为 count 个，不足时在前面补空数据
     *
     * @param points 数据列表
     * @param count  需要的数据个数
     */
    public void setPoints(List<Level2> points, int count) {
        // A null or empty list is ignored, and the points field keeps its previous value.
        if (points != null && !points.isEmpty()) {
            if (count > 0) {
                // Example: 3 points with count 5 give diff 2, so two placeholders go in front. 7
                // points with count 5 give diff -2, so indices 2..6 are kept and the oldest two
                // are dropped.
                int diff = count - points.size();
                if (diff > 0) {
                    List<Level2> padding = new ArrayList<>(diff);
                    for (int index = 0; index < diff; index++) {
                        padding.add(EMPTY_POINT);
                    }
                    points.addAll(0, padding);
                } else if (diff < 0) {
                    List<Level2> kept = new ArrayList<>(count);
                    for (int index = -diff; index < points.size(); index++) {
                        kept.add(points.get(index));
                    }
                    points.clear();
                    points.addAll(kept);
                }
            } else {
                // A count of 0 or less empties the list.
                points.clear();
            }
            // The caller's list is modified in place and stored by reference, not copied.
            this.points = points;
        }
    }

    /**
     * 绘制图表内容，必要时绘制锁定按钮
     *
     * @param canvas            画布
     * @param realContentWidth  内容宽度
     * @param realContentHeight 内容高度
     */
    public void drawContent(Canvas canvas, Paint paint, int realContentWidth, int realContentHeight) {
        // Background first, then the lock button on top when flag bit 0x8 is set.
        drawBackground(canvas, paint, realContentWidth, realContentHeight);
        if (isFlagKeepLast()) {
            drawLock(canvas, paint);
        }
    }

    /**
     * 绘制覆盖层内容
     *
     * @param canvas            画布
     * @param realContentWidth  内容宽度
     * @param realContentHeight 内容高度
     */
    public void drawOverlay(Canvas canvas, Paint paint, int realContentWidth, int realContentHeight) {
        drawMain(canvas, paint, realContentWidth, realContentHeight);
    }

    /**
     * 绘制十字交叉线
     *
     * @param x 图表x轴坐标
     * @param y 图表y轴坐标
     */
    public void drawCrossLines(Canvas canvas, Paint paint, float x, float y) {
        paint.setColor(requestContext.getCrossLineColor(context));
        paint.setStyle(Paint.Style.STROKE);

        // The horizontal line is drawn only when y is inside the content's vertical range. It runs
        // from the left padding to the content width minus the lock button width, so it stops
        // before the button.
        path.reset();
        if (y >= contentRect.top && y <= contentRect.bottom) {
            float baseY = y - contentRect.top;
            path.moveTo(getPaddingLeft(), baseY);
            path.lineTo(contentRect.width() - lockRect.width(), baseY);
            canvas.drawPath(path, paint);
        }

        path.reset();
        // The vertical line is skipped when x falls strictly inside the lock button's horizontal
        // span. While lockRect is still empty, every x passes. The +1 shifts the line one pixel
        // after converting to local x.
        if (x <= lockRect.left || x >= lockRect.right) {
            x = x - contentRect.left + 1;
            path.moveTo(x, 0);
            path.lineTo(x, contentRect.height());
            canvas.drawPath(path, paint);
        }
        // Clears any path effect and restores FILL so that later fills are not stroked or dashed.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制十字光标处的数值标签
     *
     * @param cursorX 图表x轴坐标
     * @param cursorY 图表y轴坐标
     */
    public void drawPriceTag(Canvas canvas, Paint paint, float cursorX, float cursorY) {
        // Only cursors within the content's vertical range get a tag.
        if (cursorY < contentRect.top || cursorY > contentRect.bottom) {
            return;
        }
        String text;
        cursorY = cursorY - contentRect.top;
        // When highlighted, the text comes from the item at the right edge (width - 2), not from
        // the cursor row. Otherwise formatValue maps the local y to a value. A null text draws
        // nothing.
        if (isHighlighted()) {
            text = formatItemTip(findItemAt(items, contentRect.width() - 2));
        } else {
            text = formatValue(cursorY, contentRect.height());
        }
        if (text == null) {
            return;
        }
        paint.setTextSize(RequestContext.getCrossTipTextSize(context));
        paint.getTextBounds(text, 0, text.length(), ChartUtils.textRect);
        paint.setColor(requestContext.getCrossTipBgColor(context));

        // Six pixels of padding on each side of the text. The tag sits at the left padding by
        // default and moves to the right edge when the cursor is in the left half, so it does not
        // cover the cursor. Example: content 0..400 with no padding gives a midpoint of 200, so a
        // cursor at 150 puts the box at 400 - width.
        float width = ChartUtils.textRect.width() + 12;
        float height;
        float left = getPaddingLeft(), top, bottom;
        if (cursorX < (contentRect.left + getPaddingLeft() + contentRect.right) / 2f) {
            left = contentRect.right - width;
        }
        // The box is centred on the cursor with 6 px padding above and below. Near an edge it is
        // pinned while keeping height textHeight + 12. Example: text height 20 and cursor y 4 give
        // top -20, which is pinned to 0, with bottom 32.
        top = cursorY - ChartUtils.textRect.height() / 2f - 6;
        bottom = cursorY + ChartUtils.textRect.height() / 2f + 6;
        if (top < 0) {
            top = 0;
            height = ChartUtils.textRect.height();
            bottom = top + height + 12;
        } else if (bottom > contentRect.height()) {
            bottom = contentRect.height();
            height = ChartUtils.textRect.height();
            top = bottom - height - 12;
        }
        // Filled and then stroked in the same background colour; the text baseline sits 6 px above
        // the bottom edge.
        canvas.drawRect(left, top, left + width, bottom, paint);
        paint.setColor(requestContext.getCrossTipBgColor(context));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, left + width, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(requestContext.getCrossTipTextColor(context));
        canvas.drawText(text, left + 6, bottom - 6, paint);
    }

    /**
     * 在图表底部绘制十字光标处的数据标签
     *
     * @param cursorX 图表x轴坐标
     */
    public void drawTimeLabel(Canvas canvas, Paint paint, float cursorX) {
        // Only cursors within the content's horizontal span get a bottom label. The text comes
        // from the item at the right edge, and null means nothing is drawn.
        if (cursorX < contentRect.left || cursorX > contentRect.right) {
            return;
        }
        float x = cursorX - contentRect.left;
        String text = formatItemLabel(findItemAt(items, contentRect.width() - 2));
        if (text == null) {
            return;
        }
        paint.setTextSize(RequestContext.getCrossTipTextSize(context));
        paint.getTextBounds(text, 0, text.length(), ChartUtils.textRect);
        paint.setColor(requestContext.getCrossTipBgColor(context));

        // Centres the box on the local x with 6 px padding each side, then clamps it to the left
        // padding or the content width. Example: text width 40, x 10 and padding 0 give left -16,
        // which is clamped to 0, with right 52.
        int left = (int) (x - ChartUtils.textRect.width() / 2f - 6);
        int right = (int) (x + ChartUtils.textRect.width() / 2f + 6);
        if (left < getPaddingLeft()) {
            left = getPaddingLeft();
            right = ChartUtils.textRect.width() + left + 12;
        } else if (right > contentRect.width()) {
            right = contentRect.width();
            left = right - ChartUtils.textRect.width() - 12;
        }
        // The box sits just below the content: from contentRect.height() down by the text height
        // plus 6.
        int bottom = contentRect.height() + ChartUtils.textRect.height() + 6;
        // Records the same box in host coordinates so that isTouchInLabel can hit-test it.
        labelRect.set(contentRect.left + left, contentRect.height() + contentRect.top, contentRect.left + right, contentRect.top + bottom);
        canvas.drawRect(left, contentRect.height(), right, bottom, paint);
        paint.setColor(requestContext.getCrossTipBgColor(context));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, contentRect.height(), right, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(requestContext.getCrossTipTextColor(context));
        canvas.drawText(text, left + 6, contentRect.height() + ChartUtils.textRect.height(), paint);
    }

    /**
     * 绘制文本
     *
     * @param canvas 画布
     * @param paint  画笔
     * @param texts  标题文本
     * @param colors 标题颜色
     */
    public void drawTexts(Canvas canvas, Paint paint, String[] texts, int[] colors) {
        // Flag bit 0x80 suppresses the whole title row, including the label box and icons.
        if (isFlagHideX()) {
            return;
        }
        drawTextsWithIcons(canvas, paint, texts, colors, null);
    }

    /**
     * 绘制文本和图标
     *
     * @param canvas  画布
     * @param paint   画笔
     * @param texts   标题文本
     * @param colors  标题颜色
     * @param iconArr 图标
     */
    public void drawTextsWithIcons(Canvas canvas, Paint paint, String[] texts, int[] colors, Bitmap[] iconArr) {
        // The label is drawn first because it sets labelWidth. The right icon is placed before the
        // left one because leftRect is positioned from rightRect.left. When showAxis is false,
        // leftRect keeps its last position.
        if (!isFlagNoAxis()) {
            labelWidth = drawVolumeLabel(canvas, paint);
        }
        drawRightIcon(canvas, paint);
        if (showAxis) {
            drawLeftIcon(canvas, paint);
        }

        // Picks the text size and gap that fit the titles into the bounds width; that size is
        // applied before the font metrics are read.
        final TextLayout textLayout = IndicatorNames.measureTextLayout(context, paint, texts, iconArr, bounds.width());
        int left = labelWidth == 0 ? getPaddingLeft() : labelWidth + textLayout.gap;
        paint.setTextSize(textLayout.textSize);
        int top = 0;
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        for (int k = 0; k < texts.length; ++k) {
            String text = texts[k];
            // Null entries are skipped without moving the x position.
            if (text == null) {
                continue;
            }
            paint.getTextBounds(text, 0, text.length(), ChartUtils.textRect);
            // The vertical offset is computed once from the font metrics. Text is drawn at a
            // negative y, so the row lies above the canvas origin, in the title strip.
            if (top == 0) {
                top = (bounds.height() - (fontMetrics.bottom - fontMetrics.top)) / 2;
            }
            // A missing colours array or a colour of 0 falls back to getLineColor(). When colours
            // is given, it must be at least as long as texts.
            if (colors == null || colors[k] == 0) {
                paint.setColor(getLineColor());
            } else {
                paint.setColor(colors[k]);
            }
            canvas.drawText(text, left, -top - fontMetrics.bottom, paint);
            final int l;
            // An icon sits after its text, separated by half the icon padding. Example: text width
            // 50, gap 8 and icon width 16 advance the next title by 74.
            if (iconArr != null && k < iconArr.length && iconArr[k] != null) {
                int iconLeft = RequestContext.getIconPadding(context) / 2 + left + ChartUtils.textRect.width();
                paint.setAlpha(255);
                canvas.drawBitmap(iconArr[k], iconLeft, -(bounds.height() + iconArr[k].getHeight()) / 2, paint);
                l = ChartUtils.textRect.width() + textLayout.gap + iconArr[k].getWidth();
            } else {
                l = ChartUtils.textRect.width() + textLayout.gap;
            }
            left = left + l;
        }
    }

    /**
     * offset is pixels per value unit, as from scaleValue. Example: max 110, price 100 and offset
     * 2 place the line at y 20. When y exceeds startX, neither the tag nor the line is drawn, but
     * the paint is still reset.
     */
    public void drawPriceLine(Canvas canvas, Paint paint, double offset, int endX, int startX) {
        if (priceValue > 0 && priceValue < maxValue) {
            float y = (float)((maxValue - priceValue) * offset);

            boolean showPrice = true;
            // Formatted with the callback's precision, at whatever text size the paint already
            // has.
            String text = NumberFormatter.format(priceValue, callback.getPrecise());

            paint.getTextBounds(text, 0, text.length(), ChartUtils.textRect);

            // The tag is a box of text width plus twice the tag padding, followed by a 15 px
            // arrow. The dashed line then runs from the arrow tip to endX.
            int markWidth = RequestContext.getPriceTagPadding(context) * 2 + ChartUtils.textRect.width();
            float markHeight = RequestContext.getPriceTagHeight(context);
            if (y > startX) {
                showPrice = false;
            }

            paint.setColor(requestContext.getPriceTagBgColor(context));
            if (showPrice) {
                canvas.drawRect(getPaddingLeft(), y - markHeight / 2, getPaddingLeft() + markWidth, y + markHeight / 2, paint);
                path.reset();
                path.moveTo(getPaddingLeft() + markWidth, y - markHeight / 2);
                path.lineTo(getPaddingLeft() + markWidth + 15, y);
                path.lineTo(getPaddingLeft() + markWidth, y + markHeight / 2);
                path.close();
                canvas.drawPath(path, paint);

                paint.setColor(Color.WHITE);

                canvas.drawText(text, getPaddingLeft() + RequestContext.getPriceTagPadding(context), y + ChartUtils.textRect.height() / 2, paint);

                paint.setColor(requestContext.getPriceLineColor(context));
                paint.setStrokeWidth(1);
                paint.setPathEffect(DASH_PATH_EFFECT);
                canvas.drawLine(getPaddingLeft() + markWidth + 15, y, endX, y, paint);
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public void setPriceValue(double priceValue) {
        this.priceValue = priceValue;
    }

    /**
     * 指标当前选中的x轴值对应的Y轴值
     * 用于指标联动
     *
     * @return Y轴值
     */
    public float getUpperValueAt(int visibleX) {
        // Returns -1 when there are no values or no touch. An index past the end is clamped to the
        // last value. visibleX is passed to getIndexAt as its width argument.
        if (upperValues.isEmpty()) {
            return -1F;
        }
        int index = getIndexAt(visibleX);
        if (index < 0) {
            return -1;
        }
        if (index > upperValues.size() - 1) {
            index = upperValues.size() - 1;
        }
        return upperValues.get(index);
    }

    /**
     * 指标当前选中的x轴值对应的Y轴值
     * 用于指标联动
     *
     * @return Y轴值
     */
    public float getLowerValueAt(int visibleX) {
        // Same lookup as getUpperValueAt, over lowerValues.
        if (lowerValues.isEmpty()) {
            return -1F;
        }
        int index = getIndexAt(visibleX);
        if (index < 0) {
            return -1;
        }
        if (index > lowerValues.size() - 1) {
            index = lowerValues.size() - 1;
        }
        return lowerValues.get(index);
    }

    /**
     * 根据纵坐标格式化对应的数值
     */
    public abstract String formatValue(float cursorY, int contentHeight);

    /**
     * 底部标签显示的文本
     */
    public String formatItemLabel(T item) {
        // Defaults to null, which makes drawTimeLabel draw nothing.
        return null;
    }

    /**
     * 高亮状态下数值标签显示的文本
     */
    public String formatItemTip(T item) {
        // Defaults to null, which makes a highlighted drawPriceTag draw nothing.
        return null;
    }

    /**
     * 根据x轴坐标求得数据在渲染数据中的索引位置
     *
     * @return 索引位置
     */
    public abstract int indexOfItem(List<T> items, int visibleX);

    /**
     * 获取每个数据占用的宽度
     *
     * @return 每个数据占用的宽度
     */
    public abstract float getStepWidth(int contentWidth);

    /**
     * Mode 1 makes drawRightIcon draw its bitmap; other modes only set rightRect.
     */
    public int getLabelMode() {
        return 0;
    }

    /**
     * 指数分时数据回调
     *
     * @param ticks 分时数据
     */
    public void onIndexTicksUpdated(int type, List<Movement> ticks) {
    }

    /**
     * 增加行情分时数据回调
     *
     * @param ticks 行情分时数据
     */
    public void onTicksUpdated(List<Movement> ticks) {
    }

    /**
     * 行情数据回调接口
     *
     * @param batchInfo 行情数据对象
     */
    public void onPriceInfoUpdated(Batch batchInfo) {
    }

    /**
     * 增加全量K线数据回调接口
     *
     * @param quotes 全量K线数据列表
     */
    public void onQuotesUpdated(List<Period> quotes) {
    }

    /**
     * 追加K线数据回调
     *
     * @param quotes K线数据列表
     */
    public void onQuotesAppended(int pageCount, List<Period> quotes) {
    }

    /**
     * 其他携带数据变更回调接口
     *
     * @param data 其他携带数据对象
     */
    public void onExtraChanged(Object data) {

    }

    /**
     * Empty hook for subclasses.
     */
    public void onPointUpdated(int move, int offset, float price) {
    }

    /**
     * Bit 0x8 enables the lock button in drawContent and the tail clearing in trimItems.
     */
    protected boolean isFlagKeepLast() {
        return (flags & 0x8) == 0x8;
    }

    /**
     * Bit 0x800; this class does not test it anywhere else.
     */
    public boolean isFlagLandscape() {
        return (flags & 0x800) == 0x800;
    }

    /**
     * Bit 0x1000; this class does not test it anywhere else.
     */
    public boolean isFlagFullScreen() {
        return (flags & 0x1000) == 0x1000;
    }

    /**
     * Bit 0x400; this class does not test it anywhere else.
     */
    public boolean isFlagShowLine() {
        return (flags & 0x400) == 0x400;
    }

    /**
     * Bit 0x2000 skips drawVolumeLabel in drawTextsWithIcons.
     */
    public boolean isFlagNoAxis() {
        return (flags & 0x2000) == 0x2000;
    }

    /**
     * Bit 0x80 makes drawTexts return before drawing anything.
     */
    public boolean isFlagHideX() {
        return (flags & 0x80) == 0x80;
    }

    /**
     * Acts only while the keep-last flag is set. It nulls the last step entries and keeps the list
     * size. Example: size 10 with step 3 nulls indices 7 to 9. A step at or above the size nulls
     * every entry, and a step of 0 or less changes nothing.
     */
    public void trimItems(int step) {
        if (!isFlagKeepLast()) {
            return;
        }
        final int count = Math.max(0, items.size() - step);
        for (int index = count; index < items.size(); ++index) {
            items.set(index, null);
        }
    }

    /**
     * 去掉标志中的指定值
     *
     * @param flags 需要去掉的标志
     */
    public void removeFlags(int flags) {
        // AND with the complement clears only the given bits; bits that were already clear stay
        // clear.
        this.flags = ~flags & this.flags;
    }

    /**
     * 绘制锁定按钮
     */
    private void drawLock(Canvas canvas, Paint paint) {
        Bitmap bitmap = requestContext.getLockBitmap(context);
        // Host-coordinate button of lock width at the content's right edge, extending 2 px above
        // and below the content. Drawing subtracts contentRect.top to convert to local y.
        lockRect.set(contentRect.right - RequestContext.getLockWidth(context), contentRect.top - 2, contentRect.right, contentRect.bottom + 2);
        paint.setColor(requestContext.getLockBgColor(context));
        canvas.drawRect(lockRect.left, lockRect.top - contentRect.top, lockRect.right, lockRect.bottom - contentRect.top, paint);
        canvas.drawBitmap(bitmap, lockRect.left, lockRect.top - contentRect.top, paint);
        String text = context.getResources().getString(R.string.up_marketui_sdk_trend_lock_text);
        paint.setTextSize(RequestContext.getLockTextSize(context));
        paint.getTextBounds(text, 0, text.length(), ChartUtils.textRect);
        // Centres the text within the button; textTop comes from the button height alone, so it is
        // already a local y.
        int textLeft = (lockRect.width() - ChartUtils.textRect.width()) / 2;
        int textTop = (lockRect.height() + ChartUtils.textRect.height()) / 2;
        paint.setColor(requestContext.getLockTextColor(context));
        canvas.drawText(text, lockRect.left + textLeft, textTop, paint);
    }

    /**
     * 绘制时的坐标轴左侧图标
     */
    private void drawLeftIcon(Canvas canvas, Paint paint) {

        if (!isLeftAxisVisible()) {
            // When hidden, collapses to a zero-width rectangle at rightRect.left.
            // isTouchInLeftArea still tests it with its margins.
            leftRect.set(rightRect.left, bounds.top, rightRect.left, bounds.bottom);
            return;
        }

        Bitmap bitmap;
        bitmap = requestContext.getLeftIconBitmap(context);

        int drawableWidth = RequestContext.getIconPadding(context);
        // Placed left of the right icon with an icon-padding gap, centred vertically in bounds,
        // and drawn at a negative y in the title strip.
        leftRect.set(rightRect.left - drawableWidth - bitmap.getWidth(), bounds.top, rightRect.left - drawableWidth, bounds.bottom);

        int top = (bounds.height() - bitmap.getHeight()) / 2;
        canvas.drawBitmap(bitmap, leftRect.left, -(top + bitmap.getHeight()), paint);
    }

    /**
     * 绘制时的坐标轴右边图标
     */
    private void drawRightIcon(Canvas canvas, Paint paint) {

        if (!isRightAxisVisible()) {
            // When hidden, collapses to zero width at bounds.right, so a visible left icon aligns
            // to the right edge.
            rightRect.set(bounds.right, bounds.top, bounds.right, bounds.bottom);
            return;
        }

        Bitmap bitmap;
        if (useAltIcon) {
            bitmap = requestContext.getRightIconAltBitmap(context);
        } else {
            bitmap = requestContext.getRightIconBitmap(context);
        }

        int drawableWidth = RequestContext.getIconPadding(context);
        // Only label mode 1 draws the bitmap, inset by the icon padding. Other modes just set
        // rightRect from bounds.right, with its right edge moved in by the padding.
        if (getLabelMode() == 1) {
            rightRect.set(bounds.right - drawableWidth - bitmap.getWidth(), bounds.top, bounds.right - drawableWidth, bounds.bottom);
            int top = (bounds.height() - bitmap.getHeight()) / 2;
            canvas.drawBitmap(bitmap, rightRect.left, -(top + bitmap.getHeight()), paint);
        } else {
            rightRect.set(bounds.right, bounds.top, bounds.right - drawableWidth, bounds.bottom);
        }
    }

    /**
     * 点击区域，是否在图标区的判断
     *
     * @param x 点击的x轴坐标
     * @param y 点击的y轴坐标
     * @return 是否在图标区内
     */
    public boolean isTouchInRightArea(float x, float y) {
        // Inclusive test with a 10 px horizontal and 15 px vertical margin. Example: a rectangle
        // starting at x 300 accepts a touch at x 290.
        return x >= rightRect.left - 10 && x <= rightRect.right + 10 && y >= rightRect.top - 15 && y <= rightRect.bottom + 15;
    }

    public boolean isTouchInLeftArea(float x, float y) {
        return x >= leftRect.left - 10 && x <= leftRect.right + 10 && y >= leftRect.top - 15 && y <= leftRect.bottom + 15;
    }

    /**
     * 点击区域，是否在名称标签区域的判断
     *
     * @param x 点击的x轴坐标
     * @param y 点击的y轴坐标
     * @return 是否在名称标签区域内
     */
    public boolean isTouchInVolume(float x, float y) {
        return x >= volumeRect.left - 10 && x <= volumeRect.right + 10 && y >= volumeRect.top - 15 && y <= volumeRect.bottom + 15;
    }

    public void setUseAltIcon(boolean useAltIcon) {
        this.useAltIcon = useAltIcon;
    }

    /**
     * 绘制时，坐标轴左边的标签
     *
     * @param canvas 画布
     * @param paint  画笔
     * @param label  标签
     * @return 返回标签的宽
     */
    public int drawLabelBox(Canvas canvas, Paint paint, String label) {

        // A null or empty label draws nothing, returns width 0 and leaves indexRect unchanged.
        if (TextUtils.isEmpty(label)) {
            return 0;
        }

        // The box uses the label-box height centred in bounds. It is drawn inset 2 px on the left
        // and 8 px at top and bottom, in local y.
        int top = (bounds.height() - RequestContext.getLabelBoxHeight(context)) / 2;
        indexRect.set(bounds.left, bounds.top + top, bounds.left + RequestContext.getLabelBoxWidth(context), bounds.bottom - top);
        paint.setColor(requestContext.getLabelBoxColor(context));
        canvas.drawRect(indexRect.left + 2, indexRect.top - contentRect.top + 8, indexRect.right, indexRect.bottom - contentRect.top - 8, paint);
        paint.setColor(requestContext.getLabelBoxColor(context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(indexRect.left + 2, indexRect.top - contentRect.top + 8, indexRect.right, indexRect.bottom - contentRect.top - 8, paint);
        paint.setTextSize(RequestContext.getLabelTextSize(context));
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        paint.getTextBounds(label, 0, label.length(), ChartUtils.textRect);
        // The label is centred horizontally in the box. The return value is the box width,
        // whatever the text width.
        int left = (indexRect.width() - ChartUtils.textRect.width()) / 2;
        top = (bounds.height() - (fontMetrics.bottom - fontMetrics.top)) / 2;
        paint.setColor(requestContext.getLabelTextColor(context));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(label, indexRect.left + left, -top - fontMetrics.bottom, paint);
        return indexRect.width();
    }

    public int getLineColor() {
        return requestContext.getDefaultTextColor(context);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isTouchInLabel(int x, int y) {
        return x >= labelRect.left && x <= labelRect.right && y >= labelRect.top && y <= labelRect.bottom;
    }

    /**
     * 绘制坐标轴左侧的名称标签
     */
    public int drawVolumeLabel(Canvas canvas, Paint paint) {
        // Without data there is no label, and the returned width is 0.
        int dataCount = getDataCount();
        if (dataCount <= 0) {
            return 0;
        }
        if (cachedText == null) {
            cachedText = IndicatorNames.getName(context, dataCount);
        }
        // An empty name is cached as well, so the lookup is not tried again.
        if (TextUtils.isEmpty(cachedText)) {
            return 0;
        }

        int top = (bounds.height() - RequestContext.getLabelBoxHeight(context)) / 2;
        volumeRect.set(bounds.left, bounds.top + top, bounds.left + RequestContext.getLabelBoxWidth(context), bounds.bottom - top);
        paint.setColor(requestContext.getNameBoxBgColor(context));
        final int left;
        // With more than 100 data points the box is inset 8 px instead of 2 and two extra lines
        // are drawn. The border is drawn from the same left inset.
        if (dataCount > 100) {
            left = volumeRect.left + 8;
            canvas.drawRect(volumeRect.left + 8, volumeRect.top - contentRect.top + 8, volumeRect.right, volumeRect.bottom - contentRect.top - 8, paint);
            paint.setColor(requestContext.getNameBoxLineColor(context));
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawLine(volumeRect.left, volumeRect.top - contentRect.top, contentRect.left, contentRect.bottom, paint);
            canvas.drawLine(contentRect.right, volumeRect.top - contentRect.top, contentRect.right, contentRect.bottom, paint);
        } else {
            left = volumeRect.left + 2;
            canvas.drawRect(volumeRect.left + 2, volumeRect.top - contentRect.top + 8, volumeRect.right, volumeRect.bottom - contentRect.top - 8, paint);
        }
        paint.setColor(requestContext.getNameBoxBorderColor(context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(left, volumeRect.top - contentRect.top + 8, volumeRect.right, volumeRect.bottom - contentRect.top - 8, paint);
        paint.setTextSize(RequestContext.getLabelTextSize(context));
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        paint.getTextBounds(cachedText, 0, cachedText.length(), ChartUtils.textRect);
        int textLeft = (volumeRect.width() - ChartUtils.textRect.width()) / 2;
        top = (bounds.height() - (fontMetrics.bottom - fontMetrics.top)) / 2;
        paint.setColor(requestContext.getLabelTextColor(context));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(cachedText, volumeRect.left + textLeft, -top - fontMetrics.bottom, paint);
        return volumeRect.width();
    }

    /**
     * Stored for subclasses; the base class does not read it.
     */
    public void setPrecisionMap(SparseArray<KeyboardCallback> array) {
        this.precisionMap = array;
    }

    /**
     * Controls whether drawTextsWithIcons runs drawLeftIcon.
     */
    public void setShowAxis(boolean showAxis) {
        this.showAxis = showAxis;
    }


    /**
     * Data holder returned by getItemInfo, which is null in the base class. Only readOnly is fixed
     * at construction; every other field is public and mutable.
     */
    public static class PointInfo {
        public int index;

        public short level;

        public int rank;

        public int count;

        public double ask;

        public double bid;

        public long volume;

        public long amount;

        public double last;

        public int depth;

        public final boolean readOnly;

        public double close;

        public double open;

        public double high;

        public double low;

        public double avg;

        public boolean selected;

        public double change;

        public double ratio;

        public double prevClose;

        public double upper;

        public double lower;

        public int date;

        public double price;

        public boolean flagA;
        public boolean flagB;

        public double extra;

        public int group;
        public int precise;
        public int type;
        public boolean closed;
        public long closedVolume;
        public double closedLow;


        public PointInfo(boolean readOnly) {
            this.readOnly = readOnly;
        }
    }

    /**
     * Text size and gap from IndicatorNames.measureTextLayout. The gap separates the label box
     * from the first title and each title from the next.
     */
    public static class TextLayout {
        public int textSize;
        public int gap;

        public TextLayout(int textSize, int gap) {
            this.textSize = textSize;
            this.gap = gap;
        }
    }

    /**
     * Host-side hooks. The constructor rejects a null Callback. onMaxMinChanged and isAvailable
     * are not called in this class.
     */
    public interface Callback {
        void onMaxMinChanged(double max, double min, int decimals);

        /**
         * Number of decimals used to format the price-line text.
         */
        int getPrecise();

        /**
         * When false, getIndexAt returns -1, which disables the index-based lookups.
         */
        boolean isTouching();

        /**
         * Touch x in the same host coordinates as contentRect.
         */
        float getTouchX();

        boolean isAvailable();
    }
}
