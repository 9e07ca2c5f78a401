package com.velrodor.taf.protocol.HQExtend.change;

import com.velrodor.taf.protocol.HQExtend.LatestDataRsp;
import com.velrodor.taf.protocol.HQExtend.change.StockChangeResponse;

public class ExtendStockChangeRsp extends StockChangeResponse {
    public ExtendStockChangeRsp(int ret, LatestDataRsp rsp) {
        super(ret, rsp);
    }
}
