/*
 * Request struct with a token string, a nested Client struct, a code and a code id, at tags 0 to
 * 3. All four tags are optional when reading. When writing, each field is emitted only if
 * non-null, so nulls passed to the four-argument constructor become missing tags. The static
 * Client instance is the type template for decoding tag 1.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UnbindMobileReq extends JceStruct {
    public String sToken = "";

    public Client stClientInfo = null;

    public String sCode = "";

    public String sCodeID = "";


    public UnbindMobileReq() {
    }

    /**
     * Shared across instances and only passed to read as a template. The Client that read returns
     * is what gets stored in stClientInfo.
     */
    static Client cache_stClientInfo = new Client();


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.sToken = localJceInputStream.readString(0, false);

        this.stClientInfo = ((Client) localJceInputStream.read(cache_stClientInfo, 1, false));

        this.sCode = localJceInputStream.readString(2, false);

        this.sCodeID = localJceInputStream.readString(3, false);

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
        // sCode and sCodeID are guarded separately, so one may be sent without the other. Nothing
        // here ties the two together.
        if (this.sCode != null) {
            JceOutputStream.write(this.sCode, 2);
        }
        if (this.sCodeID != null) {
            JceOutputStream.write(this.sCodeID, 3);
        }
        JceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public UnbindMobileReq(String sToken, Client stClientInfo, String sCode, String sCodeID) {
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
        this.sCode = sCode;
        this.sCodeID = sCodeID;
    }


}
