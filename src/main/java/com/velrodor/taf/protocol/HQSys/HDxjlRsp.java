package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDxjlRsp extends JceStruct {
    static HDxjl[] cache_vDxjl = new HDxjl[]{new HDxjl()};
    public HDxjl[] vDxjl = null;

    public HDxjlRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vDxjl != null) os.write(vDxjl, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vDxjl = (HDxjl[]) is.read(cache_vDxjl, 0, false);
    }
}
