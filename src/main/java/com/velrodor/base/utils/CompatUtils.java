package com.velrodor.base.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/** Small helpers over API differences. */
public final class CompatUtils {
    private CompatUtils() {
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null && listener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
