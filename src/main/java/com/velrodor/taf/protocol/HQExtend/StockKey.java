package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockKey extends JceStruct {
    public short shtMarket = (short) 0;
    public String sCode = "";
    public String sName = "";

    public StockKey() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
    }
}
