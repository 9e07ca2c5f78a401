/*
 * Holds what the margin-rate step needs: the fragment, instrument, exchange, price and an earlier
 * response that is carried unchanged to MarginRateCallback. onLoaded ignores its argument and
 * schedules a MarginRateTask through CtpTradeThreadUtils.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;
import com.velrodor.sdk.ctptrade.Response;

class MarginRateLoader implements BlockingLoader.BlockLoadListener {
    final CtpTradePanelFragment fragment;

    final String instrumentId;

    final String exchangeId;

    /**
     * Raw Response type, passed back unchanged to fragment.commissionRate and to the retry call.
     */
    final Response response;

    final double price;

    MarginRateLoader(CtpTradePanelFragment fragment, String instrumentId, String exchangeId, Response response, double price) {
        this.fragment = fragment;
        this.instrumentId = instrumentId;
        this.exchangeId = exchangeId;
        this.response = response;
        this.price = price;
    }

    @Override
    public void onLoaded(String s) {
        CtpTradeThreadUtils.execute(new MarginRateTask(this));
    }
}
