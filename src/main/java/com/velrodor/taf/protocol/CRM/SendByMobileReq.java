package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks for an SMS code of the given use (register, reset, bind...). */
public final class SendByMobileReq extends JceStruct {
    static Client cache_stClientInfo = new Client();
    public String sMobile = "";
    public Client stClientInfo = null;
    public int sType = 0;

    public SendByMobileReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMobile = is.readString(0, false);
        stClientInfo = (Client) is.read(cache_stClientInfo, 1, false);
        sType = is.read(sType, 2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sMobile != null) os.write(sMobile, 0);
        if (stClientInfo != null) os.write(stClientInfo, 1);
        os.write(sType, 2);
        os.endWrite();
    }
}
