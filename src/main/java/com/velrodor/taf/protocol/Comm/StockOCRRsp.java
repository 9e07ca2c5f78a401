/*
 * Stock result payload holding a single array of StockInfo at tag 0. OCRRsp decodes it from its
 * nested tag-3 bytes when eType is 1.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockOCRRsp extends JceStruct {
    /**
     * The one StockInfo element, created in the static block, is the template that tells the
     * reader the element type of the tag-0 array.
     */
    static StockInfo[] cache_vtStks = new StockInfo[1];
    public StockInfo[] vtStks = null;

    public StockOCRRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vtStks = (StockInfo[]) jceInputStream.read(cache_vtStks, 0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // vtStks defaults to null, so a default instance writes no field at all.
        if (this.vtStks != null) {
            jceOutputStream.write(this.vtStks, 0);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public StockOCRRsp(StockInfo[] vtStks) {
        this.vtStks = vtStks;
    }

    static {
        cache_vtStks[0] = new StockInfo();
    }
}
