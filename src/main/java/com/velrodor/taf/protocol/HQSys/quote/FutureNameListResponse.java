package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HFutureNameListRsp;

/** A call's return code and its decoded response. */
public class FutureNameListResponse {
    public final int ret;
    public final HFutureNameListRsp rsp;

    public FutureNameListResponse(int ret, HFutureNameListRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
