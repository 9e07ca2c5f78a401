package com.velrodor.common.util;

import com.velrodor.sdk.market.UPMarketData;

/** The name shown for a security. */
public final class StockNameUtil {
    private StockNameUtil() {
    }

    public static String getStockDisplayName(UPMarketData quote) {
        return MarketDataUtils.getStockDisplayName(quote);
    }
}
