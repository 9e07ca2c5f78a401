package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HMFRankSimpRsp;
import com.velrodor.taf.protocol.HQSys.quote.MoneyRankTopResponse;

public class MoneyRankTopRsp extends MoneyRankTopResponse {
    public MoneyRankTopRsp(int ret, HMFRankSimpRsp rsp) {
        super(ret, rsp);
    }
}
