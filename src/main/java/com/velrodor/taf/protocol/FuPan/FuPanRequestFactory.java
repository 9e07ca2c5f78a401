/*
 * Builds one request task per remote call and carries the Android application context and the app
 * key into each task it creates. The factory methods construct tasks and do nothing else. Each
 * nested task extends RequestContext and passes its own fixed string to the base constructor. Its
 * writeRequest stores the request struct under "stReq", and its parseResponse reads back an int
 * result code plus a response struct from "stRsp". Each task's parseResponse wraps those two
 * values in a matching immutable result class. Tasks share no state beyond the context and key
 * copied in at construction.
 */
package com.velrodor.taf.protocol.FuPan;

import android.content.Context;
import com.velrodor.taf.request.RequestContext;
import com.velrodor.taf.wup.WupPacket;

public final class FuPanRequestFactory {
    /**
     * Holds the application-wide context, never the one passed in, so tasks built later do not
     * keep an Activity or other short-lived context reachable.
     */
    private final Context appContext;
    /**
     * Passed unchanged to every task's base constructor; the factory never reads or checks it.
     */
    private final String appKey;

    /**
     * Calls getApplicationContext on the argument, so a null context throws NullPointerException
     * here rather than later in a task.
     */
    public FuPanRequestFactory(Context context, String appKey) {
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
    }

    /**
     * Every create method builds a fresh task on each call and neither validates nor copies the
     * request struct, so later changes to that struct show up in what writeRequest sends.
     */
    public BatchSubDragonHeadStockTask createBatchSubDragonHeadStock(FBatchSubDragonHeadStockReq fBatchSubDragonHeadStockReq) {
        return new BatchSubDragonHeadStockTask(this.appContext, this.appKey, fBatchSubDragonHeadStockReq);
    }

    public BlkChangesTask createBlkChanges(FBlkChangesReq fBlkChangesReq) {
        return new BlkChangesTask(this.appContext, this.appKey, fBlkChangesReq);
    }

    public HisFactorTask createHisFactor(FHisFactorReq fHisFactorReq) {
        return new HisFactorTask(this.appContext, this.appKey, fHisFactorReq);
    }

    public LeadBlkTask createLeadBlk(FLeadBlkReq fLeadBlkReq) {
        return new LeadBlkTask(this.appContext, this.appKey, fLeadBlkReq);
    }

    public SubNewStockTask createSubNewStock(FSubNewStockReq fSubNewStockReq) {
        return new SubNewStockTask(this.appContext, this.appKey, fSubNewStockReq);
    }

    public ZTModelStockTask createZTModelStock(FZTModelStockReq fZTModelStockReq) {
        return new ZTModelStockTask(this.appContext, this.appKey, fZTModelStockReq);
    }

    public ZTTrendStockTask createZTTrendStock(FZTTrendStockReq fZTTrendStockReq) {
        return new ZTTrendStockTask(this.appContext, this.appKey, fZTTrendStockReq);
    }

    /**
     * Takes an FMarketTrendReq but returns a MarketTrendVecTask, whose response type is
     * FMarketTrendVecRsp.
     */
    public MarketTrendVecTask createMarketTrend(FMarketTrendReq fMarketTrendReq) {
        return new MarketTrendVecTask(this.appContext, this.appKey, fMarketTrendReq);
    }

    public StockPoolTask createStockPool(FStockPoolReq fStockPoolReq) {
        return new StockPoolTask(this.appContext, this.appKey, fStockPoolReq);
    }

    /**
     * Sends FBatchSubDragonHeadStockReq but decodes the response as FSubDragonHeadStockRsp, the
     * only pair here whose names do not share a stem.
     */
    public static final class BatchSubDragonHeadStockTask extends RequestContext<BatchSubDragonHeadStockResult> {
        private final FBatchSubDragonHeadStockReq request;

        public BatchSubDragonHeadStockTask(Context context, String appKey, FBatchSubDragonHeadStockReq fBatchSubDragonHeadStockReq) {
            // The third argument is the string that tells this task apart from the other eight,
            // which each pass a different one.
            super(context, appKey, "batchSubDragonHeadStock");
            this.request = fBatchSubDragonHeadStockReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            // The request is stored under the key "stReq", and all nine tasks use that same key.
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public BatchSubDragonHeadStockResult parseResponse(WupPacket packet) {
            // Reads the result code from the entry under the empty key with 0 as the second
            // argument. It reads the response from "stRsp" with a newly built empty struct, so
            // each call gets its own object and no instance is shared between calls.
            return new BatchSubDragonHeadStockResult(packet.get("", 0), packet.get("stRsp", new FSubDragonHeadStockRsp()));
        }
    }

