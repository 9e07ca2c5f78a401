package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinDataRsp extends JceStruct {
    static HRTMinData[] cache_vRTMinData = new HRTMinData[]{new HRTMinData()};
    public int iDate = 0;
    public double dClose = 0.0;
    public HRTMinData[] vRTMinData = null;

    public HRTMinDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iDate, 0);
        os.write(dClose, 1);
        if (vRTMinData != null) os.write(vRTMinData, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iDate = is.read(iDate, 0, false);
        dClose = is.read(dClose, 1, false);
        vRTMinData = (HRTMinData[]) is.read(cache_vRTMinData, 2, false);
    }
}
