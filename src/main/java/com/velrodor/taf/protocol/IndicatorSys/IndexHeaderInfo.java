/*
 * Wraps an IndexClientInfo under tag 1 and converts it to and from the JceStruct stream. Request
 * structs such as IndexDirTreeReq and IndexHeartReq carry it under their tag 0.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexHeaderInfo extends JceStruct {
    /**
     * Prototype instance that tells the decoder to build an IndexClientInfo for tag 1.
     */
    static IndexClientInfo cache_stClient;
    public IndexClientInfo stClient = null;

    public IndexHeaderInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.stClient = (IndexClientInfo) is.read(cache_stClient, 1, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // A null client omits tag 1, so the encoded header can be empty.
        if (this.stClient != null) {
            os.write(this.stClient, 1);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexHeaderInfo(IndexClientInfo stClient) {
        this.stClient = stClient;
    }

    static {
        cache_stClient = new IndexClientInfo();
    }
}
