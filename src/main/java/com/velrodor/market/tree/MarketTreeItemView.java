/*
 * Draws one treemap cell: a background shade chosen from the node's change value, and up to three
 * centred text lines for name, formatted amount and formatted change. setData must run before
 * drawing, because it formats the strings and sets the background. On each draw the text sizes are
 * reset and shrunk to fit. The cell height then picks a three-line, two-line or name-only layout,
 * and over-wide text is cut and measured again. A tap passes the bound node to the listener, and
 * pressing dims the cell to half alpha.
 */
package com.velrodor.market.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gooao.app.android.R;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.util.MarketUtils;

/**
 * 行情板块Treemap Item视图
 */
public class MarketTreeItemView extends View implements View.OnClickListener {
    // 文本外边距
    private int textMargin;
    // 行情Item外边距
    private int itemMargin;
    // 名称文字尺寸
    private int nameTextSize;
    // 主文字尺寸
    private int valueTextSize;
    // 辅文字尺寸
    private int leastTextSize;

    // 名称文字
    private String nameText;
    // 主Item文字（成交额）
    private String valueText;
    // 辅Item文字（涨跌幅）
    private String changeText;

    // 名称画笔
    private Paint namePaint;
    // 变量画笔
    private Paint valuePaint;

    private Paint changePaint;
    /**
     * These Rects are static, so every item view shares them; each draw refills them, so their
     * values only hold within one drawContent call.
     */
    private static final Rect nameBounds = new Rect();
    private static final Rect valueBounds = new Rect();
    private static final Rect changeBounds = new Rect();

    /**
     * Null until the chart's onLayout calls setData; onDraw and onClick do nothing while it is
     * null.
     */
    private MarketTreeNode data;

    public interface OnItemClickListener {
        void onItemClick(MarketTreeNode node);
    }

    private OnItemClickListener listener;

    public MarketTreeItemView(Context context) {
        this(context, null);
    }

