package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HeaderInfo extends JceStruct {
    static ClientInfo cache_stClientInfo = new ClientInfo();
    public ClientInfo stClientInfo = null;
    public short shtMarket = (short) 0;
    public int eCompress = 0;
    public boolean bCancelWithReqId = false;

    public HeaderInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stClientInfo != null) os.write(stClientInfo, 0);
        os.write(shtMarket, 1);
        os.write(eCompress, 2);
        os.write(bCancelWithReqId, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stClientInfo = (ClientInfo) is.read(cache_stClientInfo, 0, false);
        shtMarket = is.read(shtMarket, 1, false);
        eCompress = is.read(eCompress, 2, false);
        bCancelWithReqId = is.read(bCancelWithReqId, 3, false);
    }
}
