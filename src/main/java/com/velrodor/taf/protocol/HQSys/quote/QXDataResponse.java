package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HQXInfoRsp;

/** A call's return code and its decoded response. */
public class QXDataResponse {
    public final int ret;
    public final HQXInfoRsp rsp;

    public QXDataResponse(int ret, HQXInfoRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
