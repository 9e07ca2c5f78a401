package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HStockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.quote.StockBaseInfoResponse;

public class StockBaseInfoRsp extends StockBaseInfoResponse {
    public StockBaseInfoRsp(int ret, HStockBaseInfoRsp rsp) {
        super(ret, rsp);
    }
}
