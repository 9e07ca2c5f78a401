/*
 * Fetches new-stock listings by date and winning-lot records by customer number, and hands each
 * outcome to a listener as a StockResult. The static methods delegate to one lazily created
 * StockRequester, which owns the request factory and a Handler on the main looper. Each request is
 * enqueued asynchronously. Its callback walks the response, copies each non-null element into a
 * StockItem and posts the result, so the listener runs on the main thread.
 */
package com.velrodor.stock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.network.TafCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HAZQ.HazqRequestFactory;
import com.velrodor.taf.protocol.HAZQ.NewStock;
import com.velrodor.taf.protocol.HAZQ.NewStockReq;
import com.velrodor.taf.protocol.HAZQ.NewStockRsp;
import com.velrodor.taf.protocol.HAZQ.WinLots;
import com.velrodor.taf.protocol.HAZQ.WinLotsReq;
import com.velrodor.taf.protocol.HAZQ.WinLotsRsp;

import java.util.ArrayList;
import java.util.List;

public class StockApi {

    /**
     * 获取新股
     *
     * @param context  Context
     * @param date     日期
     * @param listener 监听
     */
    public static void getNewStocks(Context context, String date, OnStockResultListener listener) {
        // Returns at once; the listener is called later, after the response arrives.
        StockRequester.getInstance(context).requestNewStocks(date, listener);
    }

    /**
     * 获取中签数据
     *
     * @param context  Context
     * @param custNo   客户号
     * @param listener 监听
     */
    public static void getWinLots(Context context, String custNo, OnStockResultListener listener) {
        // Same asynchronous delivery as getNewStocks, keyed on the customer number instead of a
        // date.
        StockRequester.getInstance(context).requestWinLots(custNo, listener);
    }

    /**
     * Shares one request factory and one main-thread Handler across all calls, both built with the
     * context passed on the first call.
     */
    private static class StockRequester {

        private static StockRequester instance;

        private HazqRequestFactory api;
        private Handler mainHandler;

        /**
         * The class-level lock keeps two concurrent first calls from building two requesters.
         */
        static StockRequester getInstance(Context context) {
            synchronized (StockRequester.class) {
                if (instance == null) {
                    instance = new StockRequester(context);
                }
                return instance;
            }
        }

        private StockRequester(Context context) {
            api = new HazqRequestFactory(context, "haCfgData");
            // Binding to the main looper lets notifyResult deliver on the main thread from
            // whatever thread runs the network callback.
            mainHandler = new Handler(Looper.getMainLooper());
        }

        private void requestNewStocks(String date, OnStockResultListener l) {
            NewStockReq req = new NewStockReq();
            req.date = date;
            api.getNewStock(req).enqueue(new TafCallback<HazqRequestFactory.NewStockResult>() {
                @Override
                public void onResponse(RequestContext<HazqRequestFactory.NewStockResult> context, TafResponse<HazqRequestFactory.NewStockResult> response) {
                    // The new result keeps code -1 and null items unless the response is
                    // successful and carries a non-empty stock list; a failed call still reaches
                    // the listener with these defaults.
                    StockResult result = new StockResult();
                    if (response.isSuccessful()) {
                        HazqRequestFactory.NewStockResult body = response.body;
                        if (body != null) {
                            NewStockRsp rsp = body.rsp;
                            if (rsp != null) {
                                NewStock[] stocks = rsp.vNewStockList;
                                // When the list is present, code takes the server's iRet and items
                                // gets one entry per non-null stock, so a list of three with one
                                // null entry yields two items.
                                if (stocks != null && stocks.length > 0) {
                                    result.code = rsp.iRet;
                                    String msg = rsp.sMsg;
                                    List<StockItem> items = new ArrayList<>();
                                    for (int i = 0; i < stocks.length; ++i) {
                                        NewStock stock = stocks[i];
                                        if (stock != null) {
                                            StockItem item = new StockItem();
                                            item.stockCode = stock.stock_code;
                                            item.stockName = stock.stock_name;
                                            String marketDate = stock.market_date;
                                            // amount is not set here, so it keeps its empty-string
                                            // default.
                                            item.price = stock.close_price;
                                            items.add(item);
                                        }
                                    }
                                    result.items = items;
                                }
                            }
                        }
                    }
                    notifyResult(l, result);
                }
            });
        }

        /**
         * Built the same way as requestNewStocks, but the request carries the customer number and
         * the response is read as winning lots.
         */
        private void requestWinLots(String custNo, OnStockResultListener l) {
            WinLotsReq req = new WinLotsReq();
            req.cust_no = custNo;
            api.getWinLots(req).enqueue(new TafCallback<HazqRequestFactory.WinLotsResult>() {
                @Override
                public void onResponse(RequestContext<HazqRequestFactory.WinLotsResult> context, TafResponse<HazqRequestFactory.WinLotsResult> response) {
                    // Same defaults as the new-stock path: code -1 and null items unless a
                    // non-empty vWinLots array arrives.
                    StockResult result = new StockResult();
                    if (response.isSuccessful()) {
                        HazqRequestFactory.WinLotsResult body = response.body;
                        if (body != null) {
                            WinLotsRsp rsp = body.rsp;
                            if (rsp != null) {
                                WinLots[] lots = rsp.vWinLots;
                                if (lots != null && lots.length > 0) {
                                    result.code = rsp.iRet;
                                    String msg = rsp.sMsg;
                                    List<StockItem> items = new ArrayList<>();
                                    for (int i = 0; i < lots.length; ++i) {
                                        WinLots lot = lots[i];
                                        if (lot != null) {
                                            StockItem item = new StockItem();
                                            item.stockCode = lot.stock_code;
                                            item.stockName = lot.stock_name;
                                            // Unlike new stocks, each lot also fills amount.
                                            item.price = lot.stock_price;
                                            item.amount = lot.amount;
                                            String fundAccount = lot.fund_account;
                                            items.add(item);
                                        }
                                    }
                                    result.items = items;
                                }
                            }
                        }
                    }
                    notifyResult(l, result);
                }
            });
        }

        /**
         * A null listener drops the result. Otherwise delivery is posted, so onResult runs later
         * on the main thread, even when this is called from that thread.
         */
        private void notifyResult(final OnStockResultListener l, final StockResult result) {
            if (l != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onResult(result);
                    }
                });
            }
        }
    }

    /**
     * Called once per request on the main thread, with code -1 when no usable data came back.
     */
    public interface OnStockResultListener {
        void onResult(StockResult result);
    }

}
