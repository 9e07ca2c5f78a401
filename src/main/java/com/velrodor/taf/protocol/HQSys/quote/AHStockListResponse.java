package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HStockAHListRsp;

/** A call's return code and its decoded response. */
public class AHStockListResponse {
    public final int ret;
    public final HStockAHListRsp rsp;

    public AHStockListResponse(int ret, HStockAHListRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
