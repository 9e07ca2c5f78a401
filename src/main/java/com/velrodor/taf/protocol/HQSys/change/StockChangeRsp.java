package com.velrodor.taf.protocol.HQSys.change;

import com.velrodor.taf.protocol.HQExtend.LatestDataRsp;
import com.velrodor.taf.protocol.HQExtend.change.StockChangeResponse;

public class StockChangeRsp extends StockChangeResponse {
    public StockChangeRsp(int ret, LatestDataRsp rsp) {
        super(ret, rsp);
    }
}
