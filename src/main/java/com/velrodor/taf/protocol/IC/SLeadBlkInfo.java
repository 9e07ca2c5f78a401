package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SLeadBlkInfo extends JceStruct {
    public String sName = "";
    public String sCode = "";
    public int iMarket = 0;
    public int eType = 0;
    public int iTime = 0;
    public int iDate = 0;

    public SLeadBlkInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sName != null) os.write(sName, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(iMarket, 2);
        os.write(eType, 3);
        os.write(iTime, 4);
        os.write(iDate, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sName = is.readString(0, false);
        sCode = is.readString(1, false);
        iMarket = is.read(iMarket, 2, false);
        eType = is.read(eType, 3, false);
        iTime = is.read(iTime, 4, false);
        iDate = is.read(iDate, 5, false);
    }
}
