/*
 * Runnable that calls TradeApi.querySettlements with the trade type, then the port before the
 * server, null for the two remaining parameters, and a new PositionCallback.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class PositionTask implements Runnable {
    final PositionLoader loader;

    PositionTask(PositionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        TradeApi.querySettlements(loader.fragment.getContext(), CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, TradeApi.getTradeServer(loader.fragment.getContext(), CtpTradeUtils.tradeType), null, null, new PositionCallback(this));
    }
}
