package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTrendDate extends JceStruct {
    public int iDate = 0;
    public short shtMarket = (short) 0;

    public FTrendDate() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iDate, 0);
        os.write(shtMarket, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iDate = is.read(iDate, 0, false);
        shtMarket = is.read(shtMarket, 1, false);
    }
}
