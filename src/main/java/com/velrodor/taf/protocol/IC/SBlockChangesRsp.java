package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SBlockChangesRsp extends JceStruct {
    static SBlockChange[] cache_vecData = new SBlockChange[]{new SBlockChange()};
    public SBlockChange[] vecData = null;

    public SBlockChangesRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecData != null) os.write(vecData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecData = (SBlockChange[]) is.read(cache_vecData, 0, false);
    }
}
