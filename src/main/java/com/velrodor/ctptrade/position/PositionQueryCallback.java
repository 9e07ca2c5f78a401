/*
 * BlockingLoader listener that holds the loader, context and listener for one position query. When
 * its turn comes, it hands a PositionQueryTask to CtpTradeThreadUtils.
 */
package com.velrodor.ctptrade.position;

import android.content.Context;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeThreadUtils;

/**
 * 用于持仓查询加载的回调。onLoaded之后执行查询持仓
 */

class PositionQueryCallback implements BlockingLoader.BlockLoadListener {

    final Context context;
    final InvestorPositionLoader.OnStartListener listener;
    final InvestorPositionLoader loader;


    PositionQueryCallback(InvestorPositionLoader loader, Context context, InvestorPositionLoader.OnStartListener listener) {
        this.loader = loader;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onLoaded(String key) {
        // Passes itself so the task and its result handler can reach these fields.
        CtpTradeThreadUtils.execute(new PositionQueryTask(this));
    }
}
