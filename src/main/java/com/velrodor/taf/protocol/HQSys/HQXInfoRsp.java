package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HQXInfoRsp extends JceStruct {
    static SQXData[] cache_vInfo = new SQXData[]{new SQXData()};
    public SQXData[] vInfo = null;

    public HQXInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vInfo != null) os.write(vInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vInfo = (SQXData[]) is.read(cache_vInfo, 0, false);
    }
}
