package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQDataSimple extends JceStruct {
    static PriceVolume[] cache_vChip = new PriceVolume[]{new PriceVolume()};
    public PriceVolume[] vChip = null;

    public CYQDataSimple() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vChip != null) os.write(vChip, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vChip = (PriceVolume[]) is.read(cache_vChip, 0, false);
    }
}
