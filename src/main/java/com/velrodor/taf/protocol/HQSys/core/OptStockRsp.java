package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.OptStockHqExRsp;
import com.velrodor.taf.protocol.HQSys.quote.OptStockResponse;

public class OptStockRsp extends OptStockResponse {
    public OptStockRsp(int ret, OptStockHqExRsp rsp) {
        super(ret, rsp);
    }
}
