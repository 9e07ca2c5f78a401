package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTransDataReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int iStatPos = 0;
    public int iWantNum = 0;
    public int ePushFlag = 0;

    public HTransDataReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(iStatPos, 2);
        os.write(iWantNum, 3);
        os.write(ePushFlag, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        sCode = is.readString(1, false);
        iStatPos = is.read(iStatPos, 2, false);
        iWantNum = is.read(iWantNum, 3, false);
        ePushFlag = is.read(ePushFlag, 4, false);
    }
}
