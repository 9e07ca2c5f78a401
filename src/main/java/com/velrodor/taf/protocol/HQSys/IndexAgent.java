package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.protocol.HQSys.DxjlProxy.DxjlHistoryProxyObject;
import com.velrodor.taf.protocol.HQSys.index.PoolStatResponse;
import com.velrodor.taf.protocol.HQSys.index.StockIndexResponse;
import com.velrodor.taf.protocol.HQSys.index.SubjectChangeResponse;
import com.velrodor.taf.protocol.HQSys.topic.GNNLeadSubjectRsp;
import com.velrodor.taf.protocol.HQSys.topic.IndexStockListRsp;
import com.velrodor.taf.protocol.HQSys.topic.StockPoolAdjustRsp;
import com.velrodor.taf.protocol.IC.SBlockChangesRsp;
import com.velrodor.taf.protocol.IC.SLeadBlkRsp;

/** Client side of the "IndexAgent" servant calls: builds each call from its request struct. */
public class IndexAgent {
    protected final Context context;
    protected final String servantName;

    public IndexAgent(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<DxjlHistoryProxyObject> newCall(SGetDxjlByDateReq req) {
        return new ProxyCall<>(context, servantName, "getDxjlByDate", req, new SGetDxjlByDateRsp(), DxjlHistoryProxyObject::new);
    }

    public ProxyCall<StockIndexResponse> newCall(SGetIndexByIntervalReq req) {
        return new ProxyCall<>(context, servantName, "getIndexByInterval", req, new SGetIndexRsp(), StockIndexResponse::new);
    }

    public ProxyCall<IndexStockListRsp> newCall(SGetIndexByDateReq req) {
        return new ProxyCall<>(context, servantName, "getIndexByDate", req, new SGetIndexStockListRsp(), IndexStockListRsp::new);
    }

    public ProxyCall<PoolStatResponse> newSimpleCall(SGetIndexByDateReq req) {
        return new ProxyCall<>(context, servantName, "getIndexStatByDate", req, new SPoolStatRsp(), PoolStatResponse::new);
    }

    public ProxyCall<GNNLeadSubjectRsp> newCall(LeadBlockReq req) {
        return new ProxyCall<>(context, servantName, "getLeadBlock", req, new SLeadBlkRsp(), GNNLeadSubjectRsp::new);
    }

    public ProxyCall<SubjectChangeResponse> newCall(BlockChangesReq req) {
        return new ProxyCall<>(context, servantName, "getBlockChanges", req, new SBlockChangesRsp(), SubjectChangeResponse::new);
    }

    public ProxyCall<StockPoolAdjustRsp> newCall(StockAdjustmentReq req) {
        return new ProxyCall<>(context, servantName, "getStockAdjustment", req, new StockAdjustmentRsp(), StockPoolAdjustRsp::new);
    }
}
