package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[]{new HStockUnique()};
    public HeaderInfo stHeader = null;
    public int eHqData = 0;
    public int ePushFlag = 0;
    public HStockUnique[] vStock = null;

    public HStockHqReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(eHqData, 1);
        os.write(ePushFlag, 2);
        if (vStock != null) os.write(vStock, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        eHqData = is.read(eHqData, 1, false);
        ePushFlag = is.read(ePushFlag, 2, false);
        vStock = (HStockUnique[]) is.read(cache_vStock, 3, false);
    }
}
