package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionBaseInfoRsp extends JceStruct {
    static HOptionBaseInfo[] cache_vBaseInfo = new HOptionBaseInfo[]{new HOptionBaseInfo()};
    public HOptionBaseInfo[] vBaseInfo = null;

    public HOptionBaseInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vBaseInfo != null) os.write(vBaseInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vBaseInfo = (HOptionBaseInfo[]) is.read(cache_vBaseInfo, 0, false);
    }
}
