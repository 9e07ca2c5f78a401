package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HYYDataRsp;
import com.velrodor.taf.protocol.HQSys.quote.XSBYYStockListResponse;

public class XSBYStockListRsp extends XSBYYStockListResponse {
    public XSBYStockListRsp(int ret, HYYDataRsp rsp) {
        super(ret, rsp);
    }
}
