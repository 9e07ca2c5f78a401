package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HType2StockRsp;

/** A call's return code and its decoded response. */
public class Category2StockResponse {
    public final int ret;
    public final HType2StockRsp rsp;

    public Category2StockResponse(int ret, HType2StockRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
