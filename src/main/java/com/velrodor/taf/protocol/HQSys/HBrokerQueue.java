package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HBrokerQueue extends JceStruct {
    static Map<Integer, HBrokerData[]> cache_buySide = new HashMap<>();
    static { cache_buySide.put(0, new HBrokerData[]{new HBrokerData()}); }
    static Map<Integer, HBrokerData[]> cache_sellSide = new HashMap<>();
    static { cache_sellSide.put(0, new HBrokerData[]{new HBrokerData()}); }
    public short shtSetcode = (short) 0;
    public String sCode = "";
    public Map<Integer, HBrokerData[]> buySide = null;
    public Map<Integer, HBrokerData[]> sellSide = null;

    public HBrokerQueue() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtSetcode, 0);
        if (sCode != null) os.write(sCode, 1);
        if (buySide != null) os.write(buySide, 2);
        if (sellSide != null) os.write(sellSide, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtSetcode = is.read(shtSetcode, 0, false);
        sCode = is.readString(1, false);
        buySide = (Map<Integer, HBrokerData[]>) is.read((Object) cache_buySide, 2, false);
        sellSide = (Map<Integer, HBrokerData[]>) is.read((Object) cache_sellSide, 3, false);
    }
}
