package com.velrodor.taf.protocol.HQSys.change;

import com.velrodor.taf.protocol.HQExtend.StockChangeRsp;
import com.velrodor.taf.protocol.HQExtend.change.StockChangeResponse;

public class StockChangeRsp extends StockChangeResponse {
    public StockChangeRsp(int ret, StockChangeRsp rsp) {
        super(ret, rsp);
    }
}
