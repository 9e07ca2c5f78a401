package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class SGetIndexStockListRsp extends JceStruct {
    static Map<Integer, SIndexNew> cache_mData = new HashMap<>();
    static { cache_mData.put(0, new SIndexNew()); }
    public Map<Integer, SIndexNew> mData = null;

    public SGetIndexStockListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mData != null) os.write(mData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mData = (Map<Integer, SIndexNew>) is.read((Object) cache_mData, 0, false);
    }
}
