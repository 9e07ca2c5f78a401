package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Notice extends JceStruct {
    public int iType = 0;
    public int iPublishType = 0;
    public String sTitle = "";
    public String sContext = "";
    public int iPublishTime = 0;

    public Notice() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iType, 0);
        os.write(iPublishType, 1);
        if (sTitle != null) os.write(sTitle, 2);
        if (sContext != null) os.write(sContext, 3);
        os.write(iPublishTime, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iType = is.read(iType, 0, false);
        iPublishType = is.read(iPublishType, 1, false);
        sTitle = is.readString(2, false);
        sContext = is.readString(3, false);
        iPublishTime = is.read(iPublishTime, 4, false);
    }
}
