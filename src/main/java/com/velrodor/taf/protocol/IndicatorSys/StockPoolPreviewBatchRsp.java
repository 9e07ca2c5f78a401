/*
 * Wraps an array of StockPoolPreviewRsp under tag 1, so one message can hold several results. Each
 * result carries its own business type, type code and bytes.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockPoolPreviewBatchRsp extends JceStruct {

    /**
     * A static one-element array holding a default StockPoolPreviewRsp. It is shared by every
     * instance and passed to read for tag 1.
     */
    static StockPoolPreviewRsp[] cache_vData;

    static {
        cache_vData = new StockPoolPreviewRsp[1];
        cache_vData[0] = new StockPoolPreviewRsp();
    }

    public StockPoolPreviewRsp[] vData = null;

    public StockPoolPreviewBatchRsp() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        vData = (StockPoolPreviewRsp[]) iS.read(cache_vData, 1, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        // A null vData writes nothing for tag 1, but an empty array is still passed to write.
        if (vData != null) {
            oS.write(vData, 1);
        }
        oS.c();

    }

    public StockPoolPreviewBatchRsp(StockPoolPreviewRsp[] vData) {
        super();
        this.vData = vData;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
