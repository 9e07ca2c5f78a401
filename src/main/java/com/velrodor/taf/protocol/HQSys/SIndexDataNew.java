package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class SIndexDataNew extends JceStruct {
    static Map<String, Double> cache_mField = new HashMap<>();
    static { cache_mField.put("", 0.0); }
    static Map<String, String> cache_mTagField = new HashMap<>();
    static { cache_mTagField.put("", ""); }
    public short shtMarket = (short) 0;
    public String sCode = "";
    public String sName = "";
    public Map<String, Double> mField = null;
    public int iDate = 0;
    public int iTime = 0;
    public Map<String, String> mTagField = null;

    public SIndexDataNew() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        if (mField != null) os.write(mField, 3);
        os.write(iDate, 4);
        os.write(iTime, 5);
        if (mTagField != null) os.write(mTagField, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        mField = (Map<String, Double>) is.read((Object) cache_mField, 3, false);
        iDate = is.read(iDate, 4, false);
        iTime = is.read(iTime, 5, false);
        mTagField = (Map<String, String>) is.read((Object) cache_mTagField, 6, false);
    }
}
