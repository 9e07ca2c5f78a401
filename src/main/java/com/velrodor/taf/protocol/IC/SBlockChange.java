package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SBlockChange extends JceStruct {
    static SStocksInfo[] cache_vLeadStocks = new SStocksInfo[]{new SStocksInfo()};
    public String sName = "";
    public String sCode = "";
    public short shtMarket = (short) 0;
    public float fRise = 0.0F;
    public int eType = 0;
    public int iTime = 0;
    public int iDate = 0;
    public String sCopywriting = "";
    public SStocksInfo[] vLeadStocks = null;

    public SBlockChange() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sName != null) os.write(sName, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(shtMarket, 2);
        os.write(fRise, 3);
        os.write(eType, 4);
        os.write(iTime, 5);
        os.write(iDate, 6);
        if (sCopywriting != null) os.write(sCopywriting, 7);
        if (vLeadStocks != null) os.write(vLeadStocks, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sName = is.readString(0, false);
        sCode = is.readString(1, false);
        shtMarket = is.read(shtMarket, 2, false);
        fRise = is.read(fRise, 3, false);
        eType = is.read(eType, 4, false);
        iTime = is.read(iTime, 5, false);
        iDate = is.read(iDate, 6, false);
        sCopywriting = is.readString(7, false);
        vLeadStocks = (SStocksInfo[]) is.read(cache_vLeadStocks, 8, false);
    }
}
