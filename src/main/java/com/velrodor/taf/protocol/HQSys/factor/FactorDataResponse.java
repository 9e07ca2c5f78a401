package com.velrodor.taf.protocol.HQSys.factor;

import com.velrodor.taf.protocol.HQSys.HStockFactorRsp;

/** A call's return code and its decoded response. */
public class FactorDataResponse {
    public final int ret;
    public final HStockFactorRsp rsp;

    public FactorDataResponse(int ret, HStockFactorRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
