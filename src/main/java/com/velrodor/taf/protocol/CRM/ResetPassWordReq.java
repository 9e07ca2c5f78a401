package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Sets a new password after an SMS code. */
public final class ResetPassWordReq extends JceStruct {
    static Client cache_stClientInfo = new Client();
    public String sMobile = "";
    public String sToken = "";
    public String sCode = "";
    public String sCodeID = "";
    public String sEnNewPassWord = "";
    public Client stClientInfo = null;

    public ResetPassWordReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMobile = is.readString(0, false);
        sToken = is.readString(1, false);
        sCode = is.readString(2, false);
        sCodeID = is.readString(3, false);
        sEnNewPassWord = is.readString(4, false);
        stClientInfo = (Client) is.read(cache_stClientInfo, 5, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sMobile != null) os.write(sMobile, 0);
        if (sToken != null) os.write(sToken, 1);
        if (sCode != null) os.write(sCode, 2);
        if (sCodeID != null) os.write(sCodeID, 3);
        if (sEnNewPassWord != null) os.write(sEnNewPassWord, 4);
        if (stClientInfo != null) os.write(stClientInfo, 5);
        os.endWrite();
    }
}
