package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OtherInfoRsp extends JceStruct {
    static Other cache_otherInfo = new Other();
    public int iRet = 0;
    public Other otherInfo = null;

    public OtherInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iRet, 0);
        if (otherInfo != null) os.write(otherInfo, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        otherInfo = (Other) is.read(cache_otherInfo, 1, false);
    }
}
