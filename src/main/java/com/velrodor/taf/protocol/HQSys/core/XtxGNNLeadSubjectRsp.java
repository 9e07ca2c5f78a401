package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.index.LeadSubjectResponse;
import com.velrodor.taf.protocol.IC.SLeadBlkRsp;

public class XtxGNNLeadSubjectRsp extends LeadSubjectResponse {
    public XtxGNNLeadSubjectRsp(int ret, SLeadBlkRsp rsp) {
        super(ret, rsp);
    }
}
