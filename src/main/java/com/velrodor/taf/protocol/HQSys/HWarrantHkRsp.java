package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HWarrantHkRsp extends JceStruct {
    static HWarrantHkData cache_stStock = new HWarrantHkData();
    public HWarrantHkData stStock = null;

    public HWarrantHkRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stStock != null) os.write(stStock, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stStock = (HWarrantHkData) is.read(cache_stStock, 0, false);
    }
}
