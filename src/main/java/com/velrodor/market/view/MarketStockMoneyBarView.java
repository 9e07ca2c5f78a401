/*
 * Draws four vertical bars, one per order size (big, mid, small, micro), each showing net buy
 * minus sell from a Depth. Positive values rise above a horizontal divider in the rise colour and
 * negative ones hang below it in the fall colour, each with a value label and a type title under
 * it. setBulkMode must run before setData, which throws otherwise. setBulkMode loads the sizes,
 * titles and colours for one of two modes; setData computes the values and the range that scales
 * them. onMeasure and setBulkMode both centre the bar group through computeStartX, and the paint
 * comes from onFinishInflate, which the one-argument constructor calls itself.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velrodor.common.util.FontUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.market.R;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.marketui.chart.TextMeasureCache;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * UPMarket模块，资金流柱形图控件。
 */
public class MarketStockMoneyBarView extends View {
    private int maxBarHeight;// 最大柱高度
    private int barWidth;// 柱宽度
    private int marginTop;// 上面距离
    private int itemMargin;// 项间距
    private int valueTextSize;// 数值大小
    private int typeTextSize;// 类型说明大小
    private String[] typeTitles;
    private int textColor;
    private int dividerColor;
    private int dividerThickness;

    /**
     * The slot order matches typeTitles, which onDraw indexes up to 3, so each title array needs
     * at least four entries.
     */
    private float[] values = new float[4];
    /**
     * setData keeps maxValue at or above 0 and minValue at or below 0, so the divider always lies
     * within the bar range.
     */
    private float maxValue;
    private float minValue;

    private float startX;
    private boolean bulkMode;

    private Paint paint;

    public MarketStockMoneyBarView(Context context) {
        this(context, null);
        // built in code there is no inflation to set up the paint
        onFinishInflate();
    }

