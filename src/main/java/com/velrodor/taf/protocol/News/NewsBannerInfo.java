package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A banner: a news item with one picture. */
public final class NewsBannerInfo extends JceStruct {
    static NewsBaseInfo cache_baseInfo = new NewsBaseInfo();
    public NewsBaseInfo baseInfo = null;
    public String picturePath = "";

    public NewsBannerInfo() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        baseInfo = (NewsBaseInfo) is.read(cache_baseInfo, 0, false);
        picturePath = is.readString(1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (baseInfo != null) os.write(baseInfo, 0);
        if (picturePath != null) os.write(picturePath, 1);
        os.endWrite();
    }
}
