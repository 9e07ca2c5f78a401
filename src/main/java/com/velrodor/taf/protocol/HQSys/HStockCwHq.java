package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockCwHq extends JceStruct {
    public double dMGJZC = 0.0;
    public double dJZCSYL = 0.0;
    public double dYSZZL3Y = 0.0;
    public double dJLSZZL3Y = 0.0;

    public HStockCwHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(dMGJZC, 0);
        os.write(dJZCSYL, 1);
        os.write(dYSZZL3Y, 2);
        os.write(dJLSZZL3Y, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        dMGJZC = is.read(dMGJZC, 0, false);
        dJZCSYL = is.read(dJZCSYL, 1, false);
        dYSZZL3Y = is.read(dYSZZL3Y, 2, false);
        dJLSZZL3Y = is.read(dJLSZZL3Y, 3, false);
    }
}
