package com.velrodor.market.indicator;

import android.content.Context;
import android.content.res.Configuration;

public final class MarketScreenUtil {
    private MarketScreenUtil() {
    }

    public static boolean isLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
