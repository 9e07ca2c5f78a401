package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransaction extends JceStruct {
    public long lTime = 0L;
    public double dPrice = 0.0;
    public long lVolume = 0L;
    public byte bType = (byte) 0;

    public HTransaction() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lTime, 0);
        os.write(dPrice, 1);
        os.write(lVolume, 2);
        os.write(bType, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lTime = is.read(lTime, 0, false);
        dPrice = is.read(dPrice, 1, false);
        lVolume = is.read(lVolume, 2, false);
        bType = is.read(bType, 3, false);
    }
}
