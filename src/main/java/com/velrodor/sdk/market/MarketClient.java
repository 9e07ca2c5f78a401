package com.velrodor.sdk.market;

import android.content.Context;

import com.velrodor.sdk.market.dispatch.RequestManager;
import com.velrodor.sdk.market.dispatch.RequestPoller;

import java.util.List;

public final class MarketClient {
    private final RequestManager manager;
    private final Context context;

    public MarketClient(Context context) {
        this(context, -1);
    }

    public MarketClient(Context context, int maxRequests) {
        this(context, maxRequests, false);
    }

    public MarketClient(Context context, int maxRequests, boolean localOnly) {
        this.context = context;
        manager = new RequestManager(context, maxRequests, localOnly);
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        manager.cancelAll();
        RequestPoller.getInstance(context).cancelByPrefix(hashCode() + "_");
    }

    /**
     * 取消指定请求
     */
    public void cancel(int seq) {
        manager.cancelRequest(seq);
        RequestPoller.getInstance(context).cancel(hashCode() + "_" + seq);
    }

    public void setSize(int num, int mode) {
        manager.setSize(num, mode);
        manager.setSize(Integer.MAX_VALUE - num, mode);
    }

    public void setStocks(int seq, List<Integer> miIds, List<String> codes) {
        manager.setStocks(seq, miIds, codes);
        manager.setStocks(Integer.MAX_VALUE - seq, miIds, codes);
    }

    public void setWn(int num, int mode) {
        manager.setWn(num, mode);
        manager.setWn(Integer.MAX_VALUE - num, mode);
    }

    public void requestType21(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 21, requestParams, callback);
    }

    public void requestType51(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 51, requestParams, callback);
    }

    public void requestMinute(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 18, requestParams, callback);
    }

    public void requestType58(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 58, requestParams, callback);
    }

    public void requestType19(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 19, requestParams, callback);
    }

    public void requestType12(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 12, requestParams, callback);
    }

    public void requestType57(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 57, requestParams, callback);
    }

    public void requestType9(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 9, requestParams, callback);
    }

    public void requestType13(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 13, requestParams, callback);
    }

    public void requestWeekKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 14, requestParams, callback);
    }

    public void requestType28(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 28, requestParams, callback);
    }

    public void requestType26(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 26, requestParams, callback);
    }

    public void requestType53(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 53, requestParams, callback);
    }

    public void requestType15(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 15, requestParams, callback, 1);
    }

    public void requestType16(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 16, requestParams, callback, 1);
    }

    public void requestType50(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 50, requestParams, callback, 1);
    }

    public void requestType24(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 24, requestParams, callback);
    }

    public void requestType59(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 59, requestParams, callback);
    }

    public void requestType5(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 5, requestParams, callback);
    }

    public void requestType64(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 64, requestParams, callback);
    }

    public void requestKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 4, requestParams, callback);
    }

    public void requestTrade(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 45, requestParams, callback);
    }

    public void requestDayKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        if (requestParams.getScope() == 3 || requestParams.isHighPriority()) {
            manager.request(seq, 6, requestParams, callback, 1);
        } else {
            RequestPoller.getInstance(context).register(hashCode() + "_" + seq, 6, requestParams, callback);
        }
    }

    public void requestType7(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 7, requestParams, callback, 1);
    }

    public void requestType8(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 8, requestParams, callback, 1);
    }
}
