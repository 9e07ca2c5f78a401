package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTickData extends JceStruct {
    public short shtMinute = (short) 0;
    public int iTime = 0;
    public float fNowPrice = 0.0F;
    public int uiNowVol = 0;
    public short shtInOutFlag = (short) 0;
    public int iVolInStockDif = 0;

    public HTickData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMinute, 0);
        os.write(iTime, 1);
        os.write(fNowPrice, 2);
        os.write(uiNowVol, 3);
        os.write(shtInOutFlag, 4);
        os.write(iVolInStockDif, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMinute = is.read(shtMinute, 0, false);
        iTime = is.read(iTime, 1, false);
        fNowPrice = is.read(fNowPrice, 2, false);
        uiNowVol = is.read(uiNowVol, 3, false);
        shtInOutFlag = is.read(shtInOutFlag, 4, false);
        iVolInStockDif = is.read(iVolInStockDif, 5, false);
    }
}
