package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockQhHq extends JceStruct {
    public double dSettlementPrice = 0.0;
    public double dPreSettlementPrice = 0.0;
    public double dOpenInterest = 0.0;
    public double dDayIncrease = 0.0;

    public HStockQhHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(dSettlementPrice, 0);
        os.write(dPreSettlementPrice, 1);
        os.write(dOpenInterest, 2);
        os.write(dDayIncrease, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        dSettlementPrice = is.read(dSettlementPrice, 0, false);
        dPreSettlementPrice = is.read(dPreSettlementPrice, 1, false);
        dOpenInterest = is.read(dOpenInterest, 2, false);
        dDayIncrease = is.read(dDayIncrease, 3, false);
    }
}
