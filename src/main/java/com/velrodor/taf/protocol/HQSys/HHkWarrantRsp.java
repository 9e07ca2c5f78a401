package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHkWarrantRsp extends JceStruct {
    static HWarrantData[] cache_vStock = new HWarrantData[]{new HWarrantData()};
    public HWarrantData[] vStock = null;

    public HHkWarrantRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vStock != null) os.write(vStock, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vStock = (HWarrantData[]) is.read(cache_vStock, 0, false);
    }
}
