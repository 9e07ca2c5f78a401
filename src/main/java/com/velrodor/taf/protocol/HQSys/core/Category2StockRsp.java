package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Category2StockResponse;

public class Category2StockRsp extends Category2StockResponse {
    public Category2StockRsp(int ret, HType2StockRsp rsp) {
        super(ret, rsp);
    }
}
