package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HHkWarrantRsp;

/** A call's return code and its decoded response. */
public class HKWarrantResponse {
    public final int ret;
    public final HHkWarrantRsp rsp;

    public HKWarrantResponse(int ret, HHkWarrantRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
