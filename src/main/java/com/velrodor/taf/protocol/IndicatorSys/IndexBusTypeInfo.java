/*
 * Pairs a business type with a type code and converts the two ints to and from the JceStruct
 * stream as tags 1 and 2.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexBusTypeInfo extends JceStruct {
    static int cache_eBusType;
    public int eBusType = 0;
    public int iType = 0;

    public IndexBusTypeInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        // The current value is passed as the fallback for a missing optional tag, so a
        // default-built object keeps 0.
        this.eBusType = is.read(this.eBusType, 1, false);
        this.iType = is.read(this.iType, 2, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // Both ints are written on every call, with no null case, so the peer always receives tags
        // 1 and 2.
        os.write(this.eBusType, 1);
        os.write(this.iType, 2);
        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexBusTypeInfo(int eBusType, int iType) {
        this.eBusType = eBusType;
        this.iType = iType;
    }

    static {
        cache_eBusType = 0;
    }
}
