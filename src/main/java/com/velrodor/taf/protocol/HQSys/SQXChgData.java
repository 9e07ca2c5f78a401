package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SQXChgData extends JceStruct {
    public long lChanDate = 0L;
    public double dCashBt = 0.0;
    public double dBonusShr = 0.0;
    public double dCapShr = 0.0;
    public double dAllotPct = 0.0;
    public double dAllotPrice = 0.0;
    public double dIssPri = 0.0;
    public double dIssShareNum = 0.0;

    public SQXChgData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lChanDate, 0);
        os.write(dCashBt, 1);
        os.write(dBonusShr, 2);
        os.write(dCapShr, 3);
        os.write(dAllotPct, 4);
        os.write(dAllotPrice, 5);
        os.write(dIssPri, 6);
        os.write(dIssShareNum, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lChanDate = is.read(lChanDate, 0, false);
        dCashBt = is.read(dCashBt, 1, false);
        dBonusShr = is.read(dBonusShr, 2, false);
        dCapShr = is.read(dCapShr, 3, false);
        dAllotPct = is.read(dAllotPct, 4, false);
        dAllotPrice = is.read(dAllotPrice, 5, false);
        dIssPri = is.read(dIssPri, 6, false);
        dIssShareNum = is.read(dIssShareNum, 7, false);
    }
}
