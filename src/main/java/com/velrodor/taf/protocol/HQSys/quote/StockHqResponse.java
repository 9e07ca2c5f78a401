package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HStockHqRsp;

/** A call's return code and its decoded response. */
public class StockHqResponse {
    public final int ret;
    public final HStockHqRsp rsp;

    public StockHqResponse(int ret, HStockHqRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
