/*
 * Pairs an int type code with raw bytes under tags 1 and 2, and converts them to and from the
 * JceStruct stream. IndexBatchSerialData carries arrays of these items under its tag 4.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexSerialDataItem extends JceStruct {
    /**
     * Byte prototype, filled in the static block, that makes the decoder read tag 2 as a byte
     * array.
     */
    static byte[] cache_data;
    public int iType = 0;
    public byte[] data = null;

    public IndexSerialDataItem() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.iType = is.read(this.iType, 1, false);
        this.data = is.read(cache_data, 2, false);
        // Keeps the stream's double-precision setting for a later writeTo.
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.iType, 1);
        // A null data array omits tag 2, while the type code is always written.
        if (this.data != null) {
            os.write(this.data, 2);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexSerialDataItem(int iType, byte[] data) {
        this.iType = iType;
        this.data = data;
    }

    static {
        cache_data = new byte[1];
        cache_data[0] = (byte) 0;
    }
}
