package com.velrodor.sdk.marketui.util;

import android.content.Context;

public final class MarketColorUtil {
    private MarketColorUtil() {
    }

    public static int getUpColor(Context context) {
        return ColorPalette.getRiseColor(context);
    }

    public static int getDownColor(Context context) {
        return ColorPalette.getFallColor(context);
    }

    public static int getFlatColor(Context context) {
        return ColorPalette.getFlatColor(context);
    }

    public static int getChangeColor(Context context, double change) {
        return ColorPalette.getColor(context, change);
    }
}
