package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.protocol.HQSys.auction.AuctionResponse;

/** Client side of the "SnapAgent" servant calls: builds each call from its request struct. */
public class SnapAgent {
    protected final Context context;
    protected final String servantName;

    public SnapAgent(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<AuctionResponse> newCall(HHqSnapReq req) {
        return new ProxyCall<>(context, servantName, "getHqSnap", req, new HHqSnapRsp(), AuctionResponse::new);
    }
}
