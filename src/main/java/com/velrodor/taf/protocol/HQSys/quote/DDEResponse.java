package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HStockDDZRsp;

/** A call's return code and its decoded response. */
public class DDEResponse {
    public final int ret;
    public final HStockDDZRsp rsp;

    public DDEResponse(int ret, HStockDDZRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
