package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMarketTrendVecRsp extends JceStruct {
    static FMarketTrend[] cache_vecData = new FMarketTrend[]{new FMarketTrend()};
    public FMarketTrend[] vecData = null;

    public FMarketTrendVecRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecData != null) os.write(vecData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecData = (FMarketTrend[]) is.read(cache_vecData, 0, false);
    }
}
