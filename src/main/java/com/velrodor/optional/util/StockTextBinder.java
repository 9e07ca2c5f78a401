/*
 * Sets the text and colour of quote fields on a TextView, using ColorPalette, MarketUtils and
 * NumberFormatter for formatting and colour choice.
 */
package com.velrodor.optional.util;

import android.content.Context;
import android.widget.TextView;

import com.gooao.app.android.R;
import com.velrodor.common.util.MarketUtils;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.sdk.marketui.util.ColorPalette;

/**
 * 获取Field显示辅助类
 *
 */
public class StockTextBinder {
    public static void setPriceText(Context context, TextView textView, double price, int decimals, double changePercent, boolean isSuspended) {
        textView.setText(ColorPalette.formatPrice(price, decimals));
        // The colour is picked from changePercent rather than from the price itself.
        textView.setTextColor(ColorPalette.getChangeColor(context, changePercent));
    }

    public static void setTradeStatusText(Context context, TextView textView, int tradeStatus, double changePercent) {
        // Status codes 3, 100, 101, 102 and 10 each show their own fixed string; any other status
        // shows the formatted change percent.
        if (tradeStatus == 3) {
            textView.setText(R.string.up_common_stock_trade_status_stopped);
        } else if (tradeStatus == 100) {
            textView.setText(R.string.up_common_stock_trade_status_exited);
        } else if (tradeStatus == 101) {
            textView.setText(R.string.up_common_stock_trade_status_suspended);
        } else if (tradeStatus == 102) {
            textView.setText(R.string.up_common_stock_trade_status_upcoming);
        } else if (tradeStatus == 10) {
            textView.setText(R.string.up_common_stock_trade_status_temp_stopped);
        }else {
            textView.setText(MarketUtils.formatChangePercent(changePercent, changePercent));
        }
        // Colour is chosen apart from the text: MarketUtils.isSuspended decides between the
        // default colour and the change colour, so a status string can still carry a change
        // colour.
        if (MarketUtils.isSuspended(tradeStatus)) {
            textView.setTextColor(ColorPalette.getDefaultColor(context));
        } else {
            textView.setTextColor(ColorPalette.getChangeColor(context, changePercent));
        }
    }

    public static void setChangeText(Context context, TextView textView, boolean isDataLoaded, double change, int decimals) {
        // Unloaded data shows "--", but the colour is still taken from change.
        textView.setText(isDataLoaded ? NumberFormatter.formatNumber(change, decimals, true) : "--");
        textView.setTextColor(ColorPalette.getChangeColor(context, change));
    }

    public static void setVolumeText(TextView textView, boolean isDataLoaded, long volume) {
        // Like setChangeText, but leaves the colour as it is.
        textView.setText(isDataLoaded ? NumberFormatter.formatVolume(volume) : "--");
    }
}
