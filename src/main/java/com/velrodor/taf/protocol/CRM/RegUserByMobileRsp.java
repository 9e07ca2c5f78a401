package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Result of a registration: the new user name. */
public final class RegUserByMobileRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public String sUserName = "";

    public RegUserByMobileRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        sMsg = is.readString(1, false);
        sUserName = is.readString(2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(iRet, 0);
        if (sMsg != null) os.write(sMsg, 1);
        if (sUserName != null) os.write(sUserName, 2);
        os.endWrite();
    }
}
