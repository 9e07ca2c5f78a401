package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HYYDataReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[]{new HStockUnique()};
    public HeaderInfo stHeader = null;
    public short shtMarket = (short) 0;
    public HStockUnique[] vStock = null;

    public HYYDataReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(shtMarket, 1);
        if (vStock != null) os.write(vStock, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        shtMarket = is.read(shtMarket, 1, false);
        vStock = (HStockUnique[]) is.read(cache_vStock, 2, false);
    }
}
