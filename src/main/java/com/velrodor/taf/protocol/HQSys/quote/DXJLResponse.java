package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HDxjlRsp;

/** A call's return code and its decoded response. */
public class DXJLResponse {
    public final int ret;
    public final HDxjlRsp rsp;

    public DXJLResponse(int ret, HDxjlRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
