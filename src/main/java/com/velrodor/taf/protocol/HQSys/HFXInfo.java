package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HFXInfo extends JceStruct {
    public short shtType = (short) 0;
    public String sCode = "";
    public String sName = "";
    public String sBdCode = "";
    public double dPrice = 0.0;
    public double dLowPrice = 0.0;
    public double dHighPrice = 0.0;
    public int iStartDate = 0;
    public int iEndDate = 0;
    public double dMinVol = 0.0;
    public double dMaxVol = 0.0;
    public double dVol = 0.0;

    public HFXInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtType, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        if (sBdCode != null) os.write(sBdCode, 3);
        os.write(dPrice, 4);
        os.write(dLowPrice, 5);
        os.write(dHighPrice, 6);
        os.write(iStartDate, 7);
        os.write(iEndDate, 8);
        os.write(dMinVol, 9);
        os.write(dMaxVol, 10);
        os.write(dVol, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtType = is.read(shtType, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        sBdCode = is.readString(3, false);
        dPrice = is.read(dPrice, 4, false);
        dLowPrice = is.read(dLowPrice, 5, false);
        dHighPrice = is.read(dHighPrice, 6, false);
        iStartDate = is.read(iStartDate, 7, false);
        iEndDate = is.read(iEndDate, 8, false);
        dMinVol = is.read(dMinVol, 9, false);
        dMaxVol = is.read(dMaxVol, 10, false);
        dVol = is.read(dVol, 11, false);
    }
}
