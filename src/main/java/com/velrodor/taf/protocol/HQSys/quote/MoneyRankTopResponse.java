package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HMFRankSimpRsp;

/** A call's return code and its decoded response. */
public class MoneyRankTopResponse {
    public final int ret;
    public final HMFRankSimpRsp rsp;

    public MoneyRankTopResponse(int ret, HMFRankSimpRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
