package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HServerConfig extends JceStruct {
    public String sIP = "";
    public int iPort = 0;
    public String sServantName = "";
    public String sServerName = "";
    public boolean bL2 = false;

    public HServerConfig() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sIP != null) os.write(sIP, 0);
        os.write(iPort, 1);
        if (sServantName != null) os.write(sServantName, 2);
        if (sServerName != null) os.write(sServerName, 3);
        os.write(bL2, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sIP = is.readString(0, false);
        iPort = is.read(iPort, 1, false);
        sServantName = is.readString(2, false);
        sServerName = is.readString(3, false);
        bL2 = is.read(bL2, 4, false);
    }
}
