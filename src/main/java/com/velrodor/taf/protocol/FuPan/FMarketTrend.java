package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMarketTrend extends JceStruct {
    public int iDate = 0;
    public int iUpNum = 0;
    public int iDownNum = 0;
    public int iEqualNum = 0;
    public int iZTNum = 0;
    public int iDTNum = 0;
    public float fAmount = 0.0F;

    public FMarketTrend() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iDate, 0);
        os.write(iUpNum, 1);
        os.write(iDownNum, 2);
        os.write(iEqualNum, 3);
        os.write(iZTNum, 4);
        os.write(iDTNum, 5);
        os.write(fAmount, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iDate = is.read(iDate, 0, false);
        iUpNum = is.read(iUpNum, 1, false);
        iDownNum = is.read(iDownNum, 2, false);
        iEqualNum = is.read(iEqualNum, 3, false);
        iZTNum = is.read(iZTNum, 4, false);
        iDTNum = is.read(iDTNum, 5, false);
        fAmount = is.read(fAmount, 6, false);
    }
}
