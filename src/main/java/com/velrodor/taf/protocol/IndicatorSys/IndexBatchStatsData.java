/*
 * Wraps an array of IndexStatsData under tag 1, which readFrom decodes from the JceStruct stream
 * and writeTo encodes back with the same tag.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexBatchStatsData extends JceStruct {
    /**
     * One-element prototype that tells the decoder to build IndexStatsData elements for tag 1.
     */
    static IndexStatsData[] cache_vData;
    public IndexStatsData[] vData = null;

    public IndexBatchStatsData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.vData = (IndexStatsData[]) is.read(cache_vData, 1, false);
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

    public IndexBatchStatsData(IndexStatsData[] vData) {
        this.vData = vData;
    }

    static {
        cache_vData = new IndexStatsData[1];
        cache_vData[0] = new IndexStatsData();
    }
}
