package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HServerInfoRsp extends JceStruct {
    public int iMaxConnNum = 0;
    public int iConnNum = 0;

    public HServerInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iMaxConnNum, 0);
        os.write(iConnNum, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iMaxConnNum = is.read(iMaxConnNum, 0, false);
        iConnNum = is.read(iConnNum, 1, false);
    }
}
