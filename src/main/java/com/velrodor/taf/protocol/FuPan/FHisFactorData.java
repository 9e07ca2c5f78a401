package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FHisFactorData extends JceStruct {
    public short shtSetcode = (short) 0;
    public String sCode = "";
    public String sName = "";
    public int iDate = 0;
    public float fNowPrice = 0.0F;
    public float fChgRatio = 0.0F;
    public int iFactorType = 0;
    public float fValue = 0.0F;

    public FHisFactorData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtSetcode, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(iDate, 3);
        os.write(fNowPrice, 4);
        os.write(fChgRatio, 5);
        os.write(iFactorType, 6);
        os.write(fValue, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtSetcode = is.read(shtSetcode, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        iDate = is.read(iDate, 3, false);
        fNowPrice = is.read(fNowPrice, 4, false);
        fChgRatio = is.read(fChgRatio, 5, false);
        iFactorType = is.read(iFactorType, 6, false);
        fValue = is.read(fValue, 7, false);
    }
}
