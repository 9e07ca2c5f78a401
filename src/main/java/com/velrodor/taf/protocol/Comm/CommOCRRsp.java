/*
 * Holds the single-string payload that OCRRsp decodes from its tag-3 bytes when eType is 0. OCRRsp
 * turns it back into bytes with toByteArray when writing.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommOCRRsp extends JceStruct {
    public String sContent = "";

    public CommOCRRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sContent = jceInputStream.readString(0, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // A null sContent writes nothing at tag 0. The empty-string default means a new instance
        // still writes the tag.
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 0);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public CommOCRRsp(String sContent) {
        this.sContent = sContent;
    }
}
