package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceVol extends JceStruct {
    public double dPrice = 0.0;
    public long lVol = 0L;

    public HPriceVol() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(dPrice, 0);
        os.write(lVol, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        dPrice = is.read(dPrice, 0, false);
        lVol = is.read(lVol, 1, false);
    }
}