    /**
     * Only holds what parseResponse produced; the fields are final, but the response struct they
     * point to can still be changed.
     */
    public static final class BatchSubDragonHeadStockResult {
        public final int resultCode;
        public final FSubDragonHeadStockRsp response;

        public BatchSubDragonHeadStockResult(int resultCode, FSubDragonHeadStockRsp fSubDragonHeadStockRsp) {
            this.resultCode = resultCode;
            this.response = fSubDragonHeadStockRsp;
        }
    }

    public static final class BlkChangesTask extends RequestContext<BlkChangesResult> {
        private final FBlkChangesReq request;

        public BlkChangesTask(Context context, String appKey, FBlkChangesReq fBlkChangesReq) {
            // Its base string is "getBlkChanges"; the request goes out and the response comes back
            // the same way as in the other tasks.
            super(context, appKey, "getBlkChanges");
            this.request = fBlkChangesReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public BlkChangesResult parseResponse(WupPacket packet) {
            // Falls back to 0 and a fresh FBlkChangesRsp, passed as the second arguments, in the
            // same way as the batch task.
            return new BlkChangesResult(packet.get("", 0), packet.get("stRsp", new FBlkChangesRsp()));
        }
    }

    public static final class BlkChangesResult {
        public final int resultCode;
        public final FBlkChangesRsp response;

        public BlkChangesResult(int resultCode, FBlkChangesRsp fBlkChangesRsp) {
            this.resultCode = resultCode;
            this.response = fBlkChangesRsp;
        }
    }

    public static final class HisFactorTask extends RequestContext<HisFactorResult> {
        private final FHisFactorReq request;

        public HisFactorTask(Context context, String appKey, FHisFactorReq fHisFactorReq) {
            // Its base string "getHisFactorData" is the only thing besides the struct types that
            // sets this task apart.
            super(context, appKey, "getHisFactorData");
            this.request = fHisFactorReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public HisFactorResult parseResponse(WupPacket packet) {
            return new HisFactorResult(packet.get("", 0), packet.get("stRsp", new FHisFactorRsp()));
        }
    }

    public static final class HisFactorResult {
        public final int resultCode;
        public final FHisFactorRsp response;

        public HisFactorResult(int resultCode, FHisFactorRsp fHisFactorRsp) {
            this.resultCode = resultCode;
            this.response = fHisFactorRsp;
        }
    }

    public static final class LeadBlkTask extends RequestContext<LeadBlkResult> {
        private final FLeadBlkReq request;

        public LeadBlkTask(Context context, String appKey, FLeadBlkReq fLeadBlkReq) {
            // Registers under "getLeadBlkByDate" and sends FLeadBlkReq, packed as "stReq" like
            // every other task.
            super(context, appKey, "getLeadBlkByDate");
            this.request = fLeadBlkReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public LeadBlkResult parseResponse(WupPacket packet) {
            return new LeadBlkResult(packet.get("", 0), packet.get("stRsp", new FLeadBlkRsp()));
        }
    }

    public static final class LeadBlkResult {
        public final int resultCode;
        public final FLeadBlkRsp response;

        public LeadBlkResult(int resultCode, FLeadBlkRsp fLeadBlkRsp) {
            this.resultCode = resultCode;
            this.response = fLeadBlkRsp;
        }
    }

    public static final class SubNewStockTask extends RequestContext<SubNewStockResult> {
        private final FSubNewStockReq request;

        public SubNewStockTask(Context context, String appKey, FSubNewStockReq fSubNewStockReq) {
            // Uses "getSubNewStock", and its result pairs the code with an FSubNewStockRsp.
            super(context, appKey, "getSubNewStock");
            this.request = fSubNewStockReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public SubNewStockResult parseResponse(WupPacket packet) {
            return new SubNewStockResult(packet.get("", 0), packet.get("stRsp", new FSubNewStockRsp()));
        }
    }

