/*
 * Runnable that sends the margin-rate request through TradeApi.queryInstruments. It passes the
 * trade type, the server looked up for it, the trade port, the loader's instrument and exchange,
 * and a new MarginRateCallback for the reply.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class MarginRateTask implements Runnable {
    final MarginRateLoader loader;

    MarginRateTask(MarginRateLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        TradeApi.queryInstruments(loader.fragment.getContext(), CtpTradeUtils.tradeType, TradeApi.getTradeServer(loader.fragment.getContext(), CtpTradeUtils.tradeType), CtpTradeUtils.tradePort, loader.instrumentId, loader.exchangeId, new MarginRateCallback(this));
    }
}
