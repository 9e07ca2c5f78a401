package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HWarrantHkRsp;

/** A call's return code and its decoded response. */
public class WarrantRelatedStockResponse {
    public final int ret;
    public final HWarrantHkRsp rsp;

    public WarrantRelatedStockResponse(int ret, HWarrantHkRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
