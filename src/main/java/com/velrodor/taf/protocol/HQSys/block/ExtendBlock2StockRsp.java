package com.velrodor.taf.protocol.HQSys.block;

import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Block2StockResponse;

public class ExtendBlock2StockRsp extends Block2StockResponse {
    public ExtendBlock2StockRsp(int ret, HBlock2StockRsp rsp) {
        super(ret, rsp);
    }
}
