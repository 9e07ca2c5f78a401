package com.velrodor.taf.protocol.HQSys.index;

import com.velrodor.taf.protocol.IC.SBlockChangesRsp;

/** A call's return code and its decoded response. */
public class SubjectChangeResponse {
    public final int ret;
    public final SBlockChangesRsp rsp;

    public SubjectChangeResponse(int ret, SBlockChangesRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