    public static final class SubNewStockResult {
        public final int resultCode;
        public final FSubNewStockRsp response;

        public SubNewStockResult(int resultCode, FSubNewStockRsp fSubNewStockRsp) {
            this.resultCode = resultCode;
            this.response = fSubNewStockRsp;
        }
    }

    public static final class ZTModelStockTask extends RequestContext<ZTModelStockResult> {
        private final FZTModelStockReq request;

        public ZTModelStockTask(Context context, String appKey, FZTModelStockReq fZTModelStockReq) {
            // Uses "getZTModelStock"; parsing follows the same two-step read of code and "stRsp".
            super(context, appKey, "getZTModelStock");
            this.request = fZTModelStockReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public ZTModelStockResult parseResponse(WupPacket packet) {
            return new ZTModelStockResult(packet.get("", 0), packet.get("stRsp", new FZTModelStockRsp()));
        }
    }

    public static final class ZTModelStockResult {
        public final int resultCode;
        public final FZTModelStockRsp response;

        public ZTModelStockResult(int resultCode, FZTModelStockRsp fZTModelStockRsp) {
            this.resultCode = resultCode;
            this.response = fZTModelStockRsp;
        }
    }

    public static final class ZTTrendStockTask extends RequestContext<ZTTrendStockResult> {
        private final FZTTrendStockReq request;

        public ZTTrendStockTask(Context context, String appKey, FZTTrendStockReq fZTTrendStockReq) {
            // Uses "getZTTrendStock" and decodes an FZTTrendStockRsp.
            super(context, appKey, "getZTTrendStock");
            this.request = fZTTrendStockReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public ZTTrendStockResult parseResponse(WupPacket packet) {
            return new ZTTrendStockResult(packet.get("", 0), packet.get("stRsp", new FZTTrendStockRsp()));
        }
    }

    public static final class ZTTrendStockResult {
        public final int resultCode;
        public final FZTTrendStockRsp response;

        public ZTTrendStockResult(int resultCode, FZTTrendStockRsp fZTTrendStockRsp) {
            this.resultCode = resultCode;
            this.response = fZTTrendStockRsp;
        }
    }

    public static final class MarketTrendVecTask extends RequestContext<MarketTrendVecResult> {
        private final FMarketTrendReq request;

        public MarketTrendVecTask(Context context, String appKey, FMarketTrendReq fMarketTrendReq) {
            // Its base string "marketTrendVec" matches the response struct's name, not the
            // request's.
            super(context, appKey, "marketTrendVec");
            this.request = fMarketTrendReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public MarketTrendVecResult parseResponse(WupPacket packet) {
            return new MarketTrendVecResult(packet.get("", 0), packet.get("stRsp", new FMarketTrendVecRsp()));
        }
    }

    public static final class MarketTrendVecResult {
        public final int resultCode;
        public final FMarketTrendVecRsp response;

        public MarketTrendVecResult(int resultCode, FMarketTrendVecRsp fMarketTrendVecRsp) {
            this.resultCode = resultCode;
            this.response = fMarketTrendVecRsp;
        }
    }

    public static final class StockPoolTask extends RequestContext<StockPoolResult> {
        private final FStockPoolReq request;

        public StockPoolTask(Context context, String appKey, FStockPoolReq fStockPoolReq) {
            // Uses "stockPool"; its request and response follow the same "stReq" and "stRsp" keys.
            super(context, appKey, "stockPool");
            this.request = fStockPoolReq;
        }

        @Override // com.velrodor.taf.request.RequestContext
        public void writeRequest(WupPacket packet) {
            packet.put("stReq", this.request);
        }

        @Override // com.velrodor.taf.request.RequestContext
        public StockPoolResult parseResponse(WupPacket packet) {
            return new StockPoolResult(packet.get("", 0), packet.get("stRsp", new FStockPoolRsp()));
        }
    }

    /**
     * Like every other result class, pairs the int code with the decoded response struct and does
     * no checks.
     */
    public static final class StockPoolResult {
        public final int resultCode;
        public final FStockPoolRsp response;

        public StockPoolResult(int resultCode, FStockPoolRsp fStockPoolRsp) {
            this.resultCode = resultCode;
            this.response = fStockPoolRsp;
        }
    }
}
