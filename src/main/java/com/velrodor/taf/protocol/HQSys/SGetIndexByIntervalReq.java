package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByIntervalReq extends JceStruct {
    static ClientInfo cache_stClientInfo = new ClientInfo();
    public ClientInfo stClientInfo = null;
    public short shtMarket = (short) 0;
    public String sCode = "";
    public int uiStartNum = 0;
    public int ushtNum = 0;
    public int eType = 0;
    public short shtTQ = (short) 0;
    public int ePeriod = 0;

    public SGetIndexByIntervalReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stClientInfo != null) os.write(stClientInfo, 0);
        os.write(shtMarket, 1);
        if (sCode != null) os.write(sCode, 2);
        os.write(uiStartNum, 3);
        os.write(ushtNum, 4);
        os.write(eType, 5);
        os.write(shtTQ, 6);
        os.write(ePeriod, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stClientInfo = (ClientInfo) is.read(cache_stClientInfo, 0, false);
        shtMarket = is.read(shtMarket, 1, false);
        sCode = is.readString(2, false);
        uiStartNum = is.read(uiStartNum, 3, false);
        ushtNum = is.read(ushtNum, 4, false);
        eType = is.read(eType, 5, false);
        shtTQ = is.read(shtTQ, 6, false);
        ePeriod = is.read(ePeriod, 7, false);
    }
}
