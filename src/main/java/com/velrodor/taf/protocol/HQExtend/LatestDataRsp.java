package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LatestDataRsp extends JceStruct {
    static LatestData[] cache_vData = new LatestData[]{new LatestData()};
    public LatestData[] vData = null;

    public LatestDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vData != null) os.write(vData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vData = (LatestData[]) is.read(cache_vData, 0, false);
    }
}
