package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Moves the account to a new mobile, both confirmed by SMS codes. */
public final class UpdateMobileReq extends JceStruct {
    static Client cache_stClientInfo = new Client();
    public String sToken = "";
    public String sOldCode = "";
    public String sOldCodeID = "";
    public String sOldMobile = "";
    public String sNewMobile = "";
    public String sNewCode = "";
    public String sNewCodeID = "";
    public Client stClientInfo = null;

    public UpdateMobileReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sToken = is.readString(0, false);
        sOldCode = is.readString(1, false);
        sOldCodeID = is.readString(2, false);
        sOldMobile = is.readString(3, false);
        sNewMobile = is.readString(4, false);
        sNewCode = is.readString(5, false);
        sNewCodeID = is.readString(6, false);
        stClientInfo = (Client) is.read(cache_stClientInfo, 7, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sToken != null) os.write(sToken, 0);
        if (sOldCode != null) os.write(sOldCode, 1);
        if (sOldCodeID != null) os.write(sOldCodeID, 2);
        if (sOldMobile != null) os.write(sOldMobile, 3);
        if (sNewMobile != null) os.write(sNewMobile, 4);
        if (sNewCode != null) os.write(sNewCode, 5);
        if (sNewCodeID != null) os.write(sNewCodeID, 6);
        if (stClientInfo != null) os.write(stClientInfo, 7);
        os.endWrite();
    }
}
