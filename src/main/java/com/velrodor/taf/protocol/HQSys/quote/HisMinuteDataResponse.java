package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HHisMinBatchRsp;

/** A call's return code and its decoded response. */
public class HisMinuteDataResponse {
    public final int ret;
    public final HHisMinBatchRsp rsp;

    public HisMinuteDataResponse(int ret, HHisMinBatchRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
