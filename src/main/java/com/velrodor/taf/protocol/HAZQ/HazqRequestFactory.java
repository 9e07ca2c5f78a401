/*
 * Builds request objects for two remote calls, "getNewStock" and "getWinLots". Each request
 * carries the caller's request struct, together with the application context and appKey captured
 * when the factory was built. In encodeRequest, each RequestContext subclass puts its struct into
 * the outgoing WupPacket under "req". In decodeResponse, it reads the reply struct under "rsp" and
 * hands get a freshly built empty response as the default. The factory has no mutable state after
 * construction.
 */
package com.velrodor.taf.protocol.HAZQ;

import android.content.Context;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

/**
 * 新股与中签信息请求
 */

public final class HazqRequestFactory {
    private final Context appContext;
    private final String appKey;

    public HazqRequestFactory(Context context, String appKey) {
        // The context must be non-null because getApplicationContext is called on it at once. Only
        // the application-wide context is kept, so the factory does not hold a shorter-lived
        // context such as an activity.
        appContext = context.getApplicationContext();
        this.appKey = appKey;
    }

    /**
     * 获取新股信息
     *
     * @param req 新股信息请求
     * @return 新股信息结果
     */
    public NewStockRequest getNewStock(NewStockReq req) {
        // Each call returns a new request. The req struct is stored by reference, so any change to
        // it before encodeRequest runs changes what is put into the packet.
        return new NewStockRequest(appContext, appKey, req);
    }

    /**
     * 中签信息查询
     *
     * @param req 中签信息查询请求
     * @return 中签信息查询结果
     */
    public WinLotsRequest getWinLots(WinLotsReq req) {
        return new WinLotsRequest(appContext, appKey, req);
    }

    public final static class NewStockResult {
        public final NewStockRsp rsp;

        public NewStockResult(int result, NewStockRsp rsp) {
            this.rsp = rsp;
        }
    }

    public final static class NewStockRequest extends RequestContext<NewStockResult> {
        private final NewStockReq request;

        public NewStockRequest(Context context, String appKey, NewStockReq req) {
            // The string given to the superclass names the function this request is bound to;
            // WinLotsRequest passes "getWinLots" the same way.
            super(context, appKey, "getNewStock");
            this.request = req;
        }

        @Override
        public void encodeRequest(WupPacket repack) {
            // Both request types share the same two packet keys: "req" here and "rsp" in
            // decodeResponse.
            repack.put("req", request);
        }

        @Override
        public NewStockResult decodeResponse(WupPacket result) {
            // A new empty NewStockRsp is created on every decode to serve as the default for
            // "rsp", and only rsp is kept in the result.
            return new NewStockResult(result.get("", 0), result.get("rsp", new NewStockRsp()));
        }
    }

    public final static class WinLotsResult {
        public final WinLotsRsp rsp;

        public WinLotsResult(int result, WinLotsRsp rsp) {
            this.rsp = rsp;
        }
    }

    public final static class WinLotsRequest extends RequestContext<WinLotsResult> {
        private final WinLotsReq request;

        public WinLotsRequest(Context context, String appKey, WinLotsReq req) {
            super(context, appKey, "getWinLots");
            this.request = req;
        }

        @Override
        public void encodeRequest(WupPacket repack) {
            repack.put("req", request);
        }

        @Override
        public WinLotsResult decodeResponse(WupPacket result) {
            return new WinLotsResult(result.get("", 0), result.get("rsp", new WinLotsRsp()));
        }
    }

}
