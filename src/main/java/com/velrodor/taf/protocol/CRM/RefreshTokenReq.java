package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks for a new token with the refresh token. */
public final class RefreshTokenReq extends JceStruct {
    static ClientInfo cache_stClient = new ClientInfo();
    public String sToken = "";
    public String sRefreshToken = "";
    public int iClientType = 0;
    public ClientInfo stClient = null;

    public RefreshTokenReq() {
    }

    public RefreshTokenReq(String sToken, String sRefreshToken, int iClientType, ClientInfo stClient) {
        this.sToken = sToken;
        this.sRefreshToken = sRefreshToken;
        this.iClientType = iClientType;
        this.stClient = stClient;
    }

    @Override
    public void readFrom(JceInputStream is) {
        sToken = is.readString(0, false);
        sRefreshToken = is.readString(1, false);
        iClientType = is.read(iClientType, 2, false);
        stClient = (ClientInfo) is.read(cache_stClient, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sToken != null) os.write(sToken, 0);
        if (sRefreshToken != null) os.write(sRefreshToken, 1);
        os.write(iClientType, 2);
        if (stClient != null) os.write(stClient, 3);
        os.endWrite();
    }
}
