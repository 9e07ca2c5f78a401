package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Changes the password of the logged-in user. */
public final class ModPassWordReq extends JceStruct {
    static Client cache_stClientInfo = new Client();
    public String sToken = "";
    public String sEnOldPassWord = "";
    public String sEnNewPassWord = "";
    public Client stClientInfo = null;

    public ModPassWordReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sToken = is.readString(0, false);
        sEnOldPassWord = is.readString(1, false);
        sEnNewPassWord = is.readString(2, false);
        stClientInfo = (Client) is.read(cache_stClientInfo, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sToken != null) os.write(sToken, 0);
        if (sEnOldPassWord != null) os.write(sEnOldPassWord, 1);
        if (sEnNewPassWord != null) os.write(sEnNewPassWord, 2);
        if (stClientInfo != null) os.write(stClientInfo, 3);
        os.endWrite();
    }
}
