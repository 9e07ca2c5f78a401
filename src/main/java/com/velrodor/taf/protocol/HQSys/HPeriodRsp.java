package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HPeriodRsp extends JceStruct {
    static Map<Short, HTradePeriodTime> cache_vTime = new HashMap<>();
    static { cache_vTime.put((short) 0, new HTradePeriodTime()); }
    public Map<Short, HTradePeriodTime> vTime = null;

    public HPeriodRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vTime != null) os.write(vTime, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vTime = (Map<Short, HTradePeriodTime>) is.read((Object) cache_vTime, 0, false);
    }
}
