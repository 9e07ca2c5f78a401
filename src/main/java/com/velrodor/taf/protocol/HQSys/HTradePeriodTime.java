package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HTradePeriodTime extends JceStruct {
    static HTradeTime[] cache_vPeriod = new HTradeTime[]{new HTradeTime()};
    static Map<Short, HTradeTime[]> cache_mPeriod = new HashMap<>();
    static { cache_mPeriod.put((short) 0, new HTradeTime[]{new HTradeTime()}); }
    public HTradeTime[] vPeriod = null;
    public Map<Short, HTradeTime[]> mPeriod = null;

    public HTradePeriodTime() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vPeriod != null) os.write(vPeriod, 0);
        if (mPeriod != null) os.write(mPeriod, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vPeriod = (HTradeTime[]) is.read(cache_vPeriod, 0, false);
        mPeriod = (Map<Short, HTradeTime[]>) is.read((Object) cache_mPeriod, 1, false);
    }
}
