package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqRsp extends JceStruct {
    static HStockHq[] cache_vStockHq = new HStockHq[]{new HStockHq()};
    public HStockHq[] vStockHq = null;

    public HStockHqRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vStockHq != null) os.write(vStockHq, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vStockHq = (HStockHq[]) is.read(cache_vStockHq, 0, false);
    }
}
