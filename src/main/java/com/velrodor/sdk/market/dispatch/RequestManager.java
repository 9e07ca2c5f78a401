package com.velrodor.sdk.market.dispatch;

import android.content.Context;

import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.RequestContext;

/**
 * The request dispatcher as the clients use it: requests are given as plain RequestContext
 * parameters and keyed by the caller's sequence number.
 */
public class RequestManager extends RequestDispatcher {
    public RequestManager(Context context) {
        super(context);
    }

    public RequestManager(Context context, int defaultTimeout, boolean fixedTimeout) {
        super(context, defaultTimeout, fixedTimeout);
    }

    public void request(int seq, int type, RequestContext params, MarketDataCallback callback) {
        request(seq, type, params == null ? new MarketParams() : MarketParams.from(params), callback);
    }

    public void request(int seq, int type, RequestContext params, MarketDataCallback callback, int mode) {
        requestWithMode(seq, type, params == null ? null : MarketParams.from(params), callback, mode);
    }
}
