package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionHq extends JceStruct {
    public float fInstrinsicValue = 0.0F;
    public float fPremiumRatio = 0.0F;
    public float fImpliedVolatility = 0.0F;
    public float fLeverageRatio = 0.0F;

    public HOptionHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fInstrinsicValue, 0);
        os.write(fPremiumRatio, 1);
        os.write(fImpliedVolatility, 2);
        os.write(fLeverageRatio, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fInstrinsicValue = is.read(fInstrinsicValue, 0, false);
        fPremiumRatio = is.read(fPremiumRatio, 1, false);
        fImpliedVolatility = is.read(fImpliedVolatility, 2, false);
        fLeverageRatio = is.read(fLeverageRatio, 3, false);
    }
}
