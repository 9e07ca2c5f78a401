package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Widget extends JceStruct {
    public String sWidgetName = "";
    public String sIcon = "";
    public String sSubScript = "";
    public String sLink = "";
    public String sDescription = "";
    public int iLoginStatus = 0;

    public Widget() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sWidgetName != null) os.write(sWidgetName, 0);
        if (sIcon != null) os.write(sIcon, 1);
        if (sSubScript != null) os.write(sSubScript, 2);
        if (sLink != null) os.write(sLink, 3);
        if (sDescription != null) os.write(sDescription, 4);
        os.write(iLoginStatus, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sWidgetName = is.readString(0, false);
        sIcon = is.readString(1, false);
        sSubScript = is.readString(2, false);
        sLink = is.readString(3, false);
        sDescription = is.readString(4, false);
        iLoginStatus = is.read(iLoginStatus, 5, false);
    }
}
