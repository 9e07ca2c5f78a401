/*
 * Lists the stocks for one index date and type, with IndexStockInfo as the element type. The three
 * header ints and the array move through matching tag numbers in writeTo and readFrom.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndexStockList extends JceStruct {
    static int cache_eBusType;
    static IndexStockInfo[] cache_vStock;
    public int eBusType = 0;
    public int iDate = 0;
    public int iType = 0;
    public IndexStockInfo[] vStock = null;

    public IndexStockList() {
    }

    static {
        // Single-element prototype array whose one IndexStockInfo is passed to the tag 5 read as
        // the element template. It is shared by every instance.
        IndexStockInfo[] indexStockInfoArr = new IndexStockInfo[1];
        cache_vStock = indexStockInfoArr;
        indexStockInfoArr[0] = new IndexStockInfo();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        _os.a(this.eBusType, 1);
        _os.a(this.iType, 2);
        _os.a(this.iDate, 3);
        if (this.vStock != null) {
            // The array goes out under tag 5, and tag 4 is not used in this struct. readFrom reads
            // tag 5 as well, so both sides must keep the same number. A null array is not written.
            _os.a(this.vStock, 5);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.eBusType = _is.a(this.eBusType, 1, false);
        this.iType = _is.a(this.iType, 2, false);
        this.iDate = _is.a(this.iDate, 3, false);
        this.vStock = (IndexStockInfo[]) _is.a(cache_vStock, 5, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public IndexStockList(int eBusType, int iType, int iDate, IndexStockInfo[] vStock) {
        this.eBusType = eBusType;
        this.iType = iType;
        this.iDate = iDate;
        this.vStock = vStock;
    }
}
