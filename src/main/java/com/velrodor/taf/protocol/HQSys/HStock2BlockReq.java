package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStock2BlockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sStockCode = "";
    public int eColumn = 0;
    public int eSort = 0;
    public int iWantNum = 0;
    public int eHqData = 0;
    public int ePushFlag = 0;

    public HStock2BlockReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (sStockCode != null) os.write(sStockCode, 1);
        os.write(eColumn, 2);
        os.write(eSort, 3);
        os.write(iWantNum, 4);
        os.write(eHqData, 5);
        os.write(ePushFlag, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        sStockCode = is.readString(1, false);
        eColumn = is.read(eColumn, 2, false);
        eSort = is.read(eSort, 3, false);
        iWantNum = is.read(iWantNum, 4, false);
        eHqData = is.read(eHqData, 5, false);
        ePushFlag = is.read(ePushFlag, 6, false);
    }
}
