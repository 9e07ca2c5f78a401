/*
 * Picture record that OCRReq carries at tag 2. It holds a name at tag 0, an integer file-type code
 * at tag 1 and the raw image bytes at tag 2, read and written in that tag order.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PicInfo extends JceStruct {
    static int cache_eFileType;
    /**
     * cache_vtContent is a one-byte template, filled in the static block, that tells the reader to
     * decode tag 2 as a byte array.
     */
    static byte[] cache_vtContent;
    public String sPicName;
    public int eFileType;
    public byte[] vtContent;

    public PicInfo() {
        this.sPicName = "";
        this.eFileType = 0;
        // vtContent starts null, so a default instance writes no tag 2 until bytes are assigned.
        this.vtContent = null;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sPicName = jceInputStream.readString(0, false);
        // The current eFileType is the fallback for a missing tag 1, so it stays 0 on a new
        // instance.
        this.eFileType = jceInputStream.read(this.eFileType, 1, false);
        this.vtContent = jceInputStream.read(cache_vtContent, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.sPicName != null) {
            jceOutputStream.write(this.sPicName, 0);
        }

        // eFileType is always written, while the name and the bytes are written only when
        // non-null.
        jceOutputStream.write(this.eFileType, 1);
        if (this.vtContent != null) {
            jceOutputStream.write(this.vtContent, 2);
        }

        jceOutputStream.endWrite();
    }

    public void display(StringBuilder stringBuilder, int n) {
    }

    /**
     * The arguments replace the defaults set just before. A null name or byte array therefore
     * stays null, and writeTo then skips that tag.
     */
    public PicInfo(String sPicName, int eFileType, byte[] vtContent) {
        this.sPicName = "";
        this.eFileType = 0;
        this.vtContent = null;
        this.sPicName = sPicName;
        this.eFileType = eFileType;
        this.vtContent = vtContent;
    }

    static {
        cache_vtContent = new byte[1];
        cache_vtContent[0] = 0;
    }
}
