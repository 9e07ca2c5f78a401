/*
 * Holds the fragment plus the instrument, exchange, price and position flag for a commission-rate
 * query. When the BlockingLoader reports it is loaded, it hands a new CommissionRateTask to
 * CtpTradeThreadUtils.execute.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;

class CommissionRateLoader implements BlockingLoader.BlockLoadListener {
    final CtpTradePanelFragment fragment;

    final String instrumentId;

    final String exchangeId;

    final double price;

    final int positionFlag;

    CommissionRateLoader(CtpTradePanelFragment fragment, String instrumentId, String exchangeId, double price, int positionFlag) {
        this.fragment = fragment;
        this.instrumentId = instrumentId;
        this.exchangeId = exchangeId;
        this.price = price;
        this.positionFlag = positionFlag;
    }

    @Override
    public void onLoaded(String s) {
        // The string argument is ignored, and every call schedules a fresh task.
        CtpTradeThreadUtils.execute(new CommissionRateTask(this));
    }
}
