/*
 * Result struct pairing an integer status at tag 0 with a message string at tag 1, both optional
 * on read. writeTo always emits the status and emits the message only when it is non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         message 返回消息描述;
 */
public final class ShareStatRsp extends JceStruct {
    public int ret = 0;

    public String message = "";


    public ShareStatRsp() {
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        // A missing tag 0 leaves ret at its current value, which is 0 on a fresh instance.
        this.ret = localJceInputStream.read(this.ret, 0, false);

        this.message = localJceInputStream.readString(1, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.setDoublePrecision(this._jce_double_precision_);
        JceOutputStream.write(this.ret, 0);
        if (this.message != null) {
            JceOutputStream.write(this.message, 1);
        }
        JceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public ShareStatRsp(int ret, String message) {
        this.ret = ret;
        this.message = message;
    }


}
