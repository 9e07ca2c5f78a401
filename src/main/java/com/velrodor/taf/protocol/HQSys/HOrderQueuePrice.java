package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderQueuePrice extends JceStruct {
    public double dPrice = 0.0;
    public long lSumVol = 0L;
    public long lBigVol = 0L;

    public HOrderQueuePrice() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(dPrice, 0);
        os.write(lSumVol, 1);
        os.write(lBigVol, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        dPrice = is.read(dPrice, 0, false);
        lSumVol = is.read(lSumVol, 1, false);
        lBigVol = is.read(lBigVol, 2, false);
    }
}
