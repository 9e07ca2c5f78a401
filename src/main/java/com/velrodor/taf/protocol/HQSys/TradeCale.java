package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TradeCale extends JceStruct {
    public short shtStatus = (short) 0;
    public int iDate = 0;

    public TradeCale() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtStatus, 0);
        os.write(iDate, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtStatus = is.read(shtStatus, 0, false);
        iDate = is.read(iDate, 1, false);
    }
}
