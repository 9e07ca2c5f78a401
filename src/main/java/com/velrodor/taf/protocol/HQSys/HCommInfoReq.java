package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCommInfoReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public String sKey = "";
    public HeaderInfo stHeader = null;

    public HCommInfoReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sKey != null) os.write(sKey, 0);
        if (stHeader != null) os.write(stHeader, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sKey = is.readString(0, false);
        stHeader = (HeaderInfo) is.read(cache_stHeader, 1, false);
    }
}
