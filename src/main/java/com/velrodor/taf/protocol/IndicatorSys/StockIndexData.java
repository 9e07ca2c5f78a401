/*
 * Holds one tagged record under tags 1 to 5: a business type, a type code, an IndexStockInfo, a
 * mode and an array of StockIndexItem rows. readFrom and writeTo walk those tags in the same
 * ascending order, between the stream calls and the inherited precision value. The three ints are
 * always written; stock and vData are written only when non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockIndexData extends JceStruct {

    static int cache_eBusType;

    static IndexStockInfo cache_stock = new IndexStockInfo();

    static int cache_mode = 0;

    static StockIndexItem[] cache_vData;

    static {
        cache_vData = new StockIndexItem[1];
        cache_vData[0] = new StockIndexItem();
    }

    public int eBusType = 0;

    public int iType = 0;

    public IndexStockInfo stock = null;

    /**
     * Starts at 1, not 0, so a default-constructed instance writes mode 1. readFrom passes this
     * current value into read for tag 4.
     */
    public int mode = 1;

    public StockIndexItem[] vData = null;

    public StockIndexData() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        eBusType = iS.read(eBusType, 1, false);
        iType = iS.read(iType, 2, false);
        stock = (IndexStockInfo) iS.read(cache_stock, 3, false);
        mode = iS.read(mode, 4, false);
        vData = (StockIndexItem[]) iS.read(cache_vData, 5, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        oS.write(eBusType, 1);
        oS.write(iType, 2);
        if (stock != null) {
            oS.write(stock, 3);
        }
        oS.write(mode, 4);
        if (vData != null) {
            oS.write(vData, 5);
        }
        oS.c();

    }

    /**
     * Arrays and objects are kept by reference, so later changes by the caller show up in what
     * writeTo emits.
     */
    public StockIndexData(int eBusType, int iType, IndexStockInfo stock, int mode, StockIndexItem[] vData) {
        super();
        this.eBusType = eBusType;
        this.iType = iType;
        this.stock = stock;
        this.mode = mode;
        this.vData = vData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
