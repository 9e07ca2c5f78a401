/*
 * Carries a single string, sXua, under tag 0 as a JCE request struct; it is read as optional and
 * written only when non-null.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GreetingInfoReq extends JceStruct {
    public String sXua = "";

    public GreetingInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.sXua = jceInputStream.readString(0, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // A null sXua writes nothing but endWrite, so the struct goes out with no fields.
        if (this.sXua != null) {
            jceOutputStream.write(this.sXua, 0);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public GreetingInfoReq(String sXua) {
        this.sXua = sXua;
    }
}
