/*
 * Carries a batch of serial-data items, together with a business type, a date and a mode, to and
 * from the tagged JceStruct stream. readFrom decodes tags 1 to 4 in ascending order and writeTo
 * encodes the same tags in the same order. A new field needs the same tag number on both sides.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexBatchSerialData extends JceStruct {
    /**
     * One-element prototype array that tells the decoder to build IndexSerialDataItem elements for
     * tag 4.
     */
    static IndexSerialDataItem[] cache_vData;
    static int cache_mode;
    static int cache_eBusType;
    public int eBusType = 0;
    public int iDate = 0;
    /**
     * Each optional read passes the current value back as its fallback, so a default-built object
     * keeps mode 1 when tag 3 is missing.
     */
    public int mode = 1;
    public IndexSerialDataItem[] vData = null;

    public IndexBatchSerialData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.eBusType = is.read(this.eBusType, 1, false);
        this.iDate = is.read(this.iDate, 2, false);
        this.mode = is.read(this.mode, 3, false);
        this.vData = (IndexSerialDataItem[]) is.read(cache_vData, 4, false);
        // Keeps the stream's double-precision setting so that a later writeTo applies the same
        // setting.
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.eBusType, 1);
        os.write(this.iDate, 2);
        os.write(this.mode, 3);
        // A null array writes no tag 4 at all, and the peer then sees the field as missing.
        if (this.vData != null) {
            os.write(this.vData, 4);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexBatchSerialData(int eBusType, int iDate, int mode, IndexSerialDataItem[] vData) {
        this.eBusType = eBusType;
        this.iDate = iDate;
        this.mode = mode;
        this.vData = vData;
    }

    static {
        cache_vData = new IndexSerialDataItem[1];
        cache_vData[0] = new IndexSerialDataItem();
        cache_mode = 0;
        cache_eBusType = 0;
    }
}
