package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HStockFactorRsp extends JceStruct {
    static Map<Integer, FactorInfo> cache_mapFactor = new HashMap<>();
    static { cache_mapFactor.put(0, new FactorInfo()); }
    public Map<Integer, FactorInfo> mapFactor = null;

    public HStockFactorRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mapFactor != null) os.write(mapFactor, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mapFactor = (Map<Integer, FactorInfo>) is.read((Object) cache_mapFactor, 0, false);
    }
}
