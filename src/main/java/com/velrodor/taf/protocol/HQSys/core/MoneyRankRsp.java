package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HMFlowRankRsp;
import com.velrodor.taf.protocol.HQSys.quote.MoneyRankResponse;

public class MoneyRankRsp extends MoneyRankResponse {
    public MoneyRankRsp(int ret, HMFlowRankRsp rsp) {
        super(ret, rsp);
    }
}
