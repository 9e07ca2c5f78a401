/*
 * Serializes a header at tag 0, an IndexBusTypeInfo array at tag 1, an int ePreviewType at tag 2
 * and an array of stock strings at tag 3. readFrom and writeTo handle the tags in that order.
 * ePreviewType is always written; the other fields are written only when non-null. Unlike the data
 * structs here, numbering starts at tag 0 with the header.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockPoolPreviewBatchReq extends JceStruct {

    static IndexHeaderInfo cache_stHeader = new IndexHeaderInfo();

    static IndexBusTypeInfo[] cache_vType;

    static int cache_ePreviewType = 0;

    /**
     * A one-element array holding an empty string, handed to read for tag 3. The String[] result
     * is assigned without a cast.
     */
    static String[] cache_vStock;

    static {
        cache_vType = new IndexBusTypeInfo[1];
        cache_vType[0] = new IndexBusTypeInfo();

        cache_vStock = new String[1];
        cache_vStock[0] = "";
    }

    public IndexHeaderInfo stHeader = null;

    public IndexBusTypeInfo[] vType = null;

    public int ePreviewType = 0;

    public String[] vStock = null;

    public StockPoolPreviewBatchReq() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        // The header uses tag 0 here, so the peer must also encode it at tag 0.
        stHeader = (IndexHeaderInfo) iS.read(cache_stHeader, 0, false);
        vType = (IndexBusTypeInfo[]) iS.read(cache_vType, 1, false);
        ePreviewType = iS.read(ePreviewType, 2, false);
        vStock = iS.read(cache_vStock, 3, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        if (stHeader != null) {
            oS.write(stHeader, 0);
        }
        if (vType != null) {
            oS.write(vType, 1);
        }
        oS.write(ePreviewType, 2);
        if (vStock != null) {
            oS.write(vStock, 3);
        }
        oS.c();

    }

    /**
     * The arrays are kept by reference, so later edits by the caller change what writeTo emits.
     */
    public StockPoolPreviewBatchReq(IndexHeaderInfo stHeader, IndexBusTypeInfo[] vType, int ePreviewType, String[] vStock) {
        super();
        this.stHeader = stHeader;
        this.vType = vType;
        this.ePreviewType = ePreviewType;
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
