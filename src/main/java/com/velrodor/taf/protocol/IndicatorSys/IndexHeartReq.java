/*
 * Carries only an IndexHeaderInfo under tag 0 and converts it to and from the JceStruct stream.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexHeartReq extends JceStruct {
    /**
     * Prototype instance that tells the decoder to build an IndexHeaderInfo for tag 0.
     */
    static IndexHeaderInfo cache_stHeader;
    public IndexHeaderInfo stHeader = null;

    public IndexHeartReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        // Starts at tag 0, as IndexDirTreeReq does for its header.
        this.stHeader = (IndexHeaderInfo) is.read(cache_stHeader, 0, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            // A null header writes nothing but the end marker.
            os.write(this.stHeader, 0);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexHeartReq(IndexHeaderInfo stHeader) {
        this.stHeader = stHeader;
    }

    static {
        cache_stHeader = new IndexHeaderInfo();
    }
}
