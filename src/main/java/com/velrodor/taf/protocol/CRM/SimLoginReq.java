/*
 * Request struct carrying an access token, a nested ClientInfo struct, two integer codes and a
 * password string under tags 0 to 4. readFrom decodes each tag as optional and uses a shared
 * ClientInfo instance as the type template for the nested struct. writeTo writes the same tags in
 * the same order, skipping null strings and a null client but always writing the two integers.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         sAccessToken 密钥;
 *         stClient 客户端信息;
 *         stClientType 客户端类型;
 *         iRegChannel 注册渠道;
 *         sEnPassWord 密码;
 */
public final class SimLoginReq extends JceStruct {
    public String sAccessToken = "";

    public ClientInfo stClient = null;

    public int stClientType = 0;

    public int iRegChannel = 0;

    public String sEnPassWord = "";


    public SimLoginReq() {
    }

    /**
     * Static and shared by every instance. It is handed to read to tell the stream which struct
     * type tag 1 holds.
     */
    static ClientInfo cache_stClient = new ClientInfo();
    static int cache_stClientType = 0;


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.sAccessToken = localJceInputStream.readString(0, false);

        // The returned struct is cast back to ClientInfo, the type of the template passed in, and
        // stored in stClient.
        this.stClient = ((ClientInfo) localJceInputStream.read(cache_stClient, 1, false));

        this.stClientType = localJceInputStream.read(this.stClientType, 2, false);

        this.iRegChannel = localJceInputStream.read(this.iRegChannel, 3, false);

        this.sEnPassWord = localJceInputStream.readString(4, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (this.sAccessToken != null) {
            jceOutputStream.write(this.sAccessToken, 0);
        }
        if (this.stClient != null) {
            jceOutputStream.write(this.stClient, 1);
        }
        // Integers have no null state, so tags 2 and 3 are emitted on every write, even when they
        // hold their default 0.
        jceOutputStream.write(this.stClientType, 2);

        jceOutputStream.write(this.iRegChannel, 3);

        if (this.sEnPassWord != null) {
            jceOutputStream.write(this.sEnPassWord, 4);
        }
        jceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public SimLoginReq(String sAccessToken, ClientInfo stClient, int stClientType, int iRegChannel, String sEnPassWord) {
        this.sAccessToken = sAccessToken;
        this.stClient = stClient;
        this.stClientType = stClientType;
        this.iRegChannel = iRegChannel;
        this.sEnPassWord = sEnPassWord;
    }


}
