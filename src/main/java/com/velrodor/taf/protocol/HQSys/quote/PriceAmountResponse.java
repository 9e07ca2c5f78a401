package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HVolPriceRsp;

/** A call's return code and its decoded response. */
public class PriceAmountResponse {
    public final int ret;
    public final HVolPriceRsp rsp;

    public PriceAmountResponse(int ret, HVolPriceRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
