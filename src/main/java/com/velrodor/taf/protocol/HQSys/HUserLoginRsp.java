package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserLoginRsp extends JceStruct {
    public int eStatus = 0;

    public HUserLoginRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(eStatus, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        eStatus = is.read(eStatus, 0, false);
    }
}
