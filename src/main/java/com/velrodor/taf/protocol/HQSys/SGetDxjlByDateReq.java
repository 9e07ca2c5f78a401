package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetDxjlByDateReq extends JceStruct {
    static ClientInfo cache_stClientInfo = new ClientInfo();
    public ClientInfo stClientInfo = null;
    public int eType = 0;

    public SGetDxjlByDateReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stClientInfo != null) os.write(stClientInfo, 0);
        os.write(eType, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stClientInfo = (ClientInfo) is.read(cache_stClientInfo, 0, false);
        eType = is.read(eType, 1, false);
    }
}
