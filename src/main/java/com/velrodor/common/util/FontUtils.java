/*
 * Returns the platform default typeface whatever context is passed.
 */
package com.velrodor.common.util;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {
    public static Typeface getDefaultTypeface(Context context) {
        return Typeface.DEFAULT;
    }
}
