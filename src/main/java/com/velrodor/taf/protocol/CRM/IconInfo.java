package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** One icon of the home page. */
public final class IconInfo extends JceStruct {
    public String sId = "";
    public String sName = "";
    public String sIconUrl = "";
    public String sJumpUrl = "";
    public int iOrder = 0;

    public IconInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sId = is.readString(0, false);
        sName = is.readString(1, false);
        sIconUrl = is.readString(2, false);
        sJumpUrl = is.readString(3, false);
        iOrder = is.read(iOrder, 4, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sId != null) os.write(sId, 0);
        if (sName != null) os.write(sName, 1);
        if (sIconUrl != null) os.write(sIconUrl, 2);
        if (sJumpUrl != null) os.write(sJumpUrl, 3);
        os.write(iOrder, 4);
        os.endWrite();
    }
}
