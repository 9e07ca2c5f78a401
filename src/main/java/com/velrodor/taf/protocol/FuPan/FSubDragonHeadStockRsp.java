package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FSubDragonHeadStockRsp extends JceStruct {
    static FSubjectInfo[] cache_vecSubject = new FSubjectInfo[]{new FSubjectInfo()};
    public FSubjectInfo[] vecSubject = null;

    public FSubDragonHeadStockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecSubject != null) os.write(vecSubject, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecSubject = (FSubjectInfo[]) is.read(cache_vecSubject, 0, false);
    }
}
