/*
 * Carries a StockInfo under tag 1 and a FinData under tag 2 through JceStruct reading and writing.
 * readFrom calls iS.b() first, fills both fields from read in tag order, then stores iS.a() in the
 * inherited _jce_double_precision_. writeTo mirrors this: it passes that field to oS.a, writes the
 * non-null fields, then calls oS.c().
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockFinData extends JceStruct {

    /**
     * Shared by every instance; its only use is as the value handed to read for tag 1, and the
     * result is cast to StockInfo.
     */
    static StockInfo cache_stStock = new StockInfo();

    static FinData cache_finData = new FinData();

    public StockInfo stStock = null;

    public FinData finData = null;

    public StockFinData() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        stStock = (StockInfo) iS.read(cache_stStock, 1, false);
        finData = (FinData) iS.read(cache_finData, 2, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        // A null field is skipped, so its tag is absent from the output.
        if (stStock != null) {
            oS.write(stStock, 1);
        }
        if (finData != null) {
            oS.write(finData, 2);
        }
        oS.c();

    }

    public StockFinData(StockInfo stStock, FinData finData) {
        super();
        this.stStock = stStock;
        this.finData = finData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
