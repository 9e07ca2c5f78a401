/*
 * Request struct that sends raw image bytes together with a token, a nested Client and an
 * image-type string, at tags 0 to 3. readFrom decodes tag 2 as a byte array, using a one-element
 * static array as the type template, and decodes tag 1 using a static Client. writeTo emits each
 * of the four fields only when non-null.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         stContent 用于保存图像信息;
 *         sImageType 图像格式;
 */
public final class UpdateHeadUrlReq extends JceStruct {
    public String sToken = "";

    public Client stClientInfo = null;

    public byte[] stContent = null;

    public String sImageType = "";


    public UpdateHeadUrlReq() {
    }

    static Client cache_stClientInfo = new Client();
    /**
     * One-byte array built once in the static block below. It is passed to read to select
     * byte-array decoding for tag 2.
     */
    static byte[] cache_stContent = null;

    static {
        if (cache_stContent == null) {
            cache_stContent = new byte[1];
            cache_stContent[0] = 0;
        }
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.sToken = localJceInputStream.readString(0, false);

        this.stClientInfo = ((Client) localJceInputStream.read(cache_stClientInfo, 1, false));

        // The array returned by read is what stContent holds after this call.
        this.stContent = localJceInputStream.read(cache_stContent, 2, false);

        this.sImageType = localJceInputStream.readString(3, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream localJceOutputStream) {
        localJceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.sToken != null) {
            localJceOutputStream.write(this.sToken, 0);
        }
        if (this.stClientInfo != null) {
            localJceOutputStream.write(this.stClientInfo, 1);
        }
        // A null stContent omits tag 2 entirely, while a zero-length array is still written as a
        // present, empty tag.
        if (this.stContent != null) {
            localJceOutputStream.write(this.stContent, 2);
        }
        if (this.sImageType != null) {
            localJceOutputStream.write(this.sImageType, 3);
        }
        localJceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public UpdateHeadUrlReq(String sToken, Client stClientInfo, byte[] stContent, String sImageType) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.stContent = stContent;
        this.sImageType = sImageType;
    }


}
