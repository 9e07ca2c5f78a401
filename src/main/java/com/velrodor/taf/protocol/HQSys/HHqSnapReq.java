package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHqSnapReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int iStartTime = 0;
    public int iEndTime = 0;
    public int iWantNum = 0;

    public HHqSnapReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(iStartTime, 2);
        os.write(iEndTime, 3);
        os.write(iWantNum, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        sCode = is.readString(1, false);
        iStartTime = is.read(iStartTime, 2, false);
        iEndTime = is.read(iEndTime, 3, false);
        iWantNum = is.read(iWantNum, 4, false);
    }
}
