package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HCommInfoRsp extends JceStruct {
    static Map<String, Map<String, String>> cache_mapCommInfo = new HashMap<>();
    static {
        Map<String, String> m = new HashMap<>();
        m.put("", "");
        cache_mapCommInfo.put("", m);
    }
    public Map<String, Map<String, String>> mapCommInfo = null;

    public HCommInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mapCommInfo != null) os.write(mapCommInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mapCommInfo = (Map<String, Map<String, String>>) is.read((Object) cache_mapCommInfo, 0, false);
    }
}
