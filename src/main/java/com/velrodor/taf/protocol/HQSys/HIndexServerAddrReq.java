package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HIndexServerAddrReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int[] cache_vecType = new int[]{0};
    public HeaderInfo stHeader = null;
    public int[] vecType = null;

    public HIndexServerAddrReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (vecType != null) os.write(vecType, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        vecType = is.read(cache_vecType, 1, false);
    }
}
