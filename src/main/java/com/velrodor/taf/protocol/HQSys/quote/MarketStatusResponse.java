package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HRegStatusRsp;

/** A call's return code and its decoded response. */
public class MarketStatusResponse {
    public final int ret;
    public final HRegStatusRsp rsp;

    public MarketStatusResponse(int ret, HRegStatusRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
