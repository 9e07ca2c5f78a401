package com.velrodor.taf.protocol.IndicatorSys.indicator;

import com.velrodor.taf.protocol.IndicatorSys.StockIndexData;

/** A call's return code and its decoded response. */
public class StockIndexRegResponse {
    public final int ret;
    public final StockIndexData rsp;

    public StockIndexRegResponse(int ret, StockIndexData rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
