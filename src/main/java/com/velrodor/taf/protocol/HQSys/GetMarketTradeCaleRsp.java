package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class GetMarketTradeCaleRsp extends JceStruct {
    static Map<Short, TradeCale[]> cache_mapTradeCale = new HashMap<>();
    static { cache_mapTradeCale.put((short) 0, new TradeCale[]{new TradeCale()}); }
    public Map<Short, TradeCale[]> mapTradeCale = null;

    public GetMarketTradeCaleRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mapTradeCale != null) os.write(mapTradeCale, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mapTradeCale = (Map<Short, TradeCale[]>) is.read((Object) cache_mapTradeCale, 0, false);
    }
}
