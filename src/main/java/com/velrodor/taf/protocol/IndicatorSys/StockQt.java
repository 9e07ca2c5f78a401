/*
 * Pairs a StockInfo under tag 1 with a DynamiHq under tag 2 for JceStruct serialization. It
 * follows the same read and write order as the other paired structs here.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockQt extends JceStruct {

    static StockInfo cache_stStock = new StockInfo();

    /**
     * DynamiHq appears here only through this static instance, which is passed to read for tag 2
     * and then cast back.
     */
    static DynamiHq cache_stQt = new DynamiHq();

    public StockInfo stStock = null;

    public DynamiHq stQt = null;

    public StockQt() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        stStock = (StockInfo) iS.read(cache_stStock, 1, false);
        stQt = (DynamiHq) iS.read(cache_stQt, 2, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        // Either field may be null, and writeTo emits only the non-null ones, so a reader can see
        // tag 2 without tag 1.
        if (stStock != null) {
            oS.write(stStock, 1);
        }
        if (stQt != null) {
            oS.write(stQt, 2);
        }
        oS.c();

    }

    public StockQt(StockInfo stStock, DynamiHq stQt) {
        super();
        this.stStock = stStock;
        this.stQt = stQt;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
