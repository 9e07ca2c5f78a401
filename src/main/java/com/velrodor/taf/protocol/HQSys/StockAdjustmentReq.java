package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockAdjustmentReq extends JceStruct {
    static ClientInfo cache_stClientInfo = new ClientInfo();
    public ClientInfo stClientInfo = null;
    public int iFormulaId = 0;
    public short shtPeriod = (short) 0;
    public int uiStartPos = 0;
    public int uiWantNum = 0;

    public StockAdjustmentReq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (stClientInfo != null) os.write(stClientInfo, 0);
        os.write(iFormulaId, 1);
        os.write(shtPeriod, 2);
        os.write(uiStartPos, 3);
        os.write(uiWantNum, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        stClientInfo = (ClientInfo) is.read(cache_stClientInfo, 0, false);
        iFormulaId = is.read(iFormulaId, 1, false);
        shtPeriod = is.read(shtPeriod, 2, false);
        uiStartPos = is.read(uiStartPos, 3, false);
        uiWantNum = is.read(uiWantNum, 4, false);
    }
}
