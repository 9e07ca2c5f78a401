package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** The recommended blocks placed in a news list. */
public final class NewsRecomAssemblyData extends JceStruct {
    static NewsRecomTgLive[] cache_vTgLive = new NewsRecomTgLive[] {new NewsRecomTgLive()};
    static NewsContentColumn[] cache_vContentColumn = new NewsContentColumn[] {new NewsContentColumn()};
    static NewsVedioInfo[] cache_vVedioInfo = new NewsVedioInfo[] {new NewsVedioInfo()};
    static DynamicData cache_dynamicData = new DynamicData();
    public NewsRecomTgLive[] vTgLive = null;
    public NewsContentColumn[] vContentColumn = null;
    public NewsVedioInfo[] vVedioInfo = null;
    public DynamicData dynamicData = null;

    public NewsRecomAssemblyData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        vTgLive = (NewsRecomTgLive[]) is.read(cache_vTgLive, 0, false);
        vContentColumn = (NewsContentColumn[]) is.read(cache_vContentColumn, 1, false);
        vVedioInfo = (NewsVedioInfo[]) is.read(cache_vVedioInfo, 2, false);
        dynamicData = (DynamicData) is.read(cache_dynamicData, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (vTgLive != null) os.write(vTgLive, 0);
        if (vContentColumn != null) os.write(vContentColumn, 1);
        if (vVedioInfo != null) os.write(vVedioInfo, 2);
        if (dynamicData != null) os.write(dynamicData, 3);
        os.endWrite();
    }
}
