/*
 * Response struct with an integer result at tag 0 and two strings, a message and a head picture
 * URL, at tags 1 and 2. Every tag is optional on read. writeTo always writes the integer and
 * writes each string only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UpdateHeadUrlRsp extends JceStruct {
    public int iRet = 0;

    public String sMsg = "";

    public String sHeadPicUrl = "";


    public UpdateHeadUrlRsp() {
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        // Passing this.iRet as the fallback keeps the current value when tag 0 is absent, so a
        // fresh instance reads it as 0.
        this.iRet = localJceInputStream.read(this.iRet, 0, false);

        this.sMsg = localJceInputStream.readString(1, false);

        this.sHeadPicUrl = localJceInputStream.readString(2, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream localJceOutputStream) {
        localJceOutputStream.setDoublePrecision(this._jce_double_precision_);
        localJceOutputStream.write(this.iRet, 0);
        if (this.sMsg != null) {
            localJceOutputStream.write(this.sMsg, 1);
        }
        if (this.sHeadPicUrl != null) {
            localJceOutputStream.write(this.sHeadPicUrl, 2);
        }
        localJceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public UpdateHeadUrlRsp(int iRet, String sMsg, String sHeadPicUrl) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sHeadPicUrl = sHeadPicUrl;
    }


}
