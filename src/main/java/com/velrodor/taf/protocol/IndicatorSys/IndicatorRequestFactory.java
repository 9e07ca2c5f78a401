/*
 * Builds the four indicator-service calls, each a RequestContext subclass paired with an immutable
 * result holder. The factory keeps one application context and app key and hands both to every
 * request it creates, so callers supply only the request struct. Each request puts its struct into
 * a WupPacket under "stReq" and reads back an int status. Every call except the heartbeat also
 * reads a response struct under "stRsp". The four request classes differ only in the name given to
 * RequestContext, the struct types and the result class they build.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import android.content.Context;

import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

public final class IndicatorRequestFactory {
    private final Context appContext;
    private final String appKey;

    /**
     * Keeps the application context obtained from the passed one rather than the passed context
     * itself, so requests made from a short-lived component do not hold that component. A null
     * appContext throws here, because getApplicationContext is called on it.
     */
    public IndicatorRequestFactory(Context appContext, String appKey) {
        this.appContext = appContext.getApplicationContext();
        this.appKey = appKey;
    }

    public StockPoolPreviewBatchRequest createStockPoolPreviewBatchRequest(StockPoolPreviewBatchReq stockPoolPreviewBatchReq) {
        return new StockPoolPreviewBatchRequest(this.appContext, this.appKey, stockPoolPreviewBatchReq);
    }

    /**
     * Request for the "stockPoolPreviewBatch" call. The struct given at construction is kept by
     * reference, and the same object is handed to put on each writeRequest, so its state at that
     * moment is what the packet receives.
     */
    public static final class StockPoolPreviewBatchRequest extends RequestContext<StockPoolPreviewBatchResult> {
        private final StockPoolPreviewBatchReq request;

        public StockPoolPreviewBatchRequest(Context context, String appKey, StockPoolPreviewBatchReq stockPoolPreviewBatchReq) {
            super(context, appKey, "stockPoolPreviewBatch");
            this.request = stockPoolPreviewBatchReq;
        }

        @Override
        public void writeRequest(WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }

        @Override
        public IndicatorRequestFactory.StockPoolPreviewBatchResult readResponse(WupPacket wupPacket) {
            // The status and the response struct come from two separate packet reads. A new
            // StockPoolPreviewBatchRsp is built on each call and passed as the second argument, so
            // results never share one instance.
            return new IndicatorRequestFactory.StockPoolPreviewBatchResult(wupPacket.get("", 0), wupPacket.get("stRsp", new StockPoolPreviewBatchRsp()));
        }
    }

    /**
     * Immutable pair of the call's int status and its decoded response; the constructor takes them
     * in the same order readResponse reads them.
     */
    public static final class StockPoolPreviewBatchResult {
        public final int code;
        public final StockPoolPreviewBatchRsp stockPoolPreviewData;

        public StockPoolPreviewBatchResult(int i, StockPoolPreviewBatchRsp stockPoolPreviewData) {
            this.code = i;
            this.stockPoolPreviewData = stockPoolPreviewData;
        }
    }


    public RegStockIndexRequest createRegStockIndexRequest(RegStockIndexReq regStockIndexReq) {
        return new RegStockIndexRequest(this.appContext, this.appKey, regStockIndexReq);
    }

    /**
     * Same shape as StockPoolPreviewBatchRequest, but named "regStockIndex" and decoding its
     * response into StockIndexData.
     */
    public static final class RegStockIndexRequest extends RequestContext<RegStockIndexResult> {
        private final RegStockIndexReq request;

        public RegStockIndexRequest(Context context, String appKey, RegStockIndexReq regStockIndexReq) {
            super(context, appKey, "regStockIndex");
            this.request = regStockIndexReq;
        }

        @Override
        public void writeRequest(WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }

        @Override
        public IndicatorRequestFactory.RegStockIndexResult readResponse(WupPacket wupPacket) {
            return new IndicatorRequestFactory.RegStockIndexResult(wupPacket.get("", 0), wupPacket.get("stRsp", new StockIndexData()));
        }
    }

    public static final class RegStockIndexResult {
        public final int code;
        public final StockIndexData stockIndexData;

        public RegStockIndexResult(int i, StockIndexData stockIndexData) {
            this.code = i;
            this.stockIndexData = stockIndexData;
        }
    }


    public RegIndexRequest createRegIndexRequest(RegIndexReq regIndexReq) {
        return new RegIndexRequest(this.appContext, this.appKey, regIndexReq);
    }

    /**
     * Named "regIndex"; its response decodes into IndexSerialData, exposed to callers as
     * regIndexData.
     */
    public static final class RegIndexRequest extends RequestContext<RegIndexResult> {
        private final RegIndexReq request;

        public RegIndexRequest(Context context, String appKey, RegIndexReq regIndexReq) {
            super(context, appKey, "regIndex");
            this.request = regIndexReq;
        }

        @Override
        public void writeRequest(WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }

        @Override
        public IndicatorRequestFactory.RegIndexResult readResponse(WupPacket wupPacket) {
            return new IndicatorRequestFactory.RegIndexResult(wupPacket.get("", 0), wupPacket.get("stRsp", new IndexSerialData()));
        }
    }

    public static final class RegIndexResult {
        public final int code;
        public final IndexSerialData regIndexData;

        public RegIndexResult(int i, IndexSerialData regIndexData) {
            this.code = i;
            this.regIndexData = regIndexData;
        }
    }


    public HeartBeatRequest createHeartBeatRequest(IndexHeartReq indexHeartReq) {
        return new HeartBeatRequest(this.appContext, this.appKey, indexHeartReq);
    }

    /**
     * Sends an IndexHeartReq under "stReq" like the other calls, but its result carries no
     * response body.
     */
    public static final class HeartBeatRequest extends RequestContext<HeartBeatResult> {
        private final IndexHeartReq request;

        public HeartBeatRequest(Context context, String appKey, IndexHeartReq indexHeartReq) {
            super(context, appKey, "heartBeat");
            this.request = indexHeartReq;
        }

        @Override
        public void writeRequest(WupPacket wupPacket) {
            wupPacket.put("stReq", this.request);
        }

        @Override
        public IndicatorRequestFactory.HeartBeatResult readResponse(WupPacket wupPacket) {
            // Only the status is read. Nothing under "stRsp" is looked at, so any response struct
            // the packet holds is ignored.
            return new IndicatorRequestFactory.HeartBeatResult(wupPacket.get("", 0));
        }
    }

    public static final class HeartBeatResult {
        public final int code;

        public HeartBeatResult(int i) {
            this.code = i;
        }
    }
}
