package com.velrodor.taf.protocol.HQExtend;

import android.content.Context;
import com.velrodor.taf.protocol.HQExtend.change.ExtendStockChangeRsp;
import com.velrodor.taf.protocol.HQSys.ProxyCall;

/** Client side of the "StockAnomalyAgent" servant calls: builds each call from its request struct. */
public class StockAnomalyAgent {
    protected final Context context;
    protected final String servantName;

    public StockAnomalyAgent(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<ExtendStockChangeRsp> newCall(LatestDataReq req) {
        return new ProxyCall<>(context, servantName, "getLatestData", req, new LatestDataRsp(), ExtendStockChangeRsp::new);
    }
}
