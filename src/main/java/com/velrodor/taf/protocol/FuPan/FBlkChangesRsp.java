package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkChangesRsp extends JceStruct {
    static com.velrodor.taf.protocol.IC.SBlockChange[] cache_vecData = new com.velrodor.taf.protocol.IC.SBlockChange[]{new com.velrodor.taf.protocol.IC.SBlockChange()};
    public com.velrodor.taf.protocol.IC.SBlockChange[] vecData = null;

    public FBlkChangesRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecData != null) os.write(vecData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecData = (com.velrodor.taf.protocol.IC.SBlockChange[]) is.read(cache_vecData, 0, false);
    }
}
