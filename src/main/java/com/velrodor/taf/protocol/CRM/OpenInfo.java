package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A third-party account bound to a user. */
public final class OpenInfo extends JceStruct {
    public String sThirdPlat = "";
    public String sOpenId = "";
    public String sUnionId = "";

    public OpenInfo() {
    }

    public OpenInfo(String sThirdPlat, String sOpenId, String sUnionId) {
        this.sThirdPlat = sThirdPlat;
        this.sOpenId = sOpenId;
        this.sUnionId = sUnionId;
    }

    @Override
    public void readFrom(JceInputStream is) {
        sThirdPlat = is.readString(0, false);
        sOpenId = is.readString(1, false);
        sUnionId = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sThirdPlat != null) os.write(sThirdPlat, 0);
        if (sOpenId != null) os.write(sOpenId, 1);
        if (sUnionId != null) os.write(sUnionId, 2);
        os.endWrite();
    }
}
