package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HIndexServerAddrRsp extends JceStruct {
    static Map<Integer, HIndexServerConfig[]> cache_mapSvr = new HashMap<>();
    static { cache_mapSvr.put(0, new HIndexServerConfig[]{new HIndexServerConfig()}); }
    public Map<Integer, HIndexServerConfig[]> mapSvr = null;

    public HIndexServerAddrRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mapSvr != null) os.write(mapSvr, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mapSvr = (Map<Integer, HIndexServerConfig[]>) is.read((Object) cache_mapSvr, 0, false);
    }
}
