package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HRegStatusRsp;
import com.velrodor.taf.protocol.HQSys.quote.MarketStatusResponse;

public class MarketStatusRsp extends MarketStatusResponse {
    public MarketStatusRsp(int ret, HRegStatusRsp rsp) {
        super(ret, rsp);
    }
}
