package com.velrodor.taf.protocol.IndicatorSys.indicator;

import com.velrodor.taf.protocol.IndicatorSys.IndicatorSet;

/** A call's return code and its decoded response. */
public class IndexHeartBeatResponse {
    public final int ret;
    public final IndicatorSet rsp;

    public IndexHeartBeatResponse(int ret, IndicatorSet rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
