package com.velrodor.taf.protocol.IndicatorSys.core;

import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Block2StockResponse;

public class Indicator2StockRsp extends Block2StockResponse {
    public Indicator2StockRsp(int ret, HBlock2StockRsp rsp) {
        super(ret, rsp);
    }
}
