package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HRTMinDataRsp;

/** A call's return code and its decoded response. */
public class RtMinuteDataResponse {
    public final int ret;
    public final HRTMinDataRsp rsp;

    public RtMinuteDataResponse(int ret, HRTMinDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
