/*
 * Carries the fragment, the account info whose instrument id is queried, a flag and a price.
 * onLoaded ignores its argument and submits an InstrumentTask through CtpTradeThreadUtils.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;

class InstrumentLoader implements BlockingLoader.BlockLoadListener {
    final CtpTradePanelFragment fragment;

    /**
     * getInstrumentId is read from here both when the query is sent and when the reply is handled,
     * so any change made in between affects both.
     */
    final TradingAccountInfo accountInfo;

    final int flag;

    final double price;

    InstrumentLoader(CtpTradePanelFragment fragment, TradingAccountInfo accountInfo, int flag, double price) {
        this.fragment = fragment;
        this.accountInfo = accountInfo;
        this.flag = flag;
        this.price = price;
    }

    @Override
    public void onLoaded(String s) {
        CtpTradeThreadUtils.execute(new InstrumentTask(this));
    }
}
