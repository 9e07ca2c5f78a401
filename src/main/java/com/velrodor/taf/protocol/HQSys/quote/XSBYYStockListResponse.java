package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HYYDataRsp;

/** A call's return code and its decoded response. */
public class XSBYYStockListResponse {
    public final int ret;
    public final HYYDataRsp rsp;

    public XSBYYStockListResponse(int ret, HYYDataRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
