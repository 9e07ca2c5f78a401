package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks for a login SMS code. */
public final class SedCodeReq extends JceStruct {
    static ClientInfo cache_stClient = new ClientInfo();
    public String sMobile = "";
    public ClientInfo stClient = null;

    public SedCodeReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sMobile = is.readString(0, false);
        stClient = (ClientInfo) is.read(cache_stClient, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sMobile != null) os.write(sMobile, 0);
        if (stClient != null) os.write(stClient, 1);
        os.endWrite();
    }
}
