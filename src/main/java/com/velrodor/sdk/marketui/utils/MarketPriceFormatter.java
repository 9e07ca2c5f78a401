package com.velrodor.sdk.marketui.utils;

import com.velrodor.sdk.marketui.util.ColorPalette;

public final class MarketPriceFormatter {
    private MarketPriceFormatter() {
    }

    public static String formatPrice(double price, int decimals) {
        return ColorPalette.formatPrice(price, decimals);
    }
}
