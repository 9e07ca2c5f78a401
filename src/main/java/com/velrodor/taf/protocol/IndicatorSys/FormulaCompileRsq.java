/*
 * The counterpart of the compile request, with the same single-string layout at tag 1: readFrom
 * decodes the result text, and writeTo emits it only when it is non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaCompileRsq extends JceStruct {

    public String strResult = "";

    public FormulaCompileRsq() {

    }

    public FormulaCompileRsq(String strResult) {
        this.strResult = strResult;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tag 1 matches the write below. readDoublePrecision must stay after the last field read,
        // just as setDoublePrecision comes before the first write.
        strResult = jceInputStream.readString(1, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != strResult) {
            jceOutputStream.write(strResult, 1);
        }

        jceOutputStream.endWrite();
    }
}
