package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDxjlReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static short[] cache_vMarket = new short[]{(short) 0};
    static short[] cache_vType = new short[]{(short) 0};
    public HeaderInfo stHeader = null;
    public int iNumEx = 0;
    public boolean IncreaseMode = false;
    public short[] vMarket = null;
    public short[] vType = null;

    public HDxjlReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stHeader != null) os.write(stHeader, 0);
        os.write(iNumEx, 1);
        os.write(IncreaseMode, 2);
        if (vMarket != null) os.write(vMarket, 3);
        if (vType != null) os.write(vType, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stHeader = (HeaderInfo) is.read(cache_stHeader, 0, false);
        iNumEx = is.read(iNumEx, 1, false);
        IncreaseMode = is.read(IncreaseMode, 2, false);
        vMarket = is.read(cache_vMarket, 3, false);
        vType = is.read(cache_vType, 4, false);
    }
}
