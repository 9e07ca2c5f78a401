package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HIndexServerConfig extends JceStruct {
    public String sIP = "";
    public int iPort = 0;
    public String sServantName = "";
    public String sServerName = "";

    public HIndexServerConfig() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sIP != null) os.write(sIP, 0);
        os.write(iPort, 1);
        if (sServantName != null) os.write(sServantName, 2);
        if (sServerName != null) os.write(sServerName, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sIP = is.readString(0, false);
        iPort = is.read(iPort, 1, false);
        sServantName = is.readString(2, false);
        sServerName = is.readString(3, false);
    }
}
