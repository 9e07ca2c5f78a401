package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OptStockHqExReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[]{new HStockUnique()};
    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;
    public int ePushFlag = 0;
    public int iDelayFlag = 0;
    public boolean bAuction = false;
    public boolean bRtMin = false;
    public int iStartPos = 0;
    public short shtType = (short) 0;

    public OptStockHqExReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (vStock != null) os.write(vStock, 1);
        os.write(ePushFlag, 2);
        os.write(iDelayFlag, 3);
        os.write(bAuction, 4);
        os.write(bRtMin, 5);
        os.write(iStartPos, 6);
        os.write(shtType, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        vStock = (HStockUnique[]) is.read(cache_vStock, 1, false);
        ePushFlag = is.read(ePushFlag, 2, false);
        iDelayFlag = is.read(iDelayFlag, 3, false);
        bAuction = is.read(bAuction, 4, false);
        bRtMin = is.read(bRtMin, 5, false);
        iStartPos = is.read(iStartPos, 6, false);
        shtType = is.read(shtType, 7, false);
    }
}
