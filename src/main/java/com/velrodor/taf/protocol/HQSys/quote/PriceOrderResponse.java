package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HPriceOrderRsp;

/** A call's return code and its decoded response. */
public class PriceOrderResponse {
    public final int ret;
    public final HPriceOrderRsp rsp;

    public PriceOrderResponse(int ret, HPriceOrderRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
