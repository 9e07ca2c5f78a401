package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockTB extends JceStruct {
    public short shtZRType = (short) 0;
    public short shtZRStatus = (short) 0;
    public short shtFC = (short) 0;
    public short shtType = (short) 0;
    public short shtTpStatus = (short) 0;
    public short shtCQCXStatus = (short) 0;
    public byte cDiffRight = (byte) 0;
    public short shtMarketMakeCount = (short) 0;

    public HStockTB() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtZRType, 0);
        os.write(shtZRStatus, 1);
        os.write(shtFC, 2);
        os.write(shtType, 3);
        os.write(shtTpStatus, 4);
        os.write(shtCQCXStatus, 5);
        os.write(cDiffRight, 6);
        os.write(shtMarketMakeCount, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtZRType = is.read(shtZRType, 0, false);
        shtZRStatus = is.read(shtZRStatus, 1, false);
        shtFC = is.read(shtFC, 2, false);
        shtType = is.read(shtType, 3, false);
        shtTpStatus = is.read(shtTpStatus, 4, false);
        shtCQCXStatus = is.read(shtCQCXStatus, 5, false);
        cDiffRight = is.read(cDiffRight, 6, false);
        shtMarketMakeCount = is.read(shtMarketMakeCount, 7, false);
    }
}
