package com.velrodor.sdk.marketui.theme;

import android.content.Context;

import com.velrodor.sdk.marketui.util.ColorPalette;

public final class StockColors {
    private StockColors() {
    }

    public static int getRiseColor(Context context) {
        return ColorPalette.getRiseColor(context);
    }

    public static int getFallColor(Context context) {
        return ColorPalette.getFallColor(context);
    }
}
