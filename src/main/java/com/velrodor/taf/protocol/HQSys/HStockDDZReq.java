package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDDZReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public short shtStartxh = (short) 0;
    public short shtWantNum = (short) 0;
    public int eType = 0;

    public HStockDDZReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(shtStartxh, 2);
        os.write(shtWantNum, 3);
        os.write(eType, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        sCode = is.readString(1, false);
        shtStartxh = is.read(shtStartxh, 2, false);
        shtWantNum = is.read(shtWantNum, 3, false);
        eType = is.read(eType, 4, false);
    }
}
