package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HTickDataRsp;

/** A call's return code and its decoded response. */
public class TickDataResponse {
    public final int ret;
    public final HTickDataRsp rsp;

    public TickDataResponse(int ret, HTickDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
