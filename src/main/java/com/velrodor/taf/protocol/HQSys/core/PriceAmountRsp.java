package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HVolPriceRsp;
import com.velrodor.taf.protocol.HQSys.quote.PriceAmountResponse;

public class PriceAmountRsp extends PriceAmountResponse {
    public PriceAmountRsp(int ret, HVolPriceRsp rsp) {
        super(ret, rsp);
    }
}
