package com.velrodor.taf.protocol.HQSys.index;

import com.velrodor.taf.protocol.HQExtend.LatestDataRsp;

/** A call's return code and its decoded response. */
public class L2PoolResponse {
    public final int ret;
    public final LatestDataRsp rsp;

    public L2PoolResponse(int ret, LatestDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
