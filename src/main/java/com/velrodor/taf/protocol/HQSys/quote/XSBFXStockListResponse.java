package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HFXDataRsp;

/** A call's return code and its decoded response. */
public class XSBFXStockListResponse {
    public final int ret;
    public final HFXDataRsp rsp;

    public XSBFXStockListResponse(int ret, HFXDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
