/*
 * One stock entry in a StockOCRRsps result, laid out like StockInfo. It holds an integer iMartType
 * at tag 0 and code and name strings at tags 1 and 2, read and written in the same tag order.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockInfos extends JceStruct {
    public int iMartType = 0;
    public String sStkCode = "";
    public String sStkName = "";

    public StockInfos() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // iMartType falls back to its current value, 0 on a new instance, when tag 0 is missing.
        // The strings are read as not required.
        this.iMartType = jceInputStream.read(this.iMartType, 0, false);
        this.sStkCode = jceInputStream.readString(1, false);
        this.sStkName = jceInputStream.readString(2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // The primitive iMartType is written every time. A null code or name skips its tag, though
        // the empty-string defaults keep all three tags on a new instance.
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

    public StockInfos(int iMartType, String sStkCode, String sStkName) {
        this.iMartType = iMartType;
        this.sStkCode = sStkCode;
        this.sStkName = sStkName;
    }
}
