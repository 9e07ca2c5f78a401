package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FSubDragonHeadStockRsp extends JceStruct {
    static Object[] cache_vecSubject = new Object[]{new Object()};
    public Object[] vecSubject = null;

    public FSubDragonHeadStockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecSubject != null) os.write(vecSubject, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecSubject = (Object[]) is.read(cache_vecSubject, 0, false);
    }
}
