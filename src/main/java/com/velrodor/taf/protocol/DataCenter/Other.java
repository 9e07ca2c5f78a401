package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Other extends JceStruct {
    public String sContent = "";
    public String sOtherCode = "";

    public Other() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sContent != null) os.write(sContent, 0);
        if (sOtherCode != null) os.write(sOtherCode, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sContent = is.readString(0, false);
        sOtherCode = is.readString(1, false);
    }
}
