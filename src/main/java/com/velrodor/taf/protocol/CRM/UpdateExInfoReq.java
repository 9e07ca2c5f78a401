/*
 * Request struct with a token, a nested Client struct and three profile strings (nickname, sex,
 * remark) at tags 0 to 4. Every tag is optional on read, and writeTo emits each field only when
 * non-null, so a caller can leave out any field by setting it to null. sSex is carried as a
 * string, so no range or value check happens here.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UpdateExInfoReq extends JceStruct {
    public String sToken = "";

    public Client stClientInfo = null;

    public String sNickName = "";

    public String sSex = "";

    public String sRemark = "";


    public UpdateExInfoReq() {
    }

    /**
     * Static template shared by all instances, passed to read so the stream can decode tag 1 as a
     * Client.
     */
    static Client cache_stClientInfo = new Client();


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.sToken = localJceInputStream.readString(0, false);

        this.stClientInfo = ((Client) localJceInputStream.read(cache_stClientInfo, 1, false));

        // The three profile strings are read in tag order 2, 3 and 4, the same numbering writeTo
        // uses. Renumbering one side alone would shift values into the wrong fields.
        this.sNickName = localJceInputStream.readString(2, false);

        this.sSex = localJceInputStream.readString(3, false);

        this.sRemark = localJceInputStream.readString(4, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.sToken != null) {
            JceOutputStream.write(this.sToken, 0);
        }
        if (this.stClientInfo != null) {
            JceOutputStream.write(this.stClientInfo, 1);
        }
        if (this.sNickName != null) {
            JceOutputStream.write(this.sNickName, 2);
        }
        if (this.sSex != null) {
            JceOutputStream.write(this.sSex, 3);
        }
        if (this.sRemark != null) {
            JceOutputStream.write(this.sRemark, 4);
        }
        JceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public UpdateExInfoReq(String sToken, Client stClientInfo, String sNickName, String sSex, String sRemark) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sNickName = sNickName;
        this.sSex = sSex;
        this.sRemark = sRemark;
    }


}
