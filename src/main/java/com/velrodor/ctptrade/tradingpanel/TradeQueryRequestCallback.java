/*
 * Bridges BlockingLoader to the trade query: when its turn comes, onLoaded calls
 * TradeApi.queryTrades with the current trade type, port and server and routes the answer to
 * TradeQueryResultCallback.
 */
package com.velrodor.ctptrade.tradingpanel;

import android.content.Context;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class TradeQueryRequestCallback implements BlockingLoader.BlockLoadListener {
    /**
     * Kept so that a re-query from the result callback uses the same loading choice.
     */
    final boolean showLoading;
    final CtpTradeDealFragmente fragment;

    TradeQueryRequestCallback(CtpTradeDealFragmente fragment, boolean showLoading) {
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public void onLoaded(String biz) {

        Context context = fragment.getContext();
        TradeApi.queryTrades(
                context,
                CtpTradeUtils.tradeType,
                CtpTradeUtils.tradePort,
                TradeApi.getTradeServer(context, CtpTradeUtils.tradeType),
                null, null, null, null, null, new TradeQueryResultCallback(this));
    }
}
