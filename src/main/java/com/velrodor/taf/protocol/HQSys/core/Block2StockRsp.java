package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Block2StockResponse;

public class Block2StockRsp extends Block2StockResponse {
    public Block2StockRsp(int ret, HBlock2StockRsp rsp) {
        super(ret, rsp);
    }
}
