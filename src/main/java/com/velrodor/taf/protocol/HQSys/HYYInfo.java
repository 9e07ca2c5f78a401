package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HYYInfo extends JceStruct {
    public String sCode = "";
    public String sName = "";
    public String sBdCode = "";
    public double dBdPrice = 0.0;
    public short shtType = (short) 0;
    public short shtStatus = (short) 0;
    public double dPrice = 0.0;
    public int iStartDate = 0;
    public int iEndDate = 0;
    public int dVol = 0;
    public double dYJL = 0.0;

    public HYYInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sCode != null) os.write(sCode, 0);
        if (sName != null) os.write(sName, 1);
        if (sBdCode != null) os.write(sBdCode, 2);
        os.write(dBdPrice, 3);
        os.write(shtType, 4);
        os.write(shtStatus, 5);
        os.write(dPrice, 6);
        os.write(iStartDate, 7);
        os.write(iEndDate, 8);
        os.write(dVol, 9);
        os.write(dYJL, 10);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sCode = is.readString(0, false);
        sName = is.readString(1, false);
        sBdCode = is.readString(2, false);
        dBdPrice = is.read(dBdPrice, 3, false);
        shtType = is.read(shtType, 4, false);
        shtStatus = is.read(shtStatus, 5, false);
        dPrice = is.read(dPrice, 6, false);
        iStartDate = is.read(iStartDate, 7, false);
        iEndDate = is.read(iEndDate, 8, false);
        dVol = is.read(dVol, 9, false);
        dYJL = is.read(dYJL, 10, false);
    }
}
