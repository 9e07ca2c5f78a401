/*
 * One stock entry in a StockOCRRsp result. It holds an integer iMartType at tag 0 and code and
 * name strings at tags 1 and 2. readFrom and writeTo walk the tags in the same order, and readFrom
 * overwrites each field from the stream.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockInfo extends JceStruct {
    public int iMartType = 0;
    public String sStkCode = "";
    public String sStkName = "";

    public StockInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The current iMartType is passed as the fallback for a missing tag 0, which is 0 on a new
        // instance. The two strings are read as not required.
        this.iMartType = jceInputStream.read(this.iMartType, 0, false);
        this.sStkCode = jceInputStream.readString(1, false);
        this.sStkName = jceInputStream.readString(2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // iMartType, a primitive, is always written. A null code or name is left out, but the
        // empty-string defaults mean a new instance writes all three tags.
        jceOutputStream.write(this.iMartType, 0);
        if (this.sStkCode != null) {
            jceOutputStream.write(this.sStkCode, 1);
        }
        if (this.sStkName != null) {
            jceOutputStream.write(this.sStkName, 2);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public StockInfo(int iMartType, String sStkCode, String sStkName) {
        this.iMartType = iMartType;
        this.sStkCode = sStkCode;
        this.sStkName = sStkName;
    }
}
