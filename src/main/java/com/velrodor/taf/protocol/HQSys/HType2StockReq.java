package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int[] cache_vCategory = new int[]{0};
    static HMarketTypeData[] cache_vMarketType = new HMarketTypeData[]{new HMarketTypeData()};
    public HeaderInfo stHeader = null;
    public int iStartPos = 0;
    public int eColumn = 0;
    public int eSort = 0;
    public int iWantNum = 0;
    public int[] vCategory = null;
    public HMarketTypeData[] vMarketType = null;
    public int eHqData = 0;
    public int ePushFlag = 0;

    public HType2StockReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(iStartPos, 1);
        os.write(eColumn, 2);
        os.write(eSort, 3);
        os.write(iWantNum, 4);
        if (vCategory != null) os.write(vCategory, 5);
        if (vMarketType != null) os.write(vMarketType, 6);
        os.write(eHqData, 7);
        os.write(ePushFlag, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        iStartPos = is.read(iStartPos, 1, false);
        eColumn = is.read(eColumn, 2, false);
        eSort = is.read(eSort, 3, false);
        iWantNum = is.read(iWantNum, 4, false);
        vCategory = is.read(cache_vCategory, 5, false);
        vMarketType = (HMarketTypeData[]) is.read(cache_vMarketType, 6, false);
        eHqData = is.read(eHqData, 7, false);
        ePushFlag = is.read(ePushFlag, 8, false);
    }
}
