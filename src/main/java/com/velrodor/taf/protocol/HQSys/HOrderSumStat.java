package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderSumStat extends JceStruct {
    static HPriceVol cache_support = new HPriceVol();
    static HPriceVol cache_obstruction = new HPriceVol();
    public HPriceVol support = null;
    public HPriceVol obstruction = null;

    public HOrderSumStat() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (support != null) os.write(support, 0);
        if (obstruction != null) os.write(obstruction, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        support = (HPriceVol) is.read(cache_support, 0, false);
        obstruction = (HPriceVol) is.read(cache_obstruction, 1, false);
    }
}
