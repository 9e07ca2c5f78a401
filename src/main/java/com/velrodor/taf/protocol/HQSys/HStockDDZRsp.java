package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDZRsp extends JceStruct {
    static HDDZData[] cache_vDDZData = new HDDZData[]{new HDDZData()};
    public HDDZData[] vDDZData = null;

    public HStockDDZRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vDDZData != null) os.write(vDDZData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vDDZData = (HDDZData[]) is.read(cache_vDDZData, 0, false);
    }
}
