package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoRsp;

/** A call's return code and its decoded response. */
public class OptionBaseInfoResponse {
    public final int ret;
    public final HOptionBaseInfoRsp rsp;

    public OptionBaseInfoResponse(int ret, HOptionBaseInfoRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
