/*
 * Stock result payload holding a single array of StockInfos at tag 0. OCRRsps decodes it from its
 * nested tag-3 bytes when eType is 1.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockOCRRsps extends JceStruct {
    /**
     * Its single StockInfos element, created in the static block, tells the reader what element
     * type the tag-0 array holds.
     */
    static StockInfos[] cache_vtStks = new StockInfos[1];
    public StockInfos[] vtStks = null;

    public StockOCRRsps() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vtStks = (StockInfos[]) jceInputStream.read(cache_vtStks, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // Since vtStks starts null, a default instance writes no field between setDoublePrecision
        // and endWrite.
        if (this.vtStks != null) {
            jceOutputStream.write(this.vtStks, 0);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public StockOCRRsps(StockInfos[] vtStks) {
        this.vtStks = vtStks;
    }

    static {
        cache_vtStks[0] = new StockInfos();
    }
}
