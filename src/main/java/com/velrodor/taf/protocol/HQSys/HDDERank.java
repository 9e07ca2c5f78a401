package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDDERank extends JceStruct {
    public short shtSetcode = (short) 0;
    public String sCode = "";
    public float fNowPrice = 0.0F;
    public String sName = "";
    public float fChg = 0.0F;
    public float fTurnoverRate = 0.0F;
    public float fDDX = 0.0F;
    public float fDDY = 0.0F;
    public float fDDZ = 0.0F;
    public float fDDF = 0.0F;
    public float fDDX5 = 0.0F;
    public float fDDY5 = 0.0F;
    public float fDDX60 = 0.0F;
    public float fDDY60 = 0.0F;

    public HDDERank() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtSetcode, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(fNowPrice, 2);
        if (sName != null) os.write(sName, 3);
        os.write(fChg, 4);
        os.write(fTurnoverRate, 5);
        os.write(fDDX, 6);
        os.write(fDDY, 7);
        os.write(fDDZ, 8);
        os.write(fDDF, 9);
        os.write(fDDX5, 10);
        os.write(fDDY5, 11);
        os.write(fDDX60, 12);
        os.write(fDDY60, 13);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtSetcode = is.read(shtSetcode, 0, false);
        sCode = is.readString(1, false);
        fNowPrice = is.read(fNowPrice, 2, false);
        sName = is.readString(3, false);
        fChg = is.read(fChg, 4, false);
        fTurnoverRate = is.read(fTurnoverRate, 5, false);
        fDDX = is.read(fDDX, 6, false);
        fDDY = is.read(fDDY, 7, false);
        fDDZ = is.read(fDDZ, 8, false);
        fDDF = is.read(fDDF, 9, false);
        fDDX5 = is.read(fDDX5, 10, false);
        fDDY5 = is.read(fDDY5, 11, false);
        fDDX60 = is.read(fDDX60, 12, false);
        fDDY60 = is.read(fDDY60, 13, false);
    }
}
