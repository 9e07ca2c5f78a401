package com.velrodor.taf.protocol.HQExtend.broker;

import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Block2StockResponse;

public class BrokerBlock2StockRsp extends Block2StockResponse {
    public BrokerBlock2StockRsp(int ret, HBlock2StockRsp rsp) {
        super(ret, rsp);
    }
}
