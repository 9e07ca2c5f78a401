/*
 * Carries one source string at tag 1. writeTo leaves the tag out when the string is null; a
 * default instance sends its initial non-null value.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaCompileReq extends JceStruct {

    public String strSrc = "";

    public FormulaCompileReq() {

    }

    public FormulaCompileReq(String strSrc) {
        this.strSrc = strSrc;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Uses the same tag 1 as writeTo. The precision setting is read after the field and handed
        // back to the output stream on the next writeTo.
        strSrc = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != strSrc) {
            jceOutputStream.write(strSrc, 1);
        }

        jceOutputStream.endWrite();
    }
}
