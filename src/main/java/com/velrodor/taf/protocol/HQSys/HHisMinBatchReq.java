package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHisMinBatchReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int iDate = 0;
    public int iNum = 0;
    public boolean bAuction = false;

    public HHisMinBatchReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(iDate, 2);
        os.write(iNum, 3);
        os.write(bAuction, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        sCode = is.readString(1, false);
        iDate = is.read(iDate, 2, false);
        iNum = is.read(iNum, 3, false);
        bAuction = is.read(bAuction, 4, false);
    }
}
