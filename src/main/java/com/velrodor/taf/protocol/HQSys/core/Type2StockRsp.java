package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Type2StockResponse;

public class Type2StockRsp extends Type2StockResponse {
    public Type2StockRsp(int ret, HType2StockRsp rsp) {
        super(ret, rsp);
    }
}
