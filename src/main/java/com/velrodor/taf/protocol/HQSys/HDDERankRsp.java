package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDDERankRsp extends JceStruct {
    static HDDERank[] cache_vDDERank = new HDDERank[]{new HDDERank()};
    public HDDERank[] vDDERank = null;

    public HDDERankRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vDDERank != null) os.write(vDDERank, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vDDERank = (HDDERank[]) is.read(cache_vDDERank, 0, false);
    }
}
