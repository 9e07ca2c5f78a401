package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowRankReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[]{new HStockUnique()};
    public HeaderInfo stHeader = null;
    public int eColumn = 0;
    public int eSort = 0;
    public HStockUnique[] vStock = null;
    public int eBussType = 0;
    public short shtStartxh = (short) 0;
    public short shtWantNum = (short) 0;

    public HMFlowRankReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(eColumn, 1);
        os.write(eSort, 2);
        if (vStock != null) os.write(vStock, 3);
        os.write(eBussType, 4);
        os.write(shtStartxh, 5);
        os.write(shtWantNum, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        eColumn = is.read(eColumn, 1, false);
        eSort = is.read(eSort, 2, false);
        vStock = (HStockUnique[]) is.read(cache_vStock, 3, false);
        eBussType = is.read(eBussType, 4, false);
        shtStartxh = is.read(shtStartxh, 5, false);
        shtWantNum = is.read(shtWantNum, 6, false);
    }
}
