/*
 * Runnable that sends the query through TradeApi, using the trade type and port from CtpTradeUtils
 * and the server looked up for that type.
 */
package com.velrodor.ctptrade.position;

import android.content.Context;

import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

/**
 * 实际执行查询动作
 */

class PositionQueryTask implements Runnable {
    final PositionQueryCallback callback;

    PositionQueryTask(final PositionQueryCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        Context context = callback.context;
        // The handler gets this task so it can reach the callback's fields.
        TradeApi.querySettlements(context, CtpTradeUtils.tradeType, CtpTradeUtils.tradePort, TradeApi.getTradeServer(context, CtpTradeUtils.tradeType), null, null, new PositionResultHandler(this));

    }
}
