package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockHq extends JceStruct {
    static StockKey cache_stStock = new StockKey();
    public StockKey stStock = null;
    public float fPrice = 0.0F;
    public float fZdf = 0.0F;

    public StockHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stStock != null) os.write(stStock, 0);
        os.write(fPrice, 1);
        os.write(fZdf, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stStock = (StockKey) is.read(cache_stStock, 0, false);
        fPrice = is.read(fPrice, 1, false);
        fZdf = is.read(fZdf, 2, false);
    }
}
