package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class StockInfo extends JceStruct {
    static Map<Integer, String> cache_stTag = new HashMap<>();
    static { cache_stTag.put(0, ""); }
    public String sStockCode = "";
    public int iMarket = 0;
    public Map<Integer, String> stTag = null;
    public String sRelaDesc = "";
    public short shtMarket = (short) 0;

    public StockInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sStockCode != null) os.write(sStockCode, 0);
        os.write(iMarket, 1);
        if (stTag != null) os.write(stTag, 2);
        if (sRelaDesc != null) os.write(sRelaDesc, 3);
        os.write(shtMarket, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sStockCode = is.readString(0, false);
        iMarket = is.read(iMarket, 1, false);
        stTag = (Map<Integer, String>) is.read((Object) cache_stTag, 2, false);
        sRelaDesc = is.readString(3, false);
        shtMarket = is.read(shtMarket, 4, false);
    }
}
