/*
 * Response struct of a status code, a message and an id, encoded under tags 1, 2 and 3. readFrom
 * and writeTo use the same tags, and only msg is skipped on write, when it is null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UploadIndexRsp extends JceStruct {
    public int code = 0;
    public String msg = "";
    public int id = 0;

    public UploadIndexRsp() {
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Tag numbering starts at 1 here, unlike UploadIndexReq, which starts at 0.
        this.code = input.read(this.code, 1, false);
        this.msg = input.readString(2, false);
        this.id = input.read(this.id, 3, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.code, 1);
        if (null != this.msg) {
            output.write(this.msg, 2);
        }

        output.write(this.id, 3);
        output.endWrite();
    }

    public UploadIndexRsp(int code, String msg, int id) {
        this.code = code;
        this.msg = msg;
        this.id = id;
    }
}
