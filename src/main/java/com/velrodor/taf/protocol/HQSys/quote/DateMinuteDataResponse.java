package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HHisMinuteRsp;

/** A call's return code and its decoded response. */
public class DateMinuteDataResponse {
    public final int ret;
    public final HHisMinuteRsp rsp;

    public DateMinuteDataResponse(int ret, HHisMinuteRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
