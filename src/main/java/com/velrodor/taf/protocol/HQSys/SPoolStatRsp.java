package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class SPoolStatRsp extends JceStruct {
    static Map<Integer, Map<String, Float>> cache_mData = new HashMap<>();
    static {
        Map<String, Float> m = new HashMap<>();
        m.put("", 0.0F);
        cache_mData.put(0, m);
    }
    public Map<Integer, Map<String, Float>> mData = null;

    public SPoolStatRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mData != null) os.write(mData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mData = (Map<Integer, Map<String, Float>>) is.read((Object) cache_mData, 0, false);
    }
}
