package com.velrodor.taf.protocol.HQSys.index;

import com.velrodor.taf.protocol.HQSys.SGetIndexRsp;

/** A call's return code and its decoded response. */
public class StockIndexResponse {
    public final int ret;
    public final SGetIndexRsp rsp;

    public StockIndexResponse(int ret, SGetIndexRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
