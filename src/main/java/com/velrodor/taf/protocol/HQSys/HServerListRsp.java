package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HServerListRsp extends JceStruct {
    static HServerConfig[] cache_vSvr = new HServerConfig[]{new HServerConfig()};
    public HServerConfig[] vSvr = null;
    public String sMD5 = "";

    public HServerListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vSvr != null) os.write(vSvr, 0);
        if (sMD5 != null) os.write(sMD5, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vSvr = (HServerConfig[]) is.read(cache_vSvr, 0, false);
        sMD5 = is.readString(1, false);
    }
}
