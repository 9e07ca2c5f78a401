/*
 * Runnable that calls TradeApi.requestLogin with the trade type, the port and the server looked up
 * for that type, and hands the reply to a new TradingAccountCallback.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class TradingAccountTask implements Runnable {
    final TradingAccountLoader loader;

    TradingAccountTask(TradingAccountLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        TradeApi.requestLogin(loader.fragment.getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, TradeApi.getTradeServer(loader.fragment.getContext(), CtpTradeUtils.tradeType), new TradingAccountCallback(this));
    }
}
