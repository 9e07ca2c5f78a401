package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFRankSimpRsp extends JceStruct {
    static HStockRankData[] cache_vTop = new HStockRankData[]{new HStockRankData()};
    static HStockRankData[] cache_vLast = new HStockRankData[]{new HStockRankData()};
    public HStockRankData[] vTop = null;
    public HStockRankData[] vLast = null;

    public HMFRankSimpRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vTop != null) os.write(vTop, 0);
        if (vLast != null) os.write(vLast, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vTop = (HStockRankData[]) is.read(cache_vTop, 0, false);
        vLast = (HStockRankData[]) is.read(cache_vLast, 1, false);
    }
}
