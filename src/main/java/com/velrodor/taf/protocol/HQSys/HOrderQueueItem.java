package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderQueueItem extends JceStruct {
    public long lVolume = 0L;
    public int eStatus = 0;

    public HOrderQueueItem() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lVolume, 0);
        os.write(eStatus, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lVolume = is.read(lVolume, 0, false);
        eStatus = is.read(eStatus, 1, false);
    }
}
