package com.velrodor.taf.protocol.IndicatorSys.core;

import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.CustomType2StockResponse;

public class Indicator2StockInfoRsp extends CustomType2StockResponse {
    public Indicator2StockInfoRsp(int ret, HType2StockRsp rsp) {
        super(ret, rsp);
    }
}
