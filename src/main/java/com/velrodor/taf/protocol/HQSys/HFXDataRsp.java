package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFXDataRsp extends JceStruct {
    static HFXInfo[] cache_vData = new HFXInfo[]{new HFXInfo()};
    public HFXInfo[] vData = null;

    public HFXDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vData != null) os.write(vData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vData = (HFXInfo[]) is.read(cache_vData, 0, false);
    }
}
