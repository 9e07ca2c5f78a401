package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class HHisMinBatchRsp extends JceStruct {
    static Map<Integer, HRTMinData[]> cache_mMinData = new HashMap<>();
    static { cache_mMinData.put(0, new HRTMinData[]{new HRTMinData()}); }
    static Map<Integer, Double> cache_mClose = new HashMap<>();
    static { cache_mClose.put(0, 0.0); }
    public Map<Integer, HRTMinData[]> mMinData = null;
    public Map<Integer, Double> mClose = null;

    public HHisMinBatchRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (mMinData != null) os.write(mMinData, 0);
        if (mClose != null) os.write(mClose, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mMinData = (Map<Integer, HRTMinData[]>) is.read((Object) cache_mMinData, 0, false);
        mClose = (Map<Integer, Double>) is.read((Object) cache_mClose, 1, false);
    }
}
