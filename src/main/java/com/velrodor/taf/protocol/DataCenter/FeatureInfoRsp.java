package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FeatureInfoRsp extends JceStruct {
    static Feature cache_feature = new Feature();
    public int iRet = 0;
    public Feature feature = null;

    public FeatureInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iRet, 0);
        if (feature != null) os.write(feature, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        feature = (Feature) is.read(cache_feature, 1, false);
    }
}
