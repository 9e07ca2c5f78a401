package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public short shtMarket = (short) 0;
    public String sCode = "";
    public boolean bSimpleChip = false;
    public int iDate = 0;
    public int iNum = 0;
    public int eType = 0;

    public CYQReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(shtMarket, 1);
        if (sCode != null) os.write(sCode, 2);
        os.write(bSimpleChip, 3);
        os.write(iDate, 4);
        os.write(iNum, 5);
        os.write(eType, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        shtMarket = is.read(shtMarket, 1, false);
        sCode = is.readString(2, false);
        bSimpleChip = is.read(bSimpleChip, 3, false);
        iDate = is.read(iDate, 4, false);
        iNum = is.read(iNum, 5, false);
        eType = is.read(eType, 6, false);
    }
}
