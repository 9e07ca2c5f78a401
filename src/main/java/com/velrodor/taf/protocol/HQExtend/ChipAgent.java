package com.velrodor.taf.protocol.HQExtend;

import android.content.Context;
import com.velrodor.taf.protocol.HQExtend.chip.ChipDistributionResponse;
import com.velrodor.taf.protocol.HQSys.ProxyCall;

/** Client side of the "ChipAgent" servant calls: builds each call from its request struct. */
public class ChipAgent {
    protected final Context context;
    protected final String servantName;

    public ChipAgent(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<ChipDistributionResponse> newCall(CYQReq req) {
        return new ProxyCall<>(context, servantName, "getCYQ", req, new CYQRsp(), ChipDistributionResponse::new);
    }
}
