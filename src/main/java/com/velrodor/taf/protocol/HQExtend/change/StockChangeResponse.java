package com.velrodor.taf.protocol.HQExtend.change;

import com.velrodor.taf.protocol.HQExtend.LatestDataRsp;

/** A call's return code and its decoded response. */
public class StockChangeResponse {
    public final int ret;
    public final LatestDataRsp rsp;

    public StockChangeResponse(int ret, LatestDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
