package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The dynamic feed: total count and the latest events. */
public final class DynamicData extends JceStruct {
    static OneDynamicData[] cache_vDynamicData = new OneDynamicData[] {new OneDynamicData()};
    public int dataCount = 0;
    public OneDynamicData[] vDynamicData = null;

    public DynamicData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        dataCount = is.read(dataCount, 0, false);
        vDynamicData = (OneDynamicData[]) is.read(cache_vDynamicData, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(dataCount, 0);
        if (vDynamicData != null) os.write(vDynamicData, 1);
        os.endWrite();
    }
}
