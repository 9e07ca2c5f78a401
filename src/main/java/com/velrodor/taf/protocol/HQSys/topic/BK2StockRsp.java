package com.velrodor.taf.protocol.HQSys.topic;

import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Block2StockResponse;

public class BK2StockRsp extends Block2StockResponse {
    public BK2StockRsp(int ret, HBlock2StockRsp rsp) {
        super(ret, rsp);
    }
}
