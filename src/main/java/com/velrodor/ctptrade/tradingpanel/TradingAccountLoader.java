/*
 * Holds the fragment and the refresh flag for the account query. onLoaded ignores its argument and
 * submits a TradingAccountTask through CtpTradeThreadUtils; the flag is later passed to
 * showQryTradingAccountData and to retries.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;

class TradingAccountLoader implements BlockingLoader.BlockLoadListener {
    final CtpTradePanelFragment fragment;

    final boolean refresh;

    TradingAccountLoader(CtpTradePanelFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onLoaded(String s) {
        CtpTradeThreadUtils.execute(new TradingAccountTask(this));
    }
}
