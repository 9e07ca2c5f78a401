package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockFactorReq extends JceStruct {
    static FHeaderInfo cache_stHeader = new FHeaderInfo();
    static int[] cache_vFactorType = new int[]{0};
    public FHeaderInfo stHeader = null;
    public short shtMarket = (short) 0;
    public String strCode = "";
    public int[] vFactorType = null;
    public int iStartDate = 0;
    public int iEndDate = 0;

    public HStockFactorReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(shtMarket, 1);
        if (strCode != null) os.write(strCode, 2);
        if (vFactorType != null) os.write(vFactorType, 3);
        os.write(iStartDate, 4);
        os.write(iEndDate, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (FHeaderInfo) is.read(cache_stHeader, 0, false);
        shtMarket = is.read(shtMarket, 1, false);
        strCode = is.readString(2, false);
        vFactorType = is.read(cache_vFactorType, 3, false);
        iStartDate = is.read(iStartDate, 4, false);
        iEndDate = is.read(iEndDate, 5, false);
    }
}
