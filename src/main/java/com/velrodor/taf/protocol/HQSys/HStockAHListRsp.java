package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockAHListRsp extends JceStruct {
    static HAHStock[] cache_vAHStock = new HAHStock[]{new HAHStock()};
    public HAHStock[] vAHStock = null;

    public HStockAHListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vAHStock != null) os.write(vAHStock, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vAHStock = (HAHStock[]) is.read(cache_vAHStock, 0, false);
    }
}
