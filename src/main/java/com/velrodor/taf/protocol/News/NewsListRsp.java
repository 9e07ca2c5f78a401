package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** News items (and banners) of a list. */
public final class NewsListRsp extends JceStruct {
    static NewsListInfo[] cache_vList = new NewsListInfo[] {new NewsListInfo()};
    static NewsBannerInfo[] cache_vBannerList = new NewsBannerInfo[] {new NewsBannerInfo()};
    public int ret = 0;
    public NewsListInfo[] vList = null;
    public NewsBannerInfo[] vBannerList = null;
    public String bannerVersion = "";

    public NewsListRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        ret = is.read(ret, 0, false);
        vList = (NewsListInfo[]) is.read(cache_vList, 1, false);
        vBannerList = (NewsBannerInfo[]) is.read(cache_vBannerList, 2, false);
        bannerVersion = is.readString(3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(ret, 0);
        if (vList != null) os.write(vList, 1);
        if (vBannerList != null) os.write(vBannerList, 2);
        if (bannerVersion != null) os.write(bannerVersion, 3);
        os.endWrite();
    }
}
