package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HOptionStockRsp;

/** A call's return code and its decoded response. */
public class OptionStockListResponse {
    public final int ret;
    public final HOptionStockRsp rsp;

    public OptionStockListResponse(int ret, HOptionStockRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
