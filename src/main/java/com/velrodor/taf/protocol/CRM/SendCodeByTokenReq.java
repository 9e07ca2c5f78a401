package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks for an SMS code to the logged-in user's mobile. */
public final class SendCodeByTokenReq extends JceStruct {
    static Client cache_stClientInfo = new Client();
    public String sToken = "";
    public Client stClientInfo = null;

    public SendCodeByTokenReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sToken = is.readString(0, false);
        stClientInfo = (Client) is.read(cache_stClientInfo, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sToken != null) os.write(sToken, 0);
        if (stClientInfo != null) os.write(stClientInfo, 1);
        os.endWrite();
    }
}
