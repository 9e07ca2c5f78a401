package com.velrodor.core.ui.span;

import android.graphics.drawable.Drawable;

/** A tag drawable set in front of a news title (see TagSpan). */
public class KeyboardCallback extends TagSpan {
    public KeyboardCallback(Drawable drawable) {
        super(drawable);
    }
}
