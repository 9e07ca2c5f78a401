package com.velrodor.taf.protocol.HQExtend.change;

import com.velrodor.taf.protocol.HQExtend.StockChangeRsp;

/** A call's return code and its decoded response. */
public class StockChangeResponse {
    public final int ret;
    public final StockChangeRsp rsp;

    public StockChangeResponse(int ret, StockChangeRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
