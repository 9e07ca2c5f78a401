package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HStockAHRsp;
import com.velrodor.taf.protocol.HQSys.quote.RelatedAHStockResponse;

public class RelatedAHStockRsp extends RelatedAHStockResponse {
    public RelatedAHStockRsp(int ret, HStockAHRsp rsp) {
        super(ret, rsp);
    }
}
