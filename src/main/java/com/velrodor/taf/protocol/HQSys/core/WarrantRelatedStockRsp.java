package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HWarrantHkRsp;
import com.velrodor.taf.protocol.HQSys.quote.WarrantRelatedStockResponse;

public class WarrantRelatedStockRsp extends WarrantRelatedStockResponse {
    public WarrantRelatedStockRsp(int ret, HWarrantHkRsp rsp) {
        super(ret, rsp);
    }
}
