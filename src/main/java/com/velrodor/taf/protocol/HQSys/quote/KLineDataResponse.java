package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HKLineDataRsp;

/** A call's return code and its decoded response. */
public class KLineDataResponse {
    public final int ret;
    public final HKLineDataRsp rsp;

    public KLineDataResponse(int ret, HKLineDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
