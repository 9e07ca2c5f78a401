/*
 * Starts position queries and publishes their parsed results. queryPosition keeps the listener in
 * the shared callback field and enqueues a PositionQueryCallback as a priority task on
 * BlockingLoader. Once the query answers, processPosition parses the response on this class's own
 * pool, stores it through CtpTradeHelper and calls back.
 */
package com.velrodor.ctptrade.position;

import android.content.Context;

import com.velrodor.ctptrade.callback.BlockingLoader;
import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 持仓信息数据获取loader
 */
public class InvestorPositionLoader {
    /**
     * Every queryPosition call overwrites this field, so processPosition notifies whichever
     * listener was stored last.
     */
    public OnStartListener callback;
    private static InvestorPositionLoader instance;
    static ExecutorService executor = Executors.newCachedThreadPool();

    public static InvestorPositionLoader getInstance() {
        if (instance == null) {
            synchronized (InvestorPositionLoader.class) {
                if (instance == null) {
                    instance = new InvestorPositionLoader();
                }

            }
        }
        return instance;
    }


    /**查询持仓
     *
     * @param context
     */
    public void queryPosition(Context context, OnStartListener callback) {
        this.callback = callback;
        // Priority true puts this task ahead of normal tasks, with the newest priority task first.
        BlockingLoader.enqueue("tradeQryInvestorPosition", true, new PositionQueryCallback(this, context, callback));
    }

    public interface OnStartListener {
        void start();
    }

    /**
     * 在线程池中通过CtpTradeHelper处理返回的持仓信息,然后回调callback
     * @param context
     * @param response
     */
    public void processPosition(final Context context, final Response<List<InvestorPositionData>> response) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                CtpTradeHelper.setPositionList(CtpTradeHelper.parsePositions(context, response));
                if (callback != null)
                    callback.start();
            }
        });
    }

    /**
     * Same as queryPosition: it starts a query and does not parse anything.
     */
    public void processPosition(Context context, OnStartListener callback) {
        queryPosition(context, callback);
    }
}
