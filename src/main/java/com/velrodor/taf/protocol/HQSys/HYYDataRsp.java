package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HYYDataRsp extends JceStruct {
    static HYYInfo[] cache_vData = new HYYInfo[]{new HYYInfo()};
    public HYYInfo[] vData = null;

    public HYYDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vData != null) os.write(vData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vData = (HYYInfo[]) is.read(cache_vData, 0, false);
    }
}
