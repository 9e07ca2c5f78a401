package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBrokerQueueReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique cache_stock = new HStockUnique();
    public HeaderInfo stHeader = null;
    public HStockUnique stock = null;
    public int ePushFlag = 0;

    public HBrokerQueueReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (stock != null) os.write(stock, 1);
        os.write(ePushFlag, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        stock = (HStockUnique) is.read(cache_stock, 1, false);
        ePushFlag = is.read(ePushFlag, 2, false);
    }
}
