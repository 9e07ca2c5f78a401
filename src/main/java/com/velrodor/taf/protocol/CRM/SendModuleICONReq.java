/*
 * Carries two integer values, iFlag and iType, as a JCE struct under tags 0 and 1. readFrom and
 * writeTo use the same tag numbers, so a struct written by one side decodes field for field on the
 * other. The double-precision setting is copied from the input stream after reading and pushed
 * into the output stream before writing.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SendModuleICONReq extends JceStruct {
    public int iFlag = 0;

    public int iType = 0;


    public SendModuleICONReq() {
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        // Both tags are optional. The current field value is passed in as the value kept when the
        // tag is absent, so a fresh instance reads a missing tag as 0.
        this.iFlag = localJceInputStream.read(this.iFlag, 0, false);

        this.iType = localJceInputStream.read(this.iType, 1, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.setDoublePrecision(this._jce_double_precision_);
        JceOutputStream.write(this.iFlag, 0);

        JceOutputStream.write(this.iType, 1);

        JceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public SendModuleICONReq(int iFlag, int iType) {
        this.iFlag = iFlag;
        this.iType = iType;
    }


}
