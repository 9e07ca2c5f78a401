/*
 * Ties a StockInfo under tag 1 to an array of IndicatorUnit values under tag 2 for JceStruct
 * reading and writing. Reading starts with iS.b(), decodes the two tags in order and ends by
 * storing iS.a(). Writing starts by passing that stored value to oS.a, writes the non-null fields
 * and finishes with oS.c().
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockIndicator extends JceStruct {

    static StockInfo cache_stStock = new StockInfo();

    /**
     * Built once in the static block below and shared by every instance. It is passed to read for
     * tag 2, and the result is cast to IndicatorUnit[].
     */
    static IndicatorUnit[] cache_vecIndicator;

    static {
        cache_vecIndicator = new IndicatorUnit[1];
        cache_vecIndicator[0] = new IndicatorUnit();
    }

    public StockInfo stStock = null;

    public IndicatorUnit[] vecIndicator = null;

    public StockIndicator() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        stStock = (StockInfo) iS.read(cache_stStock, 1, false);
        vecIndicator = (IndicatorUnit[]) iS.read(cache_vecIndicator, 2, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        if (stStock != null) {
            oS.write(stStock, 1);
        }
        if (vecIndicator != null) {
            oS.write(vecIndicator, 2);
        }
        oS.c();

    }

    /**
     * Both arguments may be null; writeTo then leaves out the matching tag.
     */
    public StockIndicator(StockInfo stStock, IndicatorUnit[] vecIndicator) {
        super();
        this.stStock = stStock;
        this.vecIndicator = vecIndicator;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
