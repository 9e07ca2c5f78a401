package com.velrodor.taf.protocol.HQExtend.change;

import com.velrodor.taf.protocol.HQExtend.StockChangeRsp;
import com.velrodor.taf.protocol.HQExtend.change.StockChangeResponse;

public class ExtendStockChangeRsp extends StockChangeResponse {
    public ExtendStockChangeRsp(int ret, StockChangeRsp rsp) {
        super(ret, rsp);
    }
}
