package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;

/** A call's return code and its decoded response. */
public class Block2StockResponse {
    public final int ret;
    public final HBlock2StockRsp rsp;

    public Block2StockResponse(int ret, HBlock2StockRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
