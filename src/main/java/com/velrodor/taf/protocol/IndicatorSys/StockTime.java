/*
 * Attaches an int time value under tag 2 to a StockInfo under tag 1. The int is always written;
 * the stock is written only when non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockTime extends JceStruct {

    static StockInfo cache_stStock = new StockInfo();

    public StockInfo stStock = null;

    public int iTime = 0;

    public StockTime() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        stStock = (StockInfo) iS.read(cache_stStock, 1, false);
        // iTime needs no cache because read takes and returns a plain int; the field's current
        // value is the argument.
        iTime = iS.read(iTime, 2, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        if (stStock != null) {
            oS.write(stStock, 1);
        }
        oS.write(iTime, 2);
        oS.c();

    }

    /**
     * The stock object is held by reference, not copied.
     */
    public StockTime(StockInfo stStock, int iTime) {
        super();
        this.stStock = stStock;
        this.iTime = iTime;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
