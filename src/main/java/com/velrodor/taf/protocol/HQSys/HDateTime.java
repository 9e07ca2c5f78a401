package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDateTime extends JceStruct {
    public int iDate = 0;
    public short shtTime = (short) 0;

    public HDateTime() {
    }

    public HDateTime(int iDate, short shtTime) {
        this.iDate = iDate;
        this.shtTime = shtTime;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iDate, 0);
        os.write(shtTime, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iDate = is.read(iDate, 0, false);
        shtTime = is.read(shtTime, 1, false);
    }
}
