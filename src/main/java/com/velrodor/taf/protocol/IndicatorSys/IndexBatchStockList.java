/*
 * Wraps an array of IndexStockList under tag 1, which readFrom decodes from the JceStruct stream
 * and writeTo encodes back with the same tag.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexBatchStockList extends JceStruct {
    /**
     * One-element prototype that tells the decoder to build IndexStockList elements for tag 1.
     */
    static IndexStockList[] cache_vData;
    public IndexStockList[] vData = null;

    public IndexBatchStockList() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.vData = (IndexStockList[]) is.read(cache_vData, 1, false);
        // Carries the stream's double-precision setting over to the next writeTo.
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // A null array leaves tag 1 out of the output entirely.
        if (this.vData != null) {
            os.write(this.vData, 1);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexBatchStockList(IndexStockList[] vData) {
        this.vData = vData;
    }

    static {
        cache_vData = new IndexStockList[1];
        cache_vData[0] = new IndexStockList();
    }
}
