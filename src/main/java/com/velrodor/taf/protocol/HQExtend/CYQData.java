package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQData extends JceStruct {
    static PriceVolume[] cache_vChip = new PriceVolume[]{new PriceVolume()};
    public float fAvgCost = 0.0F;
    public double fConcentrationRatio = 0.0;
    public float fEarningRatio = 0.0F;
    public double fSupportPrice = 0.0;
    public double fPressurePrice = 0.0;
    public PriceVolume[] vChip = null;

    public CYQData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fAvgCost, 0);
        os.write(fConcentrationRatio, 1);
        os.write(fEarningRatio, 2);
        os.write(fSupportPrice, 3);
        os.write(fPressurePrice, 4);
        if (vChip != null) os.write(vChip, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fAvgCost = is.read(fAvgCost, 0, false);
        fConcentrationRatio = is.read(fConcentrationRatio, 1, false);
        fEarningRatio = is.read(fEarningRatio, 2, false);
        fSupportPrice = is.read(fSupportPrice, 3, false);
        fPressurePrice = is.read(fPressurePrice, 4, false);
        vChip = (PriceVolume[]) is.read(cache_vChip, 5, false);
    }
}
