package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velrodor.common.market.indexView.UPMarketIndexExpandView;

/**
 * The index panel that unfolds from the bottom index bar of the stock page; start/stop follow
 * the panel being shown.
 */
public class MarketStockIndexExpandView extends UPMarketIndexExpandView {
    public MarketStockIndexExpandView(Context context) {
        super(context);
    }

    public MarketStockIndexExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        startRefresh();
    }

    public void stop() {
        stopRefresh();
    }
}
