package com.velrodor.taf.protocol.HQSys.index;

import com.velrodor.taf.protocol.IC.SLeadBlkRsp;

/** A call's return code and its decoded response. */
public class LeadSubjectResponse {
    public final int ret;
    public final SLeadBlkRsp rsp;

    public LeadSubjectResponse(int ret, SLeadBlkRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
