package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Login by mobile with an SMS code or a password. */
public final class MobileLoginReq extends JceStruct {
    static ClientInfo cache_stClient = new ClientInfo();
    public String sMobile = "";
    public String sCode = "";
    public String sCodeID = "";
    public int iRegChannel = 0;
    public int stClientType = 0;
    public ClientInfo stClient = null;
    public String sEnPassWord = "";

    public MobileLoginReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMobile = is.readString(0, false);
        sCode = is.readString(1, false);
        sCodeID = is.readString(2, false);
        iRegChannel = is.read(iRegChannel, 3, false);
        stClientType = is.read(stClientType, 4, false);
        stClient = (ClientInfo) is.read(cache_stClient, 5, false);
        sEnPassWord = is.readString(6, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sMobile != null) os.write(sMobile, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sCodeID != null) os.write(sCodeID, 2);
        os.write(iRegChannel, 3);
        os.write(stClientType, 4);
        if (stClient != null) os.write(stClient, 5);
        if (sEnPassWord != null) os.write(sEnPassWord, 6);
        os.endWrite();
    }
}
