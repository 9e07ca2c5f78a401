package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OptStockHqExRsp extends JceStruct {
    static OptStockHqEx[] cache_vOptStockHqEx = new OptStockHqEx[]{new OptStockHqEx()};
    public OptStockHqEx[] vOptStockHqEx = null;

    public OptStockHqExRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vOptStockHqEx != null) os.write(vOptStockHqEx, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vOptStockHqEx = (OptStockHqEx[]) is.read(cache_vOptStockHqEx, 0, false);
    }
}
