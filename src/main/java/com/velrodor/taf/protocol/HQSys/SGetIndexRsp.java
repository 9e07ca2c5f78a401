package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexRsp extends JceStruct {
    static SIndexDataNew[] cache_vData = new SIndexDataNew[]{new SIndexDataNew()};
    public SIndexDataNew[] vData = null;

    public SGetIndexRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vData != null) os.write(vData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vData = (SIndexDataNew[]) is.read(cache_vData, 0, false);
    }
}
