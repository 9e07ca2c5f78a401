package com.velrodor.taf.protocol.HQSys.index;

import com.velrodor.taf.protocol.HQSys.SGetIndexStockListRsp;

/** A call's return code and its decoded response. */
public class IndexStockListResponse {
    public final int ret;
    public final SGetIndexStockListRsp rsp;

    public IndexStockListResponse(int ret, SGetIndexStockListRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
