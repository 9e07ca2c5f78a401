package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMarketTrendReq extends JceStruct {
    static FTrendDate[] cache_vecType = new FTrendDate[]{new FTrendDate()};
    public FTrendDate[] vecType = null;

    public FMarketTrendReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecType != null) os.write(vecType, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecType = (FTrendDate[]) is.read(cache_vecType, 0, false);
    }
}
