package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.protocol.HQSys.factor.FactorDataResponse;

/** Client side of the "FactorAgent" servant calls: builds each call from its request struct. */
public class FactorAgent {
    protected final Context context;
    protected final String servantName;

    public FactorAgent(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<FactorDataResponse> newCall(HStockFactorReq req) {
        return new ProxyCall<>(context, servantName, "getStockFactor", req, new HStockFactorRsp(), FactorDataResponse::new);
    }
}
