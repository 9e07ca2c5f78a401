package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PriceVolume extends JceStruct {
    public float fPrice = 0.0F;
    public float fVolume = 0.0F;

    public PriceVolume() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fPrice, 0);
        os.write(fVolume, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fPrice = is.read(fPrice, 0, false);
        fVolume = is.read(fVolume, 1, false);
    }
}
