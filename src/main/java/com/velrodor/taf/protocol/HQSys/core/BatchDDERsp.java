package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HStockDDEBatchRsp;
import com.velrodor.taf.protocol.HQSys.quote.BatchDDEResponse;

public class BatchDDERsp extends BatchDDEResponse {
    public BatchDDERsp(int ret, HStockDDEBatchRsp rsp) {
        super(ret, rsp);
    }
}
