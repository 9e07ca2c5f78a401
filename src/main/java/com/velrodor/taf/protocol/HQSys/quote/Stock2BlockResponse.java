package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HStock2BlockRsp;

/** A call's return code and its decoded response. */
public class Stock2BlockResponse {
    public final int ret;
    public final HStock2BlockRsp rsp;

    public Stock2BlockResponse(int ret, HStock2BlockRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
