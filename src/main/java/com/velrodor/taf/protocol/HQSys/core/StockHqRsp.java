package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HStockHqRsp;
import com.velrodor.taf.protocol.HQSys.quote.StockHqResponse;

public class StockHqRsp extends StockHqResponse {
    public StockHqRsp(int ret, HStockHqRsp rsp) {
        super(ret, rsp);
    }
}
