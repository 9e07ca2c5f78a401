package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NoticeInfoReq extends JceStruct {
    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    public int iType = 0;
    public int iPublishType = 0;

    public NoticeInfoReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sUid != null) os.write(sUid, 0);
        if (sGuid != null) os.write(sGuid, 1);
        if (sXua != null) os.write(sXua, 2);
        os.write(iType, 3);
        os.write(iPublishType, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sUid = is.readString(0, false);
        sGuid = is.readString(1, false);
        sXua = is.readString(2, false);
        iType = is.read(iType, 3, false);
        iPublishType = is.read(iPublishType, 4, false);
    }
}
