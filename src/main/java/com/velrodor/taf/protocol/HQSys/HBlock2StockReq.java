package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBlock2StockReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static String[] cache_vBlockCode = new String[]{""};
    public HeaderInfo stHeader = null;
    public int iStartPos = 0;
    public int eColumn = 0;
    public int eSort = 0;
    public int iWantNum = 0;
    public int eHqData = 0;
    public String[] vBlockCode = null;
    public int ePushFlag = 0;

    public HBlock2StockReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(iStartPos, 1);
        os.write(eColumn, 2);
        os.write(eSort, 3);
        os.write(iWantNum, 4);
        os.write(eHqData, 5);
        if (vBlockCode != null) os.write(vBlockCode, 6);
        os.write(ePushFlag, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        iStartPos = is.read(iStartPos, 1, false);
        eColumn = is.read(eColumn, 2, false);
        eSort = is.read(eSort, 3, false);
        iWantNum = is.read(iWantNum, 4, false);
        eHqData = is.read(eHqData, 5, false);
        vBlockCode = (String[]) is.read(cache_vBlockCode, 6, false);
        ePushFlag = is.read(ePushFlag, 7, false);
    }
}
