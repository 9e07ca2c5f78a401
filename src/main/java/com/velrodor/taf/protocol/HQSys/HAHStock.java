package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAHStock extends JceStruct {
    static HAHItem cache_stAItem = new HAHItem();
    static HAHItem cache_stHItem = new HAHItem();
    public float fPremiumRate = 0.0F;
    public HAHItem stAItem = null;
    public HAHItem stHItem = null;

    public HAHStock() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fPremiumRate, 0);
        if (stAItem != null) os.write(stAItem, 1);
        if (stHItem != null) os.write(stHItem, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fPremiumRate = is.read(fPremiumRate, 0, false);
        stAItem = (HAHItem) is.read(cache_stAItem, 1, false);
        stHItem = (HAHItem) is.read(cache_stHItem, 2, false);
    }
}
