package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HStockDDZRsp;
import com.velrodor.taf.protocol.HQSys.quote.DDEResponse;

public class StockDDERsp extends DDEResponse {
    public StockDDERsp(int ret, HStockDDZRsp rsp) {
        super(ret, rsp);
    }
}
