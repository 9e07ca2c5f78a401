package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictRsp;

/** A call's return code and its decoded response. */
public class OptionUnderlyingListResponse {
    public final int ret;
    public final HOptionUnderlyingDictRsp rsp;

    public OptionUnderlyingListResponse(int ret, HOptionUnderlyingDictRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
