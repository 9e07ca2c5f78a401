package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HStockBaseInfoRsp;

/** A call's return code and its decoded response. */
public class StockBaseInfoResponse {
    public final int ret;
    public final HStockBaseInfoRsp rsp;

    public StockBaseInfoResponse(int ret, HStockBaseInfoRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