    /**
     * 设置大单模式
     *
     * @param bulkMode true表示时大单模式，否则表示是资金流向模式
     */
    public void setBulkMode(boolean bulkMode) {
        this.bulkMode = bulkMode;
        if (bulkMode) {
            maxBarHeight = getResources().getDimensionPixelSize(R.dimen.up_market_stock_bulk_bar_max_height);
            barWidth = getResources().getDimensionPixelSize(R.dimen.up_market_stock_bulk_bar_width);
            marginTop = getResources().getDimensionPixelSize(R.dimen.up_market_stock_bulk_bar_margin_top);
            itemMargin = getResources().getDimensionPixelSize(R.dimen.up_market_stock_bulk_bar_item_margin);
            valueTextSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_bulk_bar_text_size);
            typeTextSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_bulk_bar_type_text_size);
            typeTitles = getResources().getStringArray(R.array.up_market_stock_bulk_bar_type_titles);
            dividerThickness = 1;
        } else {
            maxBarHeight = getResources().getDimensionPixelSize(R.dimen.up_market_stock_money_bar_max_height);
            barWidth = getResources().getDimensionPixelSize(R.dimen.up_market_stock_money_bar_width);
            marginTop = 0;
            itemMargin = getResources().getDimensionPixelSize(R.dimen.up_market_stock_money_bar_item_margin);
            valueTextSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_money_bar_text_size);
            typeTextSize = getResources().getDimensionPixelSize(R.dimen.up_market_stock_money_bar_type_text_size);
            typeTitles = getResources().getStringArray(R.array.up_market_stock_money_bar_type_titles);
            dividerThickness = 2;
        }
        textColor = getResources().getColor(R.color.up_common_text_secondary_color);
        dividerColor = getResources().getColor(R.color.up_market_stock_money_bar_divider_color);

        // Bar width and spacing have just changed, so an already laid-out view re-centres its bars
        // now rather than waiting for the next measure.
        if (getWidth() > 0) {
            computeStartX(getWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero range occurs before any data arrives or when all four values are zero, and then
        // nothing is drawn, titles included.
        float barRange = maxValue - minValue;
        if (barRange == 0) {
            return;
        }

        // The whole range spans maxBarHeight; e.g. maxBarHeight 100 with max 300 and min -200
        // gives 0.2 px per unit, so the divider sits 60 px below marginTop and the -200 bar ends
        // 40 px under it.
        float perHeight = maxBarHeight / barRange;
        float dividerY = marginTop + maxValue * perHeight;
        // 非大单时，加上最小边距
        if (!bulkMode && dividerY < valueTextSize + 5) {
            dividerY = valueTextSize + 5;
        }

        float barStartX = startX + getPaddingLeft();

        // 画分隔线
        paint.setColor(dividerColor);
        canvas.drawLine(getPaddingLeft(), dividerY, getWidth() - getPaddingRight(), dividerY + dividerThickness, paint);
        for (int i = 0; i < values.length; i++) {
            float barHeight = values[i] * perHeight;
            // Values are formatted in units of ten thousand; labels longer than six characters
            // lose their first decimal point and the digits after it.
            String valueString = NumberFormatter.formatAmount(values[i] / 10000, 0, false);
            if (valueString.length() > 6) {
                valueString = valueString.replaceFirst("\\.[0-9]+", "");
            }
            paint.setTextSize(valueTextSize);
            paint.getTextBounds(valueString, 0, valueString.length(), TextMeasureCache.bounds);
            if (values[i] > 0) {
                paint.setColor(ColorPalette.getRiseColor(getContext()));
                canvas.drawRect(barStartX, dividerY - barHeight, barStartX + barWidth, dividerY, paint);
                // A positive bar's label goes just under the divider, on the side opposite the
                // bar.
                canvas.drawText(valueString, (barWidth - TextMeasureCache.bounds.width()) / 2 + barStartX, dividerY + TextMeasureCache.bounds.height() + 5, paint);
            } else if (values[i] < 0) {
                paint.setColor(ColorPalette.getFallColor(getContext()));
                // barHeight is negative here, so dividerY - barHeight lies below the divider.
                canvas.drawRect(barStartX, dividerY, barStartX + barWidth, dividerY - barHeight, paint);
                canvas.drawText(valueString, (barWidth - TextMeasureCache.bounds.width()) / 2 + barStartX, dividerY - 5, paint);
            } else {
                paint.setColor(ColorPalette.getEqualColor(getContext()));
                // A zero value has no bar; with barHeight 0 its label sits just under the divider.
                canvas.drawText(valueString, (barWidth - TextMeasureCache.bounds.width()) / 2 + barStartX, dividerY - barHeight + TextMeasureCache.bounds.height() + 5, paint);
            }

            paint.setTextSize(typeTextSize);
            paint.getTextBounds(typeTitles[i], 0, typeTitles[i].length(), TextMeasureCache.bounds);
            paint.setColor(textColor);
            // Titles share one baseline near the bottom edge, centred under each bar.
            canvas.drawText(typeTitles[i], (barWidth - TextMeasureCache.bounds.width()) / 2 + barStartX, getHeight() - TextMeasureCache.bounds.height() / 2, paint);

            // Bars advance left to right by bar width plus gap.
            barStartX += barWidth + itemMargin;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(FontUtils.getDefaultTypeface(getContext()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        computeStartX(getMeasuredWidth());
    }

    public void setData(Depth depth) {
        if (depth == null) {
            return;
        }
        // typeTitles is assigned only in setBulkMode, so calling setData first fails here.
        if (typeTitles == null) {
            throw new RuntimeException("must do initResource first !");
        }
        values[0] = (float) (depth.bigBuy - depth.bigSell);
        values[1] = (float) (depth.midBuy - depth.midSell);
        values[2] = (float) (depth.smallBuy - depth.smallSell);
        values[3] = (float) (depth.microBuy - depth.microSell);

        // 截取最大最小值
        maxValue = 0;
        minValue = 0;
        for (float value : values) {
            // Zero values take the else branch but leave minValue unchanged, since min(0, 0) is 0.
            if (value > 0) {
                maxValue = Math.max(maxValue, value);
            } else {
                minValue = Math.min(minValue, value);
            }
        }

        invalidate();
    }

    public MarketStockMoneyBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void computeStartX(int measuredWidth) {
        // margin都在两边，布局左右保持平衡
        startX = (measuredWidth - getPaddingLeft() - getPaddingRight() - barWidth * 4 - itemMargin * 3) / 2f;
    }
}
