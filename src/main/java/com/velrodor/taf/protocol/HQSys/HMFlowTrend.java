package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowTrend extends JceStruct {
    public float fMainMoneyInflow = 0.0F;
    public float fMainMoneyRatio = 0.0F;
    public double fRetailMoneyInflow = 0.0;
    public double fRetailMoneyRatio = 0.0;
    public double fSuperLargeInflow = 0.0;
    public double fSuperLargeRatio = 0.0;
    public double fLargeInflow = 0.0;
    public double fLargeRatio = 0.0;
    public double fMiddleInflow = 0.0;
    public double fMiddleRatio = 0.0;
    public double fSmallInflow = 0.0;
    public double fSmallRatio = 0.0;

    public HMFlowTrend() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fMainMoneyInflow, 0);
        os.write(fMainMoneyRatio, 1);
        os.write(fRetailMoneyInflow, 2);
        os.write(fRetailMoneyRatio, 3);
        os.write(fSuperLargeInflow, 4);
        os.write(fSuperLargeRatio, 5);
        os.write(fLargeInflow, 6);
        os.write(fLargeRatio, 7);
        os.write(fMiddleInflow, 8);
        os.write(fMiddleRatio, 9);
        os.write(fSmallInflow, 10);
        os.write(fSmallRatio, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fMainMoneyInflow = is.read(fMainMoneyInflow, 0, false);
        fMainMoneyRatio = is.read(fMainMoneyRatio, 1, false);
        fRetailMoneyInflow = is.read(fRetailMoneyInflow, 2, false);
        fRetailMoneyRatio = is.read(fRetailMoneyRatio, 3, false);
        fSuperLargeInflow = is.read(fSuperLargeInflow, 4, false);
        fSuperLargeRatio = is.read(fSuperLargeRatio, 5, false);
        fLargeInflow = is.read(fLargeInflow, 6, false);
        fLargeRatio = is.read(fLargeRatio, 7, false);
        fMiddleInflow = is.read(fMiddleInflow, 8, false);
        fMiddleRatio = is.read(fMiddleRatio, 9, false);
        fSmallInflow = is.read(fSmallInflow, 10, false);
        fSmallRatio = is.read(fSmallRatio, 11, false);
    }
}
