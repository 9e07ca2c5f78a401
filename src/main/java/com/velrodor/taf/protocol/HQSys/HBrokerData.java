package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBrokerData extends JceStruct {
    public String sId = "";
    public String sEnName = "";
    public String sEnShtName = "";
    public String sChName = "";
    public String sChShtName = "";

    public HBrokerData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sId != null) os.write(sId, 0);
        if (sEnName != null) os.write(sEnName, 1);
        if (sEnShtName != null) os.write(sEnShtName, 2);
        if (sChName != null) os.write(sChName, 3);
        if (sChShtName != null) os.write(sChShtName, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sId = is.readString(0, false);
        sEnName = is.readString(1, false);
        sEnShtName = is.readString(2, false);
        sChName = is.readString(3, false);
        sChShtName = is.readString(4, false);
    }
}
