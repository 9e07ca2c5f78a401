/*
 * Request struct holding a single string, sXua, under tag 0. readFrom reads it as optional, and
 * writeTo omits it when null, so an object built with null serializes to a struct with no fields.
 */
package com.velrodor.taf.protocol.HAZQ;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class QuestionModuleReq extends JceStruct {
    public String sXua = "";

    public QuestionModuleReq() {
    }

    public QuestionModuleReq(String sXua) {
        this.sXua = sXua;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sXua = jceInputStream.readString(0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        if (this.sXua != null) {
            jceOutputStream.write(this.sXua, 0);
        }
        jceOutputStream.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }
}
