package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BlockChangesReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public int eType = 0;
    public int iBlockType = 0;
    public int iBlkLeadStockNum = 0;
    public int iDate = 0;
    public int iPos = 0;
    public int iWantNum = 0;

    public BlockChangesReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(eType, 1);
        os.write(iBlockType, 2);
        os.write(iBlkLeadStockNum, 3);
        os.write(iDate, 4);
        os.write(iPos, 5);
        os.write(iWantNum, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        eType = is.read(eType, 1, false);
        iBlockType = is.read(iBlockType, 2, false);
        iBlkLeadStockNum = is.read(iBlkLeadStockNum, 3, false);
        iDate = is.read(iDate, 4, false);
        iPos = is.read(iPos, 5, false);
        iWantNum = is.read(iWantNum, 6, false);
    }
}
