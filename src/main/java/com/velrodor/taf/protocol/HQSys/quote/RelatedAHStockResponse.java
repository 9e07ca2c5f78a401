package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HStockAHRsp;

/** A call's return code and its decoded response. */
public class RelatedAHStockResponse {
    public final int ret;
    public final HStockAHRsp rsp;

    public RelatedAHStockResponse(int ret, HStockAHRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
