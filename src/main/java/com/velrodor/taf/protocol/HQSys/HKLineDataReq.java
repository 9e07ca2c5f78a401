package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKLineDataReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public short shtStartxh = (short) 0;
    public short shtWantNum = (short) 0;
    public int eLineType = 0;
    public int eQxMode = 0;
    public boolean bSameUnit = false;
    public long lDate = 0L;
    public short shtTypeRsp = (short) 0;

    public HKLineDataReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (sCode != null) os.write(sCode, 1);
        os.write(shtStartxh, 2);
        os.write(shtWantNum, 3);
        os.write(eLineType, 4);
        os.write(eQxMode, 5);
        os.write(bSameUnit, 6);
        os.write(lDate, 7);
        os.write(shtTypeRsp, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        sCode = is.readString(1, false);
        shtStartxh = is.read(shtStartxh, 2, false);
        shtWantNum = is.read(shtWantNum, 3, false);
        eLineType = is.read(eLineType, 4, false);
        eQxMode = is.read(eQxMode, 5, false);
        bSameUnit = is.read(bSameUnit, 6, false);
        lDate = is.read(lDate, 7, false);
        shtTypeRsp = is.read(shtTypeRsp, 8, false);
    }
}
