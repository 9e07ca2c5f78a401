/*
 * Carries a request header under tag 0 and an int pid under tag 1, and converts them to and from
 * the JceStruct stream. The header nests IndexHeaderInfo, which in turn nests IndexClientInfo.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexDirTreeReq extends JceStruct {
    /**
     * Prototype instance that tells the decoder to build an IndexHeaderInfo for tag 0.
     */
    static IndexHeaderInfo cache_stHeader;
    public IndexHeaderInfo stHeader = null;
    public int pid = 0;

    public IndexDirTreeReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        // The header uses tag 0, unlike the data structs, which start at tag 1.
        this.stHeader = (IndexHeaderInfo) is.read(cache_stHeader, 0, false);
        this.pid = is.read(this.pid, 1, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // A null header omits tag 0, while pid is always written.
        if (this.stHeader != null) {
            os.write(this.stHeader, 0);
        }

        os.write(this.pid, 1);
        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexDirTreeReq(IndexHeaderInfo stHeader, int pid) {
        this.stHeader = stHeader;
        this.pid = pid;
    }

    static {
        cache_stHeader = new IndexHeaderInfo();
    }
}
