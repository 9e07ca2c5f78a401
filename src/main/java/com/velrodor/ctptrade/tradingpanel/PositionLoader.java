/*
 * Holds the fragment and the two flags that PositionCallback reads. onLoaded ignores its argument
 * and submits a PositionTask through CtpTradeThreadUtils.
 */
package com.velrodor.ctptrade.tradingpanel;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;

class PositionLoader implements BlockingLoader.BlockLoadListener {
    final CtpTradePanelFragment fragment;

    /**
     * When true, option data is loaded even if no positions come back.
     */
    final boolean loadOption;

    final boolean refresh;

    PositionLoader(CtpTradePanelFragment fragment, boolean loadOption, boolean refresh) {
        this.fragment = fragment;
        this.loadOption = loadOption;
        this.refresh = refresh;
    }

    @Override
    public void onLoaded(String s) {
        CtpTradeThreadUtils.execute(new PositionTask(this));
    }
}
