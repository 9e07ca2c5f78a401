package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFutureNameListReq extends JceStruct {
    static short[] cache_vMarket = new short[]{(short) 0};
    public short[] vMarket = null;

    public HFutureNameListReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vMarket != null) os.write(vMarket, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vMarket = is.read(cache_vMarket, 0, false);
    }
}
