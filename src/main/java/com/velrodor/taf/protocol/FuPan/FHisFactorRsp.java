package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FHisFactorRsp extends JceStruct {
    static Object[] cache_vecHisFactorData = new Object[]{new Object()};
    public Object[] vecHisFactorData = null;

    public FHisFactorRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecHisFactorData != null) os.write(vecHisFactorData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecHisFactorData = (Object[]) is.read(cache_vecHisFactorData, 0, false);
    }
}
