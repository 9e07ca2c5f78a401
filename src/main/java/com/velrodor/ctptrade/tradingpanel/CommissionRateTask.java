/*
 * Runnable that sends the commission-rate request. It calls TradeApi.queryTransfers with the trade
 * type, the server looked up for that type, the trade port and the loader's instrument and
 * exchange, and routes the reply to a new CommissionRateCallback.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class CommissionRateTask implements Runnable {
    final CommissionRateLoader loader;

    CommissionRateTask(CommissionRateLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        TradeApi.queryTransfers(loader.fragment.getContext(), CtpTradeUtils.tradeType, TradeApi.getTradeServer(loader.fragment.getContext(), CtpTradeUtils.tradeType), CtpTradeUtils.tradePort, loader.instrumentId, loader.exchangeId, new CommissionRateCallback(this));
    }
}
