package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HHqSnapRsp extends JceStruct {
    static HStockHq[] cache_vecHq = new HStockHq[]{new HStockHq()};
    public HStockHq[] vecHq = null;
    public boolean bRemain = false;

    public HHqSnapRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecHq != null) os.write(vecHq, 0);
        os.write(bRemain, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecHq = (HStockHq[]) is.read(cache_vecHq, 0, false);
        bRemain = is.read(bRemain, 1, false);
    }
}
