package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HStockDDEBatchRsp;

/** A call's return code and its decoded response. */
public class BatchDDEResponse {
    public final int ret;
    public final HStockDDEBatchRsp rsp;

    public BatchDDEResponse(int ret, HStockDDEBatchRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
