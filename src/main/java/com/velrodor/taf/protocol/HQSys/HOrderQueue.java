package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderQueue extends JceStruct {
    static HOrderQueueItem[] cache_vOrder = new HOrderQueueItem[]{new HOrderQueueItem()};
    public long lTime = 0L;
    public double dPrice = 0.0;
    public long lVolume = 0L;
    public long lOrderNum = 0L;
    public byte bBuySell = (byte) 0;
    public HOrderQueueItem[] vOrder = null;

    public HOrderQueue() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lTime, 0);
        os.write(dPrice, 1);
        os.write(lVolume, 2);
        os.write(lOrderNum, 3);
        os.write(bBuySell, 4);
        if (vOrder != null) os.write(vOrder, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lTime = is.read(lTime, 0, false);
        dPrice = is.read(dPrice, 1, false);
        lVolume = is.read(lVolume, 2, false);
        lOrderNum = is.read(lOrderNum, 3, false);
        bBuySell = is.read(bBuySell, 4, false);
        vOrder = (HOrderQueueItem[]) is.read(cache_vOrder, 5, false);
    }
}
