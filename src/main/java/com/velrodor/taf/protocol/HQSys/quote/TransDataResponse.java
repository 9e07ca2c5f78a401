package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HTransDataRsp;

/** A call's return code and its decoded response. */
public class TransDataResponse {
    public final int ret;
    public final HTransDataRsp rsp;

    public TransDataResponse(int ret, HTransDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
