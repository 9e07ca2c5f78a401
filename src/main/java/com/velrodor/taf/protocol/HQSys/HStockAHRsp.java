package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockAHRsp extends JceStruct {
    static HAHItem cache_stItem = new HAHItem();
    public HAHItem stItem = null;
    public float fPremiumRate = 0.0F;

    public HStockAHRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stItem != null) os.write(stItem, 0);
        os.write(fPremiumRate, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stItem = (HAHItem) is.read(cache_stItem, 0, false);
        fPremiumRate = is.read(fPremiumRate, 1, false);
    }
}
