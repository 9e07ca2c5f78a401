package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHisMinuteRsp extends JceStruct {
    static HRTMinData[] cache_vMinuteData = new HRTMinData[]{new HRTMinData()};
    public int iDate = 0;
    public double dClose = 0.0;
    public HRTMinData[] vMinuteData = null;

    public HHisMinuteRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iDate, 0);
        os.write(dClose, 1);
        if (vMinuteData != null) os.write(vMinuteData, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iDate = is.read(iDate, 0, false);
        dClose = is.read(dClose, 1, false);
        vMinuteData = (HRTMinData[]) is.read(cache_vMinuteData, 2, false);
    }
}
