package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HStockAHListRsp;
import com.velrodor.taf.protocol.HQSys.quote.AHStockListResponse;

public class AHStockListRsp extends AHStockListResponse {
    public AHStockListRsp(int ret, HStockAHListRsp rsp) {
        super(ret, rsp);
    }
}
