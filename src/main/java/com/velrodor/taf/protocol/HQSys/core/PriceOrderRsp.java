package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HPriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.quote.PriceOrderResponse;

public class PriceOrderRsp extends PriceOrderResponse {
    public PriceOrderRsp(int ret, HPriceOrderRsp rsp) {
        super(ret, rsp);
    }
}
