/*
 * Holds one nested DateTime and one string as a tagged struct: readFrom decodes them from tags 1
 * and 2, and writeTo emits the same tags in the same order, skipping either field that is null.
 * The precision setting decoded at the end of readFrom is applied to the output stream before
 * writeTo writes any field.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FactorData extends JceStruct {

    // prototype the input stream uses to decode the nested struct
    static DateTime cache_stDateTime;

    public DateTime stDateTime = null;
    public String strData = "";

    public FactorData() {

    }

    public FactorData(DateTime stDateTime, String strData) {
        this.stDateTime = stDateTime;
        this.strData = strData;
    }

    @Override
    public void display(StringBuilder display, int level) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The static prototype is built in the class initializer, which runs before any instance
        // exists, so it is never null here.
        stDateTime = (DateTime)jceInputStream.read(cache_stDateTime, 1, false);
        strData = jceInputStream.readString(2, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != stDateTime) {
            jceOutputStream.write(stDateTime, 1);
        }
        if (null != strData) {
            jceOutputStream.write(strData, 2);
        }

        jceOutputStream.endWrite();
    }

    static {
        cache_stDateTime = new DateTime();
    }
}
