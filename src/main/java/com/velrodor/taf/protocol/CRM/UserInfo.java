package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A user's account record. */
public final class UserInfo extends JceStruct {
    static OpenInfo[] cache_stOpenInfo = new OpenInfo[] {new OpenInfo()};
    static ExInfo cache_stExInfo = new ExInfo();
    static Mobile cache_stActiveMobile = new Mobile();
    public String sUserNo = "";
    public String sUserName = "";
    public String sMail = "";
    public int iRegDate = 0;
    public OpenInfo[] stOpenInfo = null;
    public ExInfo stExInfo = null;
    public boolean bHasPassword = false;
    public Mobile stActiveMobile = null;

    public UserInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sUserNo = is.readString(0, false);
        sUserName = is.readString(1, false);
        sMail = is.readString(2, false);
        iRegDate = is.read(iRegDate, 3, false);
        stOpenInfo = (OpenInfo[]) is.read(cache_stOpenInfo, 4, false);
        stExInfo = (ExInfo) is.read(cache_stExInfo, 5, false);
        bHasPassword = is.read(bHasPassword, 6, false);
        stActiveMobile = (Mobile) is.read(cache_stActiveMobile, 7, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sUserNo != null) os.write(sUserNo, 0);
        if (sUserName != null) os.write(sUserName, 1);
        if (sMail != null) os.write(sMail, 2);
        os.write(iRegDate, 3);
        if (stOpenInfo != null) os.write(stOpenInfo, 4);
        if (stExInfo != null) os.write(stExInfo, 5);
        os.write(bHasPassword, 6);
        if (stActiveMobile != null) os.write(stActiveMobile, 7);
        os.endWrite();
    }
}
