/*
 * Holds the single-string payload that OCRRsps decodes from its tag-3 bytes when eType is 0.
 * OCRRsps re-encodes it with toByteArray when writing.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CommOCRRsps extends JceStruct {
    public String sContent = "";

    public CommOCRRsps() {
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
        // A null sContent leaves tag 0 out. The empty-string default means a freshly made instance
        // still writes it.
        if (this.sContent != null) {
            jceOutputStream.write(this.sContent, 0);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public CommOCRRsps(String sContent) {
        this.sContent = sContent;
    }
}
