package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class SShortLineData extends JceStruct {
    static Map<String, String> cache_mField = new HashMap<>();
    static { cache_mField.put("", ""); }
    public short shtMarket = (short) 0;
    public String sCode = "";
    public String sName = "";
    public Map<String, String> mField = null;

    public SShortLineData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        if (mField != null) os.write(mField, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        mField = (Map<String, String>) is.read((Object) cache_mField, 3, false);
    }
}
