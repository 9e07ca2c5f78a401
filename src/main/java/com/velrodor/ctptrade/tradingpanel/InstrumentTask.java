/*
 * Runnable that calls TradeApi.queryQuotes with the trade type, the account's instrument id and a
 * new InstrumentCallback. It passes null for the server and the two other parameters.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

class InstrumentTask implements Runnable {
    final InstrumentLoader loader;

    InstrumentTask(InstrumentLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        TradeApi.queryQuotes(loader.fragment.getContext(), CtpTradeUtils.tradeType, null, loader.accountInfo.getInstrumentId(), null, null, new InstrumentCallback(this));
    }
}
