/*
 * Request struct combining a token, a nested Client, a password string, and the new mobile number
 * with its verification code and code id, at tags 0 to 5. Every tag is optional in both
 * directions: readFrom accepts any missing tag and writeTo skips null fields, so this class does
 * not enforce which fields go together. The static Client instance is the decode template for tag
 * 1.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         sNewMobile 新手机号;
 *         sNewCode 验证码;
 *         sNewCodeID 验证码唯一标识;
 */
public final class UpdateMobileByPassReq extends JceStruct {
    public String sToken = "";

    public Client stClientInfo = null;

    public String sEnPassWord = "";

    public String sNewMobile = "";

    public String sNewCode = "";

    public String sNewCodeID = "";


    public UpdateMobileByPassReq() {
    }

    static Client cache_stClientInfo = new Client();


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.sToken = localJceInputStream.readString(0, false);

        this.stClientInfo = ((Client) localJceInputStream.read(cache_stClientInfo, 1, false));

        // Tag 2 sits between the client info and the new-mobile fields. readFrom and writeTo must
        // keep this same numbering, or the password would decode into the wrong field.
        this.sEnPassWord = localJceInputStream.readString(2, false);

        this.sNewMobile = localJceInputStream.readString(3, false);

        this.sNewCode = localJceInputStream.readString(4, false);

        this.sNewCodeID = localJceInputStream.readString(5, false);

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
        if (this.sEnPassWord != null) {
            localJceOutputStream.write(this.sEnPassWord, 2);
        }
        // sNewMobile, sNewCode and sNewCodeID are checked one at a time. Setting only sNewMobile
        // writes tag 3 alone, without tags 4 and 5.
        if (this.sNewMobile != null) {
            localJceOutputStream.write(this.sNewMobile, 3);
        }
        if (this.sNewCode != null) {
            localJceOutputStream.write(this.sNewCode, 4);
        }
        if (this.sNewCodeID != null) {
            localJceOutputStream.write(this.sNewCodeID, 5);
        }
        localJceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public UpdateMobileByPassReq(String sToken, Client stClientInfo, String sEnPassWord, String sNewMobile, String sNewCode, String sNewCodeID) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sEnPassWord = sEnPassWord;
        this.sNewMobile = sNewMobile;
        this.sNewCode = sNewCode;
        this.sNewCodeID = sNewCodeID;
    }


}
