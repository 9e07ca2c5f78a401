package com.velrodor.taf.protocol.HQSys.topic;

import com.velrodor.taf.protocol.HQSys.index.LeadSubjectResponse;
import com.velrodor.taf.protocol.IC.SLeadBlkRsp;

public class GNNLeadSubjectRsp extends LeadSubjectResponse {
    public GNNLeadSubjectRsp(int ret, SLeadBlkRsp rsp) {
        super(ret, rsp);
    }
}
