package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKLineDataRsp extends JceStruct {
    static HAnalyData[] cache_vAnalyData = new HAnalyData[]{new HAnalyData()};
    public HAnalyData[] vAnalyData = null;

    public HKLineDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vAnalyData != null) os.write(vAnalyData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vAnalyData = (HAnalyData[]) is.read(cache_vAnalyData, 0, false);
    }
}
