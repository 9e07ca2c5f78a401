package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HFutureNameListRsp extends JceStruct {
    static Map<Short, Map<Short, String>> cache_mListName = new HashMap<>();
    static {
        Map<Short, String> m = new HashMap<>();
        m.put((short) 0, "");
        cache_mListName.put((short) 0, m);
    }
    public Map<Short, Map<Short, String>> mListName = null;

    public HFutureNameListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mListName != null) os.write(mListName, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mListName = (Map<Short, Map<Short, String>>) is.read((Object) cache_mListName, 0, false);
    }
}
