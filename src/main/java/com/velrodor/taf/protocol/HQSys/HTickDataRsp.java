package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTickDataRsp extends JceStruct {
    static HTickData[] cache_vTickData = new HTickData[]{new HTickData()};
    public HTickData[] vTickData = null;

    public HTickDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vTickData != null) os.write(vTickData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vTickData = (HTickData[]) is.read(cache_vTickData, 0, false);
    }
}
