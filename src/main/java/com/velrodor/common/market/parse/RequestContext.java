package com.velrodor.common.market.parse;

import com.velrodor.sdk.market.MarketParams;

/**
 * 一次复盘请求：调用方参数与发出的协议请求
 */
public class RequestContext {
    public final int tag;
    public final MarketParams param;
    public final Object tafRequest;

    public RequestContext(int tag, MarketParams param, Object tafRequest) {
        this.tag = tag;
        this.param = param;
        this.tafRequest = tafRequest;
    }

    @Override
    public String toString() {
        return "RequestContext{tag=" + tag + ", request=" + (tafRequest == null ? null : tafRequest.getClass().getSimpleName()) + "}";
    }
}
