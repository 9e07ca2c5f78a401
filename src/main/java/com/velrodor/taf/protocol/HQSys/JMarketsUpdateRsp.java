package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class JMarketsUpdateRsp extends JceStruct {
    static Map<Short, JMarketUpdate> cache_vMarketsUpdate = new HashMap<>();
    static { cache_vMarketsUpdate.put((short) 0, new JMarketUpdate()); }
    public Map<Short, JMarketUpdate> vMarketsUpdate = null;
    public long lVersion = 0L;
    public boolean bRemain = false;

    public JMarketsUpdateRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vMarketsUpdate != null) os.write(vMarketsUpdate, 0);
        os.write(lVersion, 1);
        os.write(bRemain, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vMarketsUpdate = (Map<Short, JMarketUpdate>) is.read((Object) cache_vMarketsUpdate, 0, false);
        lVersion = is.read(lVersion, 1, false);
        bRemain = is.read(bRemain, 2, false);
    }
}
