/*
 * Counterpart of StockPoolPreviewBatchReq for a single type: header at tag 0, then eBusType and
 * iType at tags 1 and 2 in place of an IndexBusTypeInfo array. ePreviewType is at tag 3 and the
 * stock strings are at tag 4. The three ints are always written; the header and stock array are
 * written only when non-null. Reading and writing follow the same tag order between the stream
 * calls.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockPoolPreviewReq extends JceStruct {

    static IndexHeaderInfo cache_stHeader = new IndexHeaderInfo();

    static int cache_eBusType = 0;

    static int cache_ePreviewType = 0;

    static String[] cache_vStock;

    static {
        cache_vStock = new String[1];
        cache_vStock[0] = "";
    }

    public IndexHeaderInfo stHeader = null;

    public int eBusType = 0;

    /**
     * iType has no cache field. Like the other ints, it is read by passing its current value into
     * read.
     */
    public int iType = 0;

    public int ePreviewType = 0;

    public String[] vStock = null;

    public StockPoolPreviewReq() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        stHeader = (IndexHeaderInfo) iS.read(cache_stHeader, 0, false);
        eBusType = iS.read(eBusType, 1, false);
        iType = iS.read(iType, 2, false);
        ePreviewType = iS.read(ePreviewType, 3, false);
        vStock = iS.read(cache_vStock, 4, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        if (stHeader != null) {
            oS.write(stHeader, 0);
        }
        oS.write(eBusType, 1);
        oS.write(iType, 2);
        oS.write(ePreviewType, 3);
        if (vStock != null) {
            oS.write(vStock, 4);
        }
        oS.c();

    }

    /**
     * vStock is stored by reference, so edits to the caller's array after construction change what
     * writeTo emits.
     */
    public StockPoolPreviewReq(IndexHeaderInfo stHeader, int eBusType, int iType, int ePreviewType, String[] vStock) {
        super();
        this.stHeader = stHeader;
        this.eBusType = eBusType;
        this.iType = iType;
        this.ePreviewType = ePreviewType;
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
