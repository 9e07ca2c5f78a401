package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class OtherInfoRsp extends JceStruct {
    static Object cache_otherInfo = new Object();
    public int iRet = 0;
    public Object otherInfo = null;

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
        otherInfo = (Object) is.read(cache_otherInfo, 1, false);
    }
}
