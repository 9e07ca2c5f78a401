package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Registers a user by mobile with a password. */
public final class RegUserByMobileReq extends JceStruct {
    static Client cache_stClientInfo = new Client();
    public String sMobile = "";
    public int iPlat = 0;
    public int iCH = 0;
    public Client stClientInfo = null;
    public String sEnPassWord = "";

    public RegUserByMobileReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMobile = is.readString(0, false);
        iPlat = is.read(iPlat, 1, false);
        iCH = is.read(iCH, 2, false);
        stClientInfo = (Client) is.read(cache_stClientInfo, 3, false);
        sEnPassWord = is.readString(4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sMobile != null) os.write(sMobile, 0);
        os.write(iPlat, 1);
        os.write(iCH, 2);
        if (stClientInfo != null) os.write(stClientInfo, 3);
        if (sEnPassWord != null) os.write(sEnPassWord, 4);
        os.endWrite();
    }
}
