package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Who asks and which news. */
public final class ListReqBaseInfo extends JceStruct {
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static String[] cache_newsIds = new String[] {""};
    public UserBaseInfo userInfo = null;
    public String[] newsIds = null;

    public ListReqBaseInfo() {
    }

    public ListReqBaseInfo(UserBaseInfo userInfo, String[] newsIds) {
        this.userInfo = userInfo;
        this.newsIds = newsIds;
    }

    @Override
    public void readFrom(JceInputStream is) {
        userInfo = (UserBaseInfo) is.read(cache_userInfo, 0, false);
        newsIds = (String[]) is.read(cache_newsIds, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (userInfo != null) os.write(userInfo, 0);
        if (newsIds != null) os.write(newsIds, 1);
        os.endWrite();
    }
}
