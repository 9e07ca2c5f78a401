/*
 * Pairs an int date under tag 1 with a byte array under tag 2 for JceStruct serialization. The
 * date is always written; the bytes are written only when non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockIndexItem extends JceStruct {

    /**
     * A one-element zero-filled byte array handed to read for tag 2. Because read is given a
     * byte[], its result is assigned to data without a cast.
     */
    static byte[] cache_data;

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }

    public int iDate = 0;

    public byte[] data = null;

    public StockIndexItem() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        iDate = iS.read(iDate, 1, false);
        data = iS.read(cache_data, 2, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        oS.write(iDate, 1);
        if (data != null) {
            oS.write(data, 2);
        }
        oS.c();

    }

    /**
     * The byte array is stored by reference, not copied.
     */
    public StockIndexItem(int iDate, byte[] data) {
        super();
        this.iDate = iDate;
        this.data = data;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
