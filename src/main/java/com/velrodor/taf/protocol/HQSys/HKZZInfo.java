package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKZZInfo extends JceStruct {
    public float fPrice = 0.0F;
    public long iStartDate = 0L;
    public int iEndDate = 0;

    public HKZZInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fPrice, 0);
        os.write(iStartDate, 1);
        os.write(iEndDate, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fPrice = is.read(fPrice, 0, false);
        iStartDate = is.read(iStartDate, 1, false);
        iEndDate = is.read(iEndDate, 2, false);
    }
}
