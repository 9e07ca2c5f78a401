package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Message extends JceStruct {
    public int iCategory = 0;
    public int iType = 0;
    public String sTitle = "";
    public String sSubType = "";
    public String sIcon = "";
    public String sLink = "";

    public Message() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iCategory, 0);
        os.write(iType, 1);
        if (sTitle != null) os.write(sTitle, 2);
        if (sSubType != null) os.write(sSubType, 3);
        if (sIcon != null) os.write(sIcon, 4);
        if (sLink != null) os.write(sLink, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iCategory = is.read(iCategory, 0, false);
        iType = is.read(iType, 1, false);
        sTitle = is.readString(2, false);
        sSubType = is.readString(3, false);
        sIcon = is.readString(4, false);
        sLink = is.readString(5, false);
    }
}
