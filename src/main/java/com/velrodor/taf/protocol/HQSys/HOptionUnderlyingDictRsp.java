package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HOptionUnderlyingDictRsp extends JceStruct {
    static Map<Integer, HOptionUnderlyingDictInfo[]> cache_mapDict = new HashMap<>();
    static { cache_mapDict.put(0, new HOptionUnderlyingDictInfo[]{new HOptionUnderlyingDictInfo()}); }
    public Map<Integer, HOptionUnderlyingDictInfo[]> mapDict = null;

    public HOptionUnderlyingDictRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mapDict != null) os.write(mapDict, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mapDict = (Map<Integer, HOptionUnderlyingDictInfo[]>) is.read((Object) cache_mapDict, 0, false);
    }
}
