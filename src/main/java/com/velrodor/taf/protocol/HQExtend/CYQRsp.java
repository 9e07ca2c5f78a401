package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQRsp extends JceStruct {
    static CYQDataByDate[] cache_vData = new CYQDataByDate[]{new CYQDataByDate()};
    public CYQDataByDate[] vData = null;

    public CYQRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vData != null) os.write(vData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vData = (CYQDataByDate[]) is.read(cache_vData, 0, false);
    }
}
