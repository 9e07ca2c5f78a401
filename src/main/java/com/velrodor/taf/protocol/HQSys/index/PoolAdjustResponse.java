package com.velrodor.taf.protocol.HQSys.index;

import com.velrodor.taf.protocol.HQSys.StockAdjustmentRsp;

/** A call's return code and its decoded response. */
public class PoolAdjustResponse {
    public final int ret;
    public final StockAdjustmentRsp rsp;

    public PoolAdjustResponse(int ret, StockAdjustmentRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
