package com.velrodor.sdk.market;

import com.velrodor.common.util.MarketTypeUtils;

/** Security category checks (categories as in MarketTypeUtils). */
public final class MarketCategoryUtils {
    private MarketCategoryUtils() {
    }

    public static boolean isFutureMarket(int category) {
        return MarketTypeUtils.isFutureMarket(category);
    }
}
