package com.velrodor.taf.protocol.HQSys.index;

import com.velrodor.taf.protocol.HQSys.SPoolStatRsp;

/** A call's return code and its decoded response. */
public class PoolStatResponse {
    public final int ret;
    public final SPoolStatRsp rsp;

    public PoolStatResponse(int ret, SPoolStatRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
