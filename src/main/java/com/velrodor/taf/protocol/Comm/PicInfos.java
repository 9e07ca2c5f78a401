/*
 * Picture record that OCRReqs carries at tag 2, with the same layout as PicInfo. It holds a name
 * at tag 0, an integer file-type code at tag 1 and raw image bytes at tag 2, in matching read and
 * write order.
 */
package com.velrodor.taf.protocol.Comm;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PicInfos extends JceStruct {
    static int cache_eFileType;
    /**
     * One-byte template, set up in the static block, that tells the reader tag 2 is a byte array.
     */
    static byte[] cache_vtContent;
    public String sPicName;
    public int eFileType;
    public byte[] vtContent;

    public PicInfos() {
        this.sPicName = "";
        this.eFileType = 0;
        // Bytes default to null, so a new instance writes no tag 2.
        this.vtContent = null;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sPicName = jceInputStream.readString(0, false);
        // The existing eFileType serves as the fallback for a missing tag 1, keeping 0 on a new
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

        // The primitive eFileType is always written. A null name or null bytes drop their tags.
        jceOutputStream.write(this.eFileType, 1);
        if (this.vtContent != null) {
            jceOutputStream.write(this.vtContent, 2);
        }

        jceOutputStream.endWrite();
    }

    public void display(StringBuilder stringBuilder, int n) {
    }

    /**
     * The arguments overwrite the defaults just assigned, so passing null for the name or the
     * bytes leaves that field null and its tag unwritten.
     */
    public PicInfos(String sPicName, int eFileType, byte[] vtContent) {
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
