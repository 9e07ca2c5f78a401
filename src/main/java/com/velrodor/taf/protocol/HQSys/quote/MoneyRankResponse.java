package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HMFlowRankRsp;

/** A call's return code and its decoded response. */
public class MoneyRankResponse {
    public final int ret;
    public final HMFlowRankRsp rsp;

    public MoneyRankResponse(int ret, HMFlowRankRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
