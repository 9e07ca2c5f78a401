package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockSimpleReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public int eBussType = 0;
    public int iStartPos = 0;
    public int eColumn = 0;
    public int eSort = 0;
    public int iWantNum = 0;
    public int eHqData = 0;
    public int ePushFlag = 0;

    public HType2StockSimpleReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(eBussType, 1);
        os.write(iStartPos, 2);
        os.write(eColumn, 3);
        os.write(eSort, 4);
        os.write(iWantNum, 5);
        os.write(eHqData, 6);
        os.write(ePushFlag, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        eBussType = is.read(eBussType, 1, false);
        iStartPos = is.read(iStartPos, 2, false);
        eColumn = is.read(eColumn, 3, false);
        eSort = is.read(eSort, 4, false);
        iWantNum = is.read(iWantNum, 5, false);
        eHqData = is.read(eHqData, 6, false);
        ePushFlag = is.read(ePushFlag, 7, false);
    }
}
