package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTypeStatusData extends JceStruct {
    public int eType = 0;
    public int iStatus = 0;

    public HTypeStatusData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(eType, 0);
        os.write(iStatus, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        eType = is.read(eType, 0, false);
        iStatus = is.read(iStatus, 1, false);
    }
}
