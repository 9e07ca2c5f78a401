/*
 * Holds the same three strings as BaseInfo, as the header that OCRReqs carries at tag 0. readFrom
 * and writeTo both walk tags 0 to 2 in the same order, and readFrom overwrites every field from
 * the stream.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class BaseInfos extends JceStruct {
    public String sGuid = "";
    public String sXua = "";
    public String sImei = "";

    public BaseInfos() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each field is read as not required. The stream's double-precision setting is copied
        // last, so writeTo on the same object writes it back unchanged.
        jceInputStream.beginRead();
        this.sGuid = jceInputStream.readString(0, false);
        this.sXua = jceInputStream.readString(1, false);
        this.sImei = jceInputStream.readString(2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // A null string is skipped, leaving its tag out of the output. Because the fields start as
        // empty strings, a default instance still writes tags 0 to 2.
        if (this.sGuid != null) {
            jceOutputStream.write(this.sGuid, 0);
        }
        if (this.sXua != null) {
            jceOutputStream.write(this.sXua, 1);
        }
        if (this.sImei != null) {
            jceOutputStream.write(this.sImei, 2);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public BaseInfos(String sGuid, String sXua, String sImei) {
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.sImei = sImei;
    }
}
