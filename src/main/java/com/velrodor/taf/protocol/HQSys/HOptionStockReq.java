package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionStockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public int eHqData = 0;
    public int usUnderlyingMarket = 0;
    public String sUnderlyingCode = "";
    public int iWantNum = 0;
    public int eColumn = 0;
    public int eSort = 0;
    public String sContractType = "";

    public HOptionStockReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(eHqData, 1);
        os.write(usUnderlyingMarket, 2);
        if (sUnderlyingCode != null) os.write(sUnderlyingCode, 3);
        os.write(iWantNum, 4);
        os.write(eColumn, 5);
        os.write(eSort, 6);
        if (sContractType != null) os.write(sContractType, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        eHqData = is.read(eHqData, 1, false);
        usUnderlyingMarket = is.read(usUnderlyingMarket, 2, false);
        sUnderlyingCode = is.readString(3, false);
        iWantNum = is.read(iWantNum, 4, false);
        eColumn = is.read(eColumn, 5, false);
        eSort = is.read(eSort, 6, false);
        sContractType = is.readString(7, false);
    }
}
