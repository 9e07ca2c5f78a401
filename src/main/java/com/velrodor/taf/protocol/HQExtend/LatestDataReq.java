package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LatestDataReq extends JceStruct {
    public int eType = 0;
    public int iWantNum = 0;

    public LatestDataReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(eType, 0);
        os.write(iWantNum, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        eType = is.read(eType, 0, false);
        iWantNum = is.read(iWantNum, 1, false);
    }
}
