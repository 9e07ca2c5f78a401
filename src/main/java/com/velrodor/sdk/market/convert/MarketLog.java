package com.velrodor.sdk.market.convert;

import android.content.Context;

/** The market log under its short name: writes through MarketLogger. */
final class MarketLog {
    private MarketLog() {
    }

    static void logInfo(Context context, String tag, Object msg) {
        MarketLogger.logInfo(context, tag, msg);
    }
}
