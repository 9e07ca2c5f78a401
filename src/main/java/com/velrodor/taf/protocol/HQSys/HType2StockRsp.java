package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockRsp extends JceStruct {
    static HStockHq[] cache_vStock = new HStockHq[]{new HStockHq()};
    public HStockHq[] vStock = null;
    public int iTotalNum = 0;

    public HType2StockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vStock != null) os.write(vStock, 0);
        os.write(iTotalNum, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vStock = (HStockHq[]) is.read(cache_vStock, 0, false);
        iTotalNum = is.read(iTotalNum, 1, false);
    }
}
