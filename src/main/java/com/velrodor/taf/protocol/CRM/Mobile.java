package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A mobile bound to an account, encrypted and masked. */
public final class Mobile extends JceStruct {
    public String sEncriptMobile = "";
    public String sMaskMobile = "";
    public long lBindTime = 0L;

    public Mobile() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sEncriptMobile = is.readString(0, false);
        sMaskMobile = is.readString(1, false);
        lBindTime = is.read(lBindTime, 2, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sEncriptMobile != null) os.write(sEncriptMobile, 0);
        if (sMaskMobile != null) os.write(sMaskMobile, 1);
        os.write(lBindTime, 2);
        os.endWrite();
    }
}
