package com.velrodor.taf.protocol.HQSys.topic;

import com.velrodor.taf.protocol.HQSys.StockAdjustmentRsp;
import com.velrodor.taf.protocol.HQSys.index.PoolAdjustResponse;

public class StockPoolAdjustRsp extends PoolAdjustResponse {
    public StockPoolAdjustRsp(int ret, StockAdjustmentRsp rsp) {
        super(ret, rsp);
    }
}
