package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HDDERankRsp;

/** A call's return code and its decoded response. */
public class DDERankResponse {
    public final int ret;
    public final HDDERankRsp rsp;

    public DDERankResponse(int ret, HDDERankRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
