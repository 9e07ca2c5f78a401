package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NoticeInfoRsp extends JceStruct {
    static Notice[] cache_vNoticeList = new Notice[]{new Notice()};
    public int iRet = 0;
    public Notice[] vNoticeList = null;

    public NoticeInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iRet, 0);
        if (vNoticeList != null) os.write(vNoticeList, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iRet = is.read(iRet, 0, false);
        vNoticeList = (Notice[]) is.read(cache_vNoticeList, 1, false);
    }
}
