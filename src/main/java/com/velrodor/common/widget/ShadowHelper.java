package com.velrodor.common.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/** Gives a view a rounded card background with a soft shadow of the given colour, radius and offset. */
public final class ShadowHelper {
    private ShadowHelper() {
    }

    public static void setShadow(View view, int cornerRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        if (view == null) {
            return;
        }
        int steps = Math.max(1, shadowRadius);
        GradientDrawable[] layers = new GradientDrawable[steps + 1];
        int alpha = Color.alpha(shadowColor) == 0 ? 0x30 : Color.alpha(shadowColor);
        for (int i = 0; i < steps; i++) {
            GradientDrawable g = new GradientDrawable();
            g.setCornerRadius(cornerRadius + steps - i);
            int a = alpha * (i + 1) / (steps * steps);
            g.setColor(Color.argb(Math.max(1, a), Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)));
            layers[i] = g;
        }
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadius(cornerRadius);
        card.setColor(Color.WHITE);
        layers[steps] = card;
        LayerDrawable drawable = new LayerDrawable(layers);
        for (int i = 0; i < steps; i++) {
            drawable.setLayerInset(i, i + offsetX, i + offsetY, i - offsetX, i - offsetY);
        }
        drawable.setLayerInset(steps, steps, steps, steps, steps + Math.max(0, offsetY));
        view.setBackground(drawable);
        view.setPadding(view.getPaddingLeft() + steps, view.getPaddingTop() + steps, view.getPaddingRight() + steps, view.getPaddingBottom() + steps);
    }
}
