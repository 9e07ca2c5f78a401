package com.velrodor.taf.protocol.IndicatorSys.indicator;

import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;

/** A call's return code and its decoded response. */
public class IndexStockListRegResponse {
    public final int ret;
    public final IndexSerialData rsp;

    public IndexStockListRegResponse(int ret, IndexSerialData rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
