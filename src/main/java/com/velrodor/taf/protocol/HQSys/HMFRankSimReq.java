package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFRankSimReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public int eRankType = 0;
    public int eStockType = 0;
    public int iNum = 0;

    public HMFRankSimReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(eRankType, 1);
        os.write(eStockType, 2);
        os.write(iNum, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        eRankType = is.read(eRankType, 1, false);
        eStockType = is.read(eStockType, 2, false);
        iNum = is.read(iNum, 3, false);
    }
}
