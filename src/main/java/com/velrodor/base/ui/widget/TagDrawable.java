package com.velrodor.base.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A short text on a rounded, filled label (news tags); sized to its text. */
public class TagDrawable extends android.graphics.drawable.Drawable {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final String text;
    private final int width;
    private final int height;
    private final float radius;

    TagDrawable(String text, int bgColor, Builder b) {
        this.text = text == null ? "" : text;
        textPaint.setTextSize(b.textSize);
        textPaint.setColor(b.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setColor(bgColor);
        Rect bounds = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
        width = (int) (textPaint.measureText(this.text) + 2 * b.paddingH);
        height = (int) (b.textSize + 2 * b.paddingV);
        radius = b.radius;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        rect.set(b);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Text size/colour, paddings and corner radius; then build(text, color) or build().create(text, color). */
    public static class Builder {
        float textSize = 24f;
        int textColor = 0xFFFFFFFF;
        float paddingH = 6f;
        float paddingV = 3f;
        float radius = 4f;

        public Builder newBuilder() {
            return new Builder();
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder textSize(float size) {
            textSize = size;
            paddingH = size / 4;
            paddingV = size / 8;
            radius = size / 6;
            return this;
        }

        public Builder setTextSize(float size) {
            return textSize(size);
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            return textColor(color);
        }

        public Builder radius(float r) {
            radius = r;
            return this;
        }

        public Builder build() {
            return this;
        }

        public TagDrawable create(String text, int color) {
            return new TagDrawable(text, color, this);
        }

        public TagDrawable build(String text, int color) {
            return create(text, color);
        }
    }
}
