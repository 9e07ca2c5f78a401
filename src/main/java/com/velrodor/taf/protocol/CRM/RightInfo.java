package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The rights of a user with the quote rights text. */
public final class RightInfo extends JceStruct {
    static Right[] cache_stRights = new Right[] {new Right()};
    public Right[] stRights = null;
    public String sHqRights = "";
    public String sRD = "";

    public RightInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        stRights = (Right[]) is.read(cache_stRights, 0, false);
        sHqRights = is.readString(1, false);
        sRD = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (stRights != null) os.write(stRights, 0);
        if (sHqRights != null) os.write(sHqRights, 1);
        if (sRD != null) os.write(sRD, 2);
        os.endWrite();
    }
}
