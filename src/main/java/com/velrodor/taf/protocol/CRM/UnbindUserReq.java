/*
 * Request struct with two required strings and four optional fields at tags 0 to 5. Tags 0 and 1,
 * sThirdPlat and sUnionId, are required when reading and are written without a null check. Tags 2
 * to 5 are optional and are skipped on write when null. The static Client instance serves as the
 * decode template for tag 5.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         sThirdPlat 第三方平台;
 *         sUserName 用户名;
 */
public final class UnbindUserReq extends JceStruct {
    public String sThirdPlat = "";

    public String sUnionId = "";

    public String sUserName = "";

    public String sOpenId = "";

    public String sToken = "";

    public Client stClientInfo = null;


    public UnbindUserReq() {
    }

    static Client cache_stClientInfo = new Client();


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        // The true flag makes a stream without tag 0 or tag 1 fail to decode instead of falling
        // back to a default. Those two tags must therefore be present in every encoded message.
        this.sThirdPlat = localJceInputStream.readString(0, true);

        this.sUnionId = localJceInputStream.readString(1, true);

        this.sUserName = localJceInputStream.readString(2, false);

        this.sOpenId = localJceInputStream.readString(3, false);

        this.sToken = localJceInputStream.readString(4, false);

        this.stClientInfo = ((Client) localJceInputStream.read(cache_stClientInfo, 5, false));

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);

        // The two required strings have no null guard, which keeps writer and reader in agreement
        // that tags 0 and 1 are always present. Both should hold a value before writeTo is called.
        jceOutputStream.write(this.sThirdPlat, 0);

        jceOutputStream.write(this.sUnionId, 1);

        if (this.sUserName != null) {
            jceOutputStream.write(this.sUserName, 2);
        }
        if (this.sOpenId != null) {
            jceOutputStream.write(this.sOpenId, 3);
        }
        if (this.sToken != null) {
            jceOutputStream.write(this.sToken, 4);
        }
        if (this.stClientInfo != null) {
            jceOutputStream.write(this.stClientInfo, 5);
        }
        jceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public UnbindUserReq(String sThirdPlat, String sUnionId, String sUserName, String sOpenId, String sToken, Client stClientInfo) {
        this.sThirdPlat = sThirdPlat;
        this.sUnionId = sUnionId;
        this.sUserName = sUserName;
        this.sOpenId = sOpenId;
        this.sToken = sToken;
        this.stClientInfo = stClientInfo;
    }


}
