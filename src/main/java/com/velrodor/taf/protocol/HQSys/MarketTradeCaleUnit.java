package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MarketTradeCaleUnit extends JceStruct {
    public short shtMarket = (short) 0;
    public int iStartDate = 0;
    public int iEndDate = 0;

    public MarketTradeCaleUnit() {
    }

    public MarketTradeCaleUnit(short shtMarket, int iStartDate, int iEndDate) {
        this.shtMarket = shtMarket;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        os.write(iStartDate, 1);
        os.write(iEndDate, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        iStartDate = is.read(iStartDate, 1, false);
        iEndDate = is.read(iEndDate, 2, false);
    }
}
