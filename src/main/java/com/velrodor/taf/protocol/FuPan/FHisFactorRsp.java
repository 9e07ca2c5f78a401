package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FHisFactorRsp extends JceStruct {
    static FHisFactorData[] cache_vecHisFactorData = new FHisFactorData[]{new FHisFactorData()};
    public FHisFactorData[] vecHisFactorData = null;

    public FHisFactorRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecHisFactorData != null) os.write(vecHisFactorData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecHisFactorData = (FHisFactorData[]) is.read(cache_vecHisFactorData, 0, false);
    }
}
