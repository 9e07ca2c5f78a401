package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockAHListReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public HeaderInfo stHeader = null;
    public short shtStartxh = (short) 0;
    public short shtWantNum = (short) 0;
    public int eColumn = 0;
    public int eSort = 0;

    public HStockAHListReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(shtStartxh, 1);
        os.write(shtWantNum, 2);
        os.write(eColumn, 3);
        os.write(eSort, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        shtStartxh = is.read(shtStartxh, 1, false);
        shtWantNum = is.read(shtWantNum, 2, false);
        eColumn = is.read(eColumn, 3, false);
        eSort = is.read(eSort, 4, false);
    }
}
