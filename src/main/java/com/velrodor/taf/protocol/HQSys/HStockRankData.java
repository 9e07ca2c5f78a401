package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockRankData extends JceStruct {
    public double dRankValue = 0.0;
    public short shtSetCode = (short) 0;
    public String sCode = "";

    public HStockRankData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(dRankValue, 0);
        os.write(shtSetCode, 1);
        if (sCode != null) os.write(sCode, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        dRankValue = is.read(dRankValue, 0, false);
        shtSetCode = is.read(shtSetCode, 1, false);
        sCode = is.readString(2, false);
    }
}
