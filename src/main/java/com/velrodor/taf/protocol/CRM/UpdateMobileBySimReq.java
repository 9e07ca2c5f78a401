/*
 * Request struct with a token, a nested Client, a verification code and its id, and an access
 * token string, at tags 0 to 4. readFrom treats each tag as optional and decodes tag 1 using a
 * shared static Client as its template. writeTo emits each field only when it is non-null, in the
 * same tag order.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         sCode 验证码;
 *         sCodeID 验证码唯一标识;
 *         sAccessToken 密钥;
 */
public final class UpdateMobileBySimReq extends JceStruct {
    public String sToken = "";

    public Client stClientInfo = null;

    public String sCode = "";

    public String sCodeID = "";

    public String sAccessToken = "";


    public UpdateMobileBySimReq() {
    }

    static Client cache_stClientInfo = new Client();


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.sToken = localJceInputStream.readString(0, false);

        this.stClientInfo = ((Client) localJceInputStream.read(cache_stClientInfo, 1, false));

        this.sCode = localJceInputStream.readString(2, false);

        this.sCodeID = localJceInputStream.readString(3, false);

        // sAccessToken is a separate field from sToken at tag 0, and the two are read and written
        // independently.
        this.sAccessToken = localJceInputStream.readString(4, false);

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
        if (this.sCode != null) {
            localJceOutputStream.write(this.sCode, 2);
        }
        if (this.sCodeID != null) {
            localJceOutputStream.write(this.sCodeID, 3);
        }
        // The final guard mirrors the others, so any subset of the five fields can be encoded.
        if (this.sAccessToken != null) {
            localJceOutputStream.write(this.sAccessToken, 4);
        }
        localJceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    /**
     * Values are stored as given. Any null argument becomes a tag that writeTo leaves out.
     */
    public UpdateMobileBySimReq(String sToken, Client stClientInfo, String sCode, String sCodeID, String sAccessToken) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sCode = sCode;
        this.sCodeID = sCodeID;
        this.sAccessToken = sAccessToken;
    }


}
