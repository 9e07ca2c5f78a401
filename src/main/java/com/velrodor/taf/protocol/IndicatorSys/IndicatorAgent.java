package com.velrodor.taf.protocol.IndicatorSys;

import android.content.Context;
import com.velrodor.taf.protocol.HQSys.ProxyCall;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.GetAllIndicatorProxyObject;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.GetStockPoolPreviewProxyObject;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.SerialIndicatorProxyObject;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.StockIndexDataProxyObject;

/** Client side of the "IndicatorAgent" servant calls: builds each call from its request struct. */
public class IndicatorAgent {
    protected final Context context;
    protected final String servantName;

    public IndicatorAgent(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<SerialIndicatorProxyObject> newCall(RegIndexReq req) {
        return new ProxyCall<>(context, servantName, "regIndex", req, new IndexSerialData(), SerialIndicatorProxyObject::new);
    }

    public ProxyCall<StockIndexDataProxyObject> newCall(RegStockIndexReq req) {
        return new ProxyCall<>(context, servantName, "regStockIndex", req, new StockIndexData(), StockIndexDataProxyObject::new);
    }

    public ProxyCall<GetAllIndicatorProxyObject> newCall(IndexHeartReq req) {
        return new ProxyCall<>(context, servantName, "indexHeart", req, null, (ret, rsp) -> new GetAllIndicatorProxyObject(ret));
    }

    public ProxyCall<GetStockPoolPreviewProxyObject> newCall(StockPoolPreviewBatchReq req) {
        return new ProxyCall<>(context, servantName, "getStockPoolPreview", req, new StockPoolPreviewBatchRsp(), GetStockPoolPreviewProxyObject::new);
    }
}
