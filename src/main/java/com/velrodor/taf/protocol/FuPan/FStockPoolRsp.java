package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FStockPoolRsp extends JceStruct {
    static StockInfo[] cache_vecStock = new StockInfo[]{new StockInfo()};
    public StockInfo[] vecStock = null;
    public int iSize = 0;
    public int iDate = 0;

    public FStockPoolRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecStock != null) os.write(vecStock, 0);
        os.write(iSize, 1);
        os.write(iDate, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecStock = (StockInfo[]) is.read(cache_vecStock, 0, false);
        iSize = is.read(iSize, 1, false);
        iDate = is.read(iDate, 2, false);
    }
}
