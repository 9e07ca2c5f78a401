package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class FactorInfo extends JceStruct {
    static byte[] cache_vJceBuf = new byte[]{(byte) 0};
    static Map<Integer, FactorInfo> cache_mapFactorDay = new HashMap<>();
    static { cache_mapFactorDay.put(0, new FactorInfo()); }
    public byte[] vJceBuf = null;
    public String strUrl = "";
    public Map<Integer, FactorInfo> mapFactorDay = null;

    public FactorInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vJceBuf != null) os.write(vJceBuf, 0);
        if (strUrl != null) os.write(strUrl, 1);
        if (mapFactorDay != null) os.write(mapFactorDay, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vJceBuf = is.read(cache_vJceBuf, 0, false);
        strUrl = is.readString(1, false);
        mapFactorDay = (Map<Integer, FactorInfo>) is.read((Object) cache_mapFactorDay, 2, false);
    }
}
