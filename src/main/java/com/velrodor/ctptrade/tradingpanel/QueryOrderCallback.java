/*
 * Runs the second step of an order load: when BlockingLoader runs the queued job, onLoaded queries
 * every order, with all filters null, through TradeApi and passes the reply to
 * QueryOrderListCallback, carrying the fragment and the loading-view flag along.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class QueryOrderCallback implements BlockingLoader.BlockLoadListener {
    final CtpTradePendingOrderFragment fragment;
    final boolean showLoading;

    QueryOrderCallback(CtpTradePendingOrderFragment ctpTradePendingOrderFragment, boolean showLoading) {
        this.fragment = ctpTradePendingOrderFragment;
        this.showLoading = showLoading;
    }
    @Override
    public void onLoaded(String token) {
        TradeApi.queryOrders(fragment.getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, TradeApi.getTradeServer(fragment.getContext(), CtpTradeUtils.tradeType), null, null, null, null, null, new QueryOrderListCallback(this));
    }
}
