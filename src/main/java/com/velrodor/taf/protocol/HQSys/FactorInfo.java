package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FactorInfo extends JceStruct {
    static Object[] cache_vJceBuf = new Object[]{new Object()};
    public Object[] vJceBuf = null;
    public String strUrl = "";

    public FactorInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vJceBuf != null) os.write(vJceBuf, 0);
        if (strUrl != null) os.write(strUrl, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vJceBuf = (Object[]) is.read(cache_vJceBuf, 0, false);
        strUrl = is.readString(1, false);
    }
}
