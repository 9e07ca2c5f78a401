package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SZTData extends JceStruct {
    public byte bZT = (byte) 0;
    public int iBoardDays = 0;
    public byte bPreZT = (byte) 0;
    public int iStrongDays = 0;
    public int iZDTDays = 0;

    public SZTData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(bZT, 0);
        os.write(iBoardDays, 1);
        os.write(bPreZT, 2);
        os.write(iStrongDays, 3);
        os.write(iZDTDays, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        bZT = is.read(bZT, 0, false);
        iBoardDays = is.read(iBoardDays, 1, false);
        bPreZT = is.read(bPreZT, 2, false);
        iStrongDays = is.read(iStrongDays, 3, false);
        iZDTDays = is.read(iZDTDays, 4, false);
    }
}
