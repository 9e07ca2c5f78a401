package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionUnderlyingDictReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int[] cache_vecMarket = new int[]{0};
    public HeaderInfo stHeader = null;
    public int[] vecMarket = null;

    public HOptionUnderlyingDictReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        if (vecMarket != null) os.write(vecMarket, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        vecMarket = is.read(cache_vecMarket, 1, false);
    }
}
