package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** Registers stock notifications for a user. */
public final class NotifyOpReq extends JceStruct {
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static NotifyInfo[] cache_notifyInfos = new NotifyInfo[] {new NotifyInfo()};
    public int notifyType = 0;
    public int notifyChannel = 0;
    public UserBaseInfo userInfo = null;
    public NotifyInfo[] notifyInfos = null;

    public NotifyOpReq() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        notifyType = is.read(notifyType, 0, false);
        notifyChannel = is.read(notifyChannel, 1, false);
        userInfo = (UserBaseInfo) is.read(cache_userInfo, 2, false);
        notifyInfos = (NotifyInfo[]) is.read(cache_notifyInfos, 3, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        os.write(notifyType, 0);
        os.write(notifyChannel, 1);
        if (userInfo != null) os.write(userInfo, 2);
        if (notifyInfos != null) os.write(notifyInfos, 3);
        os.endWrite();
    }
}
