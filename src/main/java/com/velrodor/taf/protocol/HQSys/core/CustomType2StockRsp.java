package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.CustomType2StockResponse;

public class CustomType2StockRsp extends CustomType2StockResponse {
    public CustomType2StockRsp(int ret, HType2StockRsp rsp) {
        super(ret, rsp);
    }
}
