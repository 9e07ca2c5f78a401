package com.velrodor.common.market.indexView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 沪深涨跌家数条：按上涨、平盘、下跌家数的比例分三段着色
 */
public class UPHSStatisticsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int up, flat, down;

    public UPHSStatisticsView(Context context) {
        this(context, null);
    }

    public UPHSStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int up, int down, int flat) {
        this.up = Math.max(0, up);
        this.down = Math.max(0, down);
        this.flat = Math.max(0, flat);
        invalidate();
    }

    public int getUp() {
        return up;
    }

    public int getDown() {
        return down;
    }

    public int getFlat() {
        return flat;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        int total = up + flat + down;
        float x = getPaddingLeft();
        if (total == 0) {
            paint.setColor(ColorPalette.getFlatColor(getContext()));
            canvas.drawRect(x, top, x + width, bottom, paint);
            return;
        }
        int[] counts = {up, flat, down};
        int[] colors = {ColorPalette.getRiseColor(getContext()), ColorPalette.getFlatColor(getContext()), ColorPalette.getFallColor(getContext())};
        for (int i = 0; i < 3; i++) {
            float w = width * counts[i] / total;
            paint.setColor(colors[i]);
            canvas.drawRect(x, top, x + w, bottom, paint);
            x += w;
        }
    }
}
