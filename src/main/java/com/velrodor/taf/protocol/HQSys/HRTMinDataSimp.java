package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinDataSimp extends JceStruct {
    public short shtMinute = (short) 0;
    public float fNow = 0.0F;
    public float fAverage = 0.0F;

    public HRTMinDataSimp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMinute, 0);
        os.write(fNow, 1);
        os.write(fAverage, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMinute = is.read(shtMinute, 0, false);
        fNow = is.read(fNow, 1, false);
        fAverage = is.read(fAverage, 2, false);
    }
}
