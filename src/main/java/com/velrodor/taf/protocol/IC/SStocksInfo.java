package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SStocksInfo extends JceStruct {
    public int iMarket = 0;
    public String sCode = "";
    public String sName = "";
    public float fRise = 0.0F;

    public SStocksInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(fRise, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iMarket = is.read(iMarket, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        fRise = is.read(fRise, 3, false);
    }
}
