package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HVolPriceRsp extends JceStruct {
    static Map<Double, Long> cache_mVolPrice = new HashMap<>();
    static { cache_mVolPrice.put(0.0, 0L); }
    static HStatisticTransData cache_statisticTrans = new HStatisticTransData();
    public Map<Double, Long> mVolPrice = null;
    public HStatisticTransData statisticTrans = null;

    public HVolPriceRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mVolPrice != null) os.write(mVolPrice, 0);
        if (statisticTrans != null) os.write(statisticTrans, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mVolPrice = (Map<Double, Long>) is.read((Object) cache_mVolPrice, 0, false);
        statisticTrans = (HStatisticTransData) is.read(cache_statisticTrans, 1, false);
    }
}
