package com.velrodor.taf.protocol.IndicatorSys.indicator;

import com.velrodor.taf.protocol.IndicatorSys.StockPoolPreviewBatchRsp;

/** A call's return code and its decoded response. */
public class PoolPreviewResponse {
    public final int ret;
    public final StockPoolPreviewBatchRsp rsp;

    public PoolPreviewResponse(int ret, StockPoolPreviewBatchRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
