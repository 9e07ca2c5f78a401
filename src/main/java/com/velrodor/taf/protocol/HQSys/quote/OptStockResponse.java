package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.OptStockHqExRsp;

/** A call's return code and its decoded response. */
public class OptStockResponse {
    public final int ret;
    public final OptStockHqExRsp rsp;

    public OptStockResponse(int ret, OptStockHqExRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
