package com.velrodor.common.market.parse;

import android.content.Context;

import com.velrodor.common.market.data.poll.MarketResultCallback;
import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.taf.network.TafCallback;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.FuPan.FBlkChangesReq;
import com.velrodor.taf.protocol.FuPan.FLeadBlkReq;
import com.velrodor.taf.protocol.FuPan.FMarketTrendReq;
import com.velrodor.taf.protocol.FuPan.FTrendDate;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory;

/**
 * 发出复盘请求并把应答解析为 PollRequest，在主线程回调
 */
public final class FuPanRequests {
    /** 复盘服务名 */
    public static final String SERVANT = "fuPanCfgData";

    private FuPanRequests() {
    }

    private interface Parser<T> {
        PollRequest parse(Context context, RequestContext rc, T result);
    }

    private static <T> TafCallback<T> deliver(final Context context, final RequestContext rc, final Parser<T> parser, final MarketResultCallback callback) {
        return new TafCallback<T>() {
            @Override
            public void onResponse(com.velrodor.taf.request.RequestContext<T> task, TafResponse<T> response) {
                PollRequest request = response != null && response.data != null
                        ? parser.parse(context, rc, response.data) : new PollRequest(rc, -1);
                if (callback != null) {
                    callback.onResponse(request);
                }
            }
        };
    }

    /** 市场涨跌趋势；date 为0时取最新交易日 */
    public static void requestMarketTrend(Context context, int tag, MarketParams params, int date, MarketResultCallback callback) {
        FMarketTrendReq req = new FMarketTrendReq();
        FTrendDate trendDate = new FTrendDate();
        trendDate.iDate = date;
        trendDate.shtMarket = (short) (params != null ? params.getType() : 0);
        req.vecType = new FTrendDate[]{trendDate};
        RequestContext rc = new RequestContext(tag, params, req);
        new FuPanRequestFactory(context, SERVANT).createMarketTrend(req)
                .enqueue(deliver(context, rc, FuPanResponseParser::parseMarketTrendRsp, callback));
    }

    /** 题材异动列表 */
    public static void requestBlockChanges(Context context, int tag, MarketParams params, MarketResultCallback callback) {
        FBlkChangesReq req = new FBlkChangesReq();
        RequestContext rc = new RequestContext(tag, params, req);
        new FuPanRequestFactory(context, SERVANT).createBlkChanges(req)
                .enqueue(deliver(context, rc, FuPanResponseParser::parseSubjectChangeRsp, callback));
    }

    /** 领涨题材 */
    public static void requestLeadBlocks(Context context, int tag, MarketParams params, MarketResultCallback callback) {
        FLeadBlkReq req = new FLeadBlkReq();
        RequestContext rc = new RequestContext(tag, params, req);
        new FuPanRequestFactory(context, SERVANT).createLeadBlk(req)
                .enqueue(deliver(context, rc, FuPanResponseParser::parseLeadSubjectRsp, callback));
    }
}
