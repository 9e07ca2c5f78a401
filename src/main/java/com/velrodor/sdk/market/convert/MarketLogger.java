/*
 * Builds a log line from a tag and an optional message and sends it through Analytics at info or
 * error level, under the fixed label "UPMarketSDK".
 */
package com.velrodor.sdk.market.convert;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.common.analytics.Analytics;

/**
 * 行情SDK自定义Log输出类
 */
public final class MarketLogger {

    /**
     * info等级的信息，
     *
     * @param context 上下文
     * @param tag     标签
     * @param msg   输出信息
     */
    public static void logInfo(Context context, String tag, Object msg) {
        // A null message, or one whose toString is empty, logs the tag alone; otherwise the text
        // is appended in brackets, so tag "conn" with message 3 gives "conn [3]".
        String valueStr = msg == null ? null : msg.toString();
        if (TextUtils.isEmpty(valueStr)) {
            Analytics.info(context, "UPMarketSDK", tag, true);
        } else {
            Analytics.info(context, "UPMarketSDK", tag + " [" + valueStr + "]", true);
        }
    }

    /**
     * error等级的信息
     *
     * @param context 上下文
     * @param tag     标签
     * @param msg   输出信息
     */
    public static void logError(Context context, String tag, Object msg) {
        String valueStr = msg == null ? null : msg.toString();
        if (TextUtils.isEmpty(valueStr)) {
            Analytics.error(context, "UPMarketSDK", tag, true);
        } else {
            Analytics.error(context, "UPMarketSDK", tag + " [" + valueStr + "]", true);
        }
    }

}
