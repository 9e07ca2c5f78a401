package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HIntervalRsp extends JceStruct {
    public boolean bTrading = false;
    public long lInterval = 0L;
    public int iSequence = 0;

    public HIntervalRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(bTrading, 0);
        os.write(lInterval, 1);
        os.write(iSequence, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        bTrading = is.read(bTrading, 0, false);
        lInterval = is.read(lInterval, 1, false);
        iSequence = is.read(iSequence, 2, false);
    }
}
