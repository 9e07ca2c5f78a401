package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAHItem extends JceStruct {
    public short shtMarket = (short) 0;
    public String sCode = "";
    public String sName = "";
    public float fNowPrice = 0.0F;
    public float fChg = 0.0F;
    public double dChangeValue = 0.0;

    public HAHItem() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(fNowPrice, 3);
        os.write(fChg, 4);
        os.write(dChangeValue, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        fNowPrice = is.read(fNowPrice, 3, false);
        fChg = is.read(fChg, 4, false);
        dChangeValue = is.read(dChangeValue, 5, false);
    }
}
