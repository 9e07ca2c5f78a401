/*
 * Sends the order query once BlockingLoader releases the queued "tradeQryOrder" task. It keeps the
 * fragment and the loading flag so the result callback can reach them.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class OrderQueryListener implements BlockingLoader.BlockLoadListener   {
    final CtpTradeCommissionFragment fragment;
    final boolean showLoading;

    OrderQueryListener(CtpTradeCommissionFragment fragment, boolean showLoading) {
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    /**
     * No filter values are given, and the results go to OrderQueryResultCallback, which reaches
     * the fragment through this listener.
     */
    @Override
    public void onLoaded(String uniqueName) {
        // 查询委托
        TradeApi.queryOrders(fragment.getContext(), CtpTradeUtils.tradeType,
                CtpTradeUtils.tradePort, TradeApi.getTradeServer(fragment.getContext(), CtpTradeUtils.tradeType),
                null, null, null, null, null,
                new OrderQueryResultCallback(this));
    }
}
