/*
 * Wraps text in a SpannableStringBuilder copy and covers a chosen range with a ReplacementSpan
 * that draws those characters with a two-color linear gradient. The three static builders all lead
 * to buildGradientRangeWithMode, which attaches one GradientSpan. During layout the span's getSize
 * reports the range's width and normal font metrics. Its draw then builds a fresh LinearGradient,
 * horizontal across the drawn width for mode 0 and vertical from ascent to descent for any other
 * mode, and paints the text with it.
 */
package com.velrodor.market.indicator;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class GradientText {

    public static SpannableStringBuilder buildGradientText(@NonNull CharSequence text,
                                                           @ColorInt int start_color, @ColorInt int end_color) {
        return buildGradientRange(text, 0, text.length(), start_color, end_color);
    }

    public static SpannableStringBuilder buildGradientRange(@NonNull CharSequence text, int start, int end,
                                                            @ColorInt int start_color, @ColorInt int end_color) {
        // Mode 0 selects the horizontal gradient.
        return buildGradientRangeWithMode(text, start, end, start_color, end_color, 0);
    }

    public static SpannableStringBuilder buildGradientRangeWithMode(@NonNull CharSequence text, int start, int end,
                                                                    @ColorInt int start_color, @ColorInt int end_color,
                                                                    int mode) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        GradientSpan span = new GradientSpan(start_color, end_color, mode);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncolored. setSpan
        // rejects a zero-length range with this flag, so empty text or start equal to end fails
        // here.
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private static class GradientSpan extends ReplacementSpan {

        private int startColor;
        private int endColor;
        private int gradientMode;
        private int measuredWidth;

        private static final Shader.TileMode TILE_MODE = Shader.TileMode.CLAMP;

        public GradientSpan(@ColorInt int startColor, @ColorInt int endColor, int gradientMode) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.gradientMode = gradientMode;
        }

        /**
         * The width is measureText truncated to int. Copying the paint's top, ascent, descent and
         * bottom into fm makes the line keep the height the same text would have without the span.
         */
        @Override
        public int getSize(final Paint paint, final CharSequence text,
                           final int start, final int end,
                           final Paint.FontMetricsInt fm) {
            measuredWidth = (int) paint.measureText(text, start, end);
            final Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            if (null != fm) {
                fm.top = paintFm.top;
                fm.ascent = paintFm.ascent;
                fm.descent = paintFm.descent;
                fm.bottom = paintFm.bottom;
            }
            return measuredWidth;
        }

        @Override
        public void draw(final Canvas canvas, @NonNull final CharSequence text,
                         final int start, final int end,
                         final float x, final int top, final int y, final int bottom,
                         final Paint paint) {

            final Shader shader;
            if (gradientMode == 0) {
                // The gradient starts at x, where this span is drawn.
                shader = new LinearGradient(x, 0, x + paint.measureText(text, start, end), 0,
                        startColor, endColor, TILE_MODE);
            } else {
                // Vertical case: with ascent -20 and descent 6, totalHeight is 26 and the gradient
                // runs from y-20 to y+6, the glyph band around baseline y. CLAMP extends the end
                // colors outside that band.
                float totalHeight = paint.descent() - paint.ascent();
                shader = new LinearGradient(0, y + paint.ascent(), 0, y + paint.ascent() + totalHeight,
                        startColor, endColor, TILE_MODE);
            }
            paint.setShader(shader);
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
