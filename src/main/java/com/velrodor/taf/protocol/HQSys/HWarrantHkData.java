package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HWarrantHkData extends JceStruct {
    public short shtMarket = (short) 0;
    public String sCode = "";
    public String sName = "";
    public double dNowPrice = 0.0;
    public double dChgValue = 0.0;
    public double dChg = 0.0;

    public HWarrantHkData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(dNowPrice, 3);
        os.write(dChgValue, 4);
        os.write(dChg, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        dNowPrice = is.read(dNowPrice, 3, false);
        dChgValue = is.read(dChgValue, 4, false);
        dChg = is.read(dChg, 5, false);
    }
}
