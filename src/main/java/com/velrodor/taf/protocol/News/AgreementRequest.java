package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Asks for the agreements with the given ids. */
public final class AgreementRequest extends JceStruct {
    static int[] cache_ids = new int[1];
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    public int[] ids = null;
    public UserBaseInfo userInfo = null;

    public AgreementRequest() {
    }

    public AgreementRequest(int[] ids, UserBaseInfo userInfo) {
        this.ids = ids;
        this.userInfo = userInfo;
    }

    @Override
    public void readFrom(JceInputStream is) {
        ids = (int[]) is.read(cache_ids, 0, false);
        userInfo = (UserBaseInfo) is.read(cache_userInfo, 1, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (ids != null) os.write(ids, 0);
        if (userInfo != null) os.write(userInfo, 1);
        os.endWrite();
    }
}
