package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTTrendStockRsp extends JceStruct {
    static StockInfo[] cache_vecStock = new StockInfo[]{new StockInfo()};
    public StockInfo[] vecStock = null;

    public FZTTrendStockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecStock != null) os.write(vecStock, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecStock = (StockInfo[]) is.read(cache_vecStock, 0, false);
    }
}
