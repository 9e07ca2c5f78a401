package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LatestData extends JceStruct {
    static StockHq cache_hq = new StockHq();
    public int eAnomalyType = 0;
    public int iType = 0;
    public StockHq hq = null;

    public LatestData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(eAnomalyType, 0);
        os.write(iType, 1);
        if (hq != null) os.write(hq, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        eAnomalyType = is.read(eAnomalyType, 0, false);
        iType = is.read(iType, 1, false);
        hq = (StockHq) is.read(cache_hq, 2, false);
    }
}
