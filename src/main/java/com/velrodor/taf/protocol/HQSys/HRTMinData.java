package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRTMinData extends JceStruct {
    public short shtMinute = (short) 0;
    public float fNow = 0.0F;
    public float fAverage = 0.0F;
    public int uiNowVol = 0;
    public int uiBuyv = 0;
    public int uiSellv = 0;
    public double dAmount = 0.0;
    public int uiVolInStock = 0;
    public float fLead = 0.0F;
    public short shtFlag = (short) 0;
    public int iDate = 0;

    public HRTMinData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMinute, 0);
        os.write(fNow, 1);
        os.write(fAverage, 2);
        os.write(uiNowVol, 3);
        os.write(uiBuyv, 4);
        os.write(uiSellv, 5);
        os.write(dAmount, 6);
        os.write(uiVolInStock, 7);
        os.write(fLead, 8);
        os.write(shtFlag, 9);
        os.write(iDate, 10);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMinute = is.read(shtMinute, 0, false);
        fNow = is.read(fNow, 1, false);
        fAverage = is.read(fAverage, 2, false);
        uiNowVol = is.read(uiNowVol, 3, false);
        uiBuyv = is.read(uiBuyv, 4, false);
        uiSellv = is.read(uiSellv, 5, false);
        dAmount = is.read(dAmount, 6, false);
        uiVolInStock = is.read(uiVolInStock, 7, false);
        fLead = is.read(fLead, 8, false);
        shtFlag = is.read(shtFlag, 9, false);
        iDate = is.read(iDate, 10, false);
    }
}