    public MarketTreeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All sizes are pixel dimensions read from resources, and the paints get their text size on
     * each draw. Registering itself as click listener makes the view clickable, so pressed state
     * and onClick fire.
     */
    public MarketTreeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 名称文字尺寸
        nameTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_zjfy_name_text_size);
        // 变量文字尺寸
        valueTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_zjfy_value_text_size);
        leastTextSize = context.getResources().getDimensionPixelSize(R.dimen.up_market_zjfy_least_text_size);
        // item 的四周margin
        itemMargin = context.getResources().getDimensionPixelSize(R.dimen.up_market_zjfy_item_margin);
        // 文字与文字间的间距
        textMargin = context.getResources().getDimensionPixelSize(R.dimen.up_market_zjfy_text_margin);
        // 初始化名称画笔
        namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 初始化数值画笔
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 改变值画笔
        changePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 颜色
        namePaint.setColor(Color.WHITE);
        valuePaint.setColor(Color.WHITE);
        changePaint.setColor(Color.WHITE);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }

        drawContent(canvas);
    }

    @Override
    public void onClick(View v) {
        if (data != null && listener != null) {
            listener.onItemClick(data);
        }
    }

    /**
     * Scans the current drawable state for state_pressed and sets alpha to 0.5 while pressed and 1
     * otherwise.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean pressed = false;
        int[] states = getDrawableState();
        if (states != null) {
            for (int state : states) {
                if (state == android.R.attr.state_pressed) {
                    pressed = true;
                    break;
                }
            }
        }
        setAlpha(pressed ? 0.5f : 1f);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The chart calls this on every layout pass, so the texts are formatted again from the node
     * each time. A null name becomes an empty string, so measuring never sees null; data itself
     * must not be null.
     */
    public void setData(MarketTreeNode data) {
        this.data = data;
        nameText = this.data.name == null ? "" : this.data.name;
        valueText = NumberFormatter.formatAmount(this.data.amount);
        changeText = MarketUtils.formatPercentOrDash(this.data.changeRate, this.data.change, this.data.price);

        // The color is read from the formatted change of the node stored just above, so it must
        // come after data is assigned.
        setBackgroundColor(getItemColor());
    }

    // 画Content
    private void drawContent(Canvas canvas) {
        // Every draw starts from the default sizes before shrinking, so a cell that has grown
        // since the last draw can use larger text again.
        prepareNameText();
        prepareValueText();
        prepareChangeText();
        // Three lines are drawn only when their combined height is below the height minus
        // itemMargin; textMargin is not part of this test. Example: line heights of 30, 40 and 40
        // need a cell taller than 110 plus itemMargin.
        if (getThreeRectHeight() < getHeight() - itemMargin) {
            if (nameBounds.width() > getWidth() - itemMargin) {
                // Keeps the first three characters and appends an ellipsis, then measures again so
                // the centring below uses the new width. The cut text stays in nameText until
                // setData formats it again.
                nameText = nameText.substring(0, nameText.length() > 3 ? 3 : nameText.length()) + "...";
                namePaint.getTextBounds(nameText, 0, nameText.length(), nameBounds);
            }
            if (valueBounds.width() > getWidth() - itemMargin) {
                // Value text keeps six characters and change text keeps four before the ellipsis.
                valueText = valueText.substring(0, valueText.length() > 6 ? 6 : valueText.length()) + "...";
                valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);
            }
            if (changeBounds.width() > getWidth() - itemMargin) {
                changeText = changeText.substring(0, changeText.length() > 4 ? 4 : changeText.length()) + "...";
                changePaint.getTextBounds(changeText, 0, changeText.length(), changeBounds);
            }
            // The text y values are baselines; the half item margin and the two text margins below
            // make up for the name height, so the three lines come out centred.
            int start = (getHeight() - nameBounds.height() - valueBounds.height() - changeBounds.height() +
                    itemMargin) / 2;

            int valueY = start + nameBounds.height() + textMargin;
            int changeY = valueY + changeBounds.height() + textMargin;
            canvas.drawText(nameText, (getWidth() - nameBounds.width()) / 2, start, namePaint);
            canvas.drawText(valueText, (getWidth() - valueBounds.width()) / 2, valueY, valuePaint);
            canvas.drawText(changeText, (getWidth() - changeBounds.width()) / 2, changeY, changePaint);
        } else if (getTwoRectHeight() < getHeight() - itemMargin) {
            if (nameBounds.width() > getWidth() - itemMargin) {
                nameText = nameText.substring(0, nameText.length() > 3 ? 3 : nameText.length()) + "...";
                namePaint.getTextBounds(nameText, 0, nameText.length(), nameBounds);
            }
            if (valueBounds.width() > getWidth() - itemMargin) {
                valueText = valueText.substring(0, valueText.length() > 6 ? 6 : valueText.length()) + "...";
                valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);
            }
            // The name baseline sits at half the free height plus itemMargin, and the value
            // baseline lies one name height and textMargin below it.
            int start = (getHeight() - nameBounds.height() - valueBounds.height()) / 2 + itemMargin;

            int valueY = start + nameBounds.height() + textMargin;

            canvas.drawText(nameText, (getWidth() - nameBounds.width()) / 2, start, namePaint);
            canvas.drawText(valueText, (getWidth() - valueBounds.width()) / 2, valueY, valuePaint);
        } else {
            if (nameBounds.width() > getWidth() - itemMargin) {
                nameText = nameText.substring(0, nameText.length() > 3 ? 3 : nameText.length()) + "...";
                namePaint.getTextBounds(nameText, 0, nameText.length(), nameBounds);
            }
            // Only the name is drawn when even two lines do not fit; it is still shrunk and cut to
            // the width.
            int start = (getHeight() - nameBounds.height()) / 2 + itemMargin;
            canvas.drawText(nameText, (getWidth() - nameBounds.width()) / 2, start, namePaint);
        }

    }

    /**
     * Each prepare method resets its paint to the default size, measures, then shrinks; the change
     * text shares the value size.
     */
    private void prepareNameText() {
        namePaint.setTextSize(nameTextSize);
        namePaint.getTextBounds(nameText, 0, nameText.length(), nameBounds);

        shrinkTextToFit(nameText, nameTextSize, nameBounds, namePaint);
    }

    private void prepareValueText() {
        valuePaint.setTextSize(valueTextSize);
        valuePaint.getTextBounds(valueText, 0, valueText.length(), valueBounds);

        shrinkTextToFit(valueText, valueTextSize, valueBounds, valuePaint);
    }

    private void prepareChangeText() {
        changePaint.setTextSize(valueTextSize);
        changePaint.getTextBounds(changeText, 0, changeText.length(), changeBounds);

        shrinkTextToFit(changeText, valueTextSize, changeBounds, changePaint);
    }

    // 文字太长就变小
    private void shrinkTextToFit(String text, int size, Rect bounds, Paint paint) {
        // Shrinks in 6 px steps while the text is wider than the width minus itemMargin or taller
        // than a third of that height. The loop stops once size is no longer above leastTextSize,
        // so the final size can be up to 5 px below it: from 40 with a minimum of 30 it goes 40,
        // 34, 28. size is a local copy, so only the paint and bounds keep the result.
        while (size > leastTextSize) {
            if (bounds.width() > getWidth() - itemMargin ||
                    bounds.height() > (getHeight() - itemMargin) / 3) {
                size = size - 6;
                paint.setTextSize(size);
                paint.getTextBounds(text, 0, text.length(), bounds);
            } else {
                break;
            }
        }
    }

    /**
     * Sums the measured line heights without textMargin; both helpers read the shared bounds that
     * the prepare methods filled.
     */
    private int getThreeRectHeight() {
        return getTwoRectHeight() + changeBounds.height();
    }

    private int getTwoRectHeight() {
        return nameBounds.height() + valueBounds.height();
    }

    /**
     * Parses the same formatted change text shown in the cell, with any percent sign removed. The
     * bands are: below -5; -5 up to -2; -2 up to 0; above 0 up to 2; 2 up to 5; 5 or more.
     * Example: "-3.2%" becomes -3.2, the middle falling band. Zero, an empty string, or text that
     * does not parse keeps the default color, because parse errors are caught and ignored.
     */
    private int getItemColor() {
        int color = Color.parseColor("#585E69");
        String value = MarketUtils.formatPercentOrDash(data.changeRate, data.change, data.price);
        if (value.contains("%")) {
            value = value.replace("%", "");
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                float change = Float.valueOf(value);
                if (change < 0) {
                    if (change < -5) {
                        color = Color.parseColor("#269a59");
                    } else if (change < -2 && change >= -5) {
                        color = Color.parseColor("#2aad64");
                    } else if (change < 0 && change >= -2) {
                        color = Color.parseColor("#30c873");
                    } else {
                        color = Color.parseColor("#585E69");
                    }
                } else if (change > 0) {
                    if (change < 2) {
                        color = Color.parseColor("#fb5f5f");
                    } else if (change >= 2 && change < 5) {
                        color = Color.parseColor("#d84a4a");
                    } else if (change >= 5) {
                        color = Color.parseColor("#bd3939");
                    } else {
                        color = Color.parseColor("#585E69");
                    }
                }
            } catch (Exception e) {
            }
        }
        return color;
    }
}
