package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDxjl extends JceStruct {
    public short shtSetcode = (short) 0;
    public String sCode = "";
    public String sName = "";
    public float fNowPrice = 0.0F;
    public float fChg = 0.0F;
    public double dOrderVol = 0.0;
    public int iOrderTime = 0;
    public int iShtType = 0;
    public int iNum = 0;

    public HDxjl() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtSetcode, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(fNowPrice, 3);
        os.write(fChg, 4);
        os.write(dOrderVol, 5);
        os.write(iOrderTime, 6);
        os.write(iShtType, 7);
        os.write(iNum, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtSetcode = is.read(shtSetcode, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        fNowPrice = is.read(fNowPrice, 3, false);
        fChg = is.read(fChg, 4, false);
        dOrderVol = is.read(dOrderVol, 5, false);
        iOrderTime = is.read(iOrderTime, 6, false);
        iShtType = is.read(iShtType, 7, false);
        iNum = is.read(iNum, 8, false);
    }
}
