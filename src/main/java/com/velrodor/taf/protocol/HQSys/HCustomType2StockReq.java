package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCustomType2StockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public int iType = 0;
    public int iStartPos = 0;
    public int eHqData = 0;
    public int iWantNum = 0;

    public HCustomType2StockReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(iType, 1);
        os.write(iStartPos, 2);
        os.write(eHqData, 3);
        os.write(iWantNum, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        iType = is.read(iType, 1, false);
        iStartPos = is.read(iStartPos, 2, false);
        eHqData = is.read(eHqData, 3, false);
        iWantNum = is.read(iWantNum, 4, false);
    }
}
