package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockBaseInfoRsp extends JceStruct {
    static HStockBaseInfo[] cache_vStockInfo = new HStockBaseInfo[]{new HStockBaseInfo()};
    public HStockBaseInfo[] vStockInfo = null;

    public HStockBaseInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vStockInfo != null) os.write(vStockInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vStockInfo = (HStockBaseInfo[]) is.read(cache_vStockInfo, 0, false);
    }
}
