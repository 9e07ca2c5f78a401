/*
 * Holds a business type under tag 1, a type code under tag 2 and a raw byte payload under tag 3
 * for JceStruct serialization. StockPoolPreviewBatchRsp carries an array of these.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockPoolPreviewRsp extends JceStruct {

    static int cache_eBusType;

    /**
     * A one-byte zero array shared by every instance and used only as the read argument for tag 3.
     */
    static byte[] cache_data;

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }

    public int eBusType = 0;

    public int iType = 0;

    public byte[] data = null;

    public StockPoolPreviewRsp() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        eBusType = iS.read(eBusType, 1, false);
        iType = iS.read(iType, 2, false);
        data = iS.read(cache_data, 3, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        oS.write(eBusType, 1);
        oS.write(iType, 2);
        // A null payload omits tag 3 entirely, while the two ints are written even when they are
        // zero.
        if (data != null) {
            oS.write(data, 3);
        }
        oS.c();

    }

    public StockPoolPreviewRsp(int eBusType, int iType, byte[] data) {
        super();
        this.eBusType = eBusType;
        this.iType = iType;
        this.data = data;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
