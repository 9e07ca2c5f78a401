/*
 * Builds spannable text in which a chosen range is drawn with a two-colour linear gradient. Each
 * gradientText overload fills in defaults and ends in the six-argument one, which copies the text
 * and attaches a GradientSpan. The span reports its size from the paint and draws the range itself
 * with a shader.
 */
package com.velrodor.optional.util;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class GradientTextUtils {
    /**
     * Replaces the normal drawing of its range: getSize gives the layout its width and font
     * metrics, and draw paints the same characters with a gradient shader.
     */
    private static class GradientSpan extends ReplacementSpan {
        private int textWidth;
        private int startColor, endColor;
        private static final Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        private int gradientMode;

        public GradientSpan(@ColorInt int startColor, @ColorInt int endColor, int mode) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.gradientMode = mode;
        }

        @Override
        public void draw(Canvas canvas, @NonNull CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Shader shader;
            // Mode 0 runs left to right across the range; mode 1 and every other value run top to
            // bottom, from ascent to descent around the baseline y. CLAMP keeps the end colours
            // beyond the gradient's ends.
            switch (gradientMode) {
                case 0:
                    // The gradient starts at x, where this span is drawn.
                    shader = new LinearGradient(x,0,x + paint.measureText(text,start,end),0,startColor,endColor,tileMode);
                    break;
                case 1:
                default:
                    shader = new LinearGradient(0,y + paint.ascent(),0,y + paint.descent(),startColor,endColor,tileMode);
                    break;
            }

            paint.setShader(shader);
            canvas.drawText(text,start,end,x ,y,paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            textWidth = (int) paint.measureText(text, start, end);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Copying the paint's metrics keeps the line height the same as for unspanned text; fm
            // may be null, in which case only the width is returned.
            if (fm != null) {
                fm.top = fontMetricsInt.top;
                fm.ascent = fontMetricsInt.ascent;
                fm.descent = fontMetricsInt.descent;
                fm.bottom = fontMetricsInt.bottom;
            }
            return textWidth;
        }
    }


    public static SpannableStringBuilder gradientText(@NonNull CharSequence text, @ColorInt int startColor, @ColorInt int endColor) {
        // Covers the whole text, e.g. "Gold" gets the span over 0 to 4.
        return gradientText(text, 0, text.length(), startColor, endColor);
    }

    public static SpannableStringBuilder gradientText(@NonNull CharSequence text, int startPos, int endPos, @ColorInt int startColor, @ColorInt int endColor) {
        // Defaults to mode 0, the horizontal gradient.
        return gradientText(text, startPos, endPos, startColor, endColor, 0);
    }

    public static SpannableStringBuilder gradientText(@NonNull CharSequence src, int start, int end, @ColorInt int startColor, @ColorInt int endColor, int mode) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(src);
        // EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge outside the gradient.
        ssb.setSpan(new GradientSpan(startColor, endColor, mode), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

}
