package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SHotMoneyInfo extends JceStruct {
    public int iUpStopType = 0;
    public int iLastDownStopTime = 0;
    public int iLastUpStopTime = 0;
    public int iTradeDate = 0;
    public int iFirstUpStopTime = 0;
    public int iShutUpStopNum = 0;
    public String strStopReason = "";

    public SHotMoneyInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iUpStopType, 0);
        os.write(iLastDownStopTime, 1);
        os.write(iLastUpStopTime, 2);
        os.write(iTradeDate, 3);
        os.write(iFirstUpStopTime, 4);
        os.write(iShutUpStopNum, 5);
        if (strStopReason != null) os.write(strStopReason, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iUpStopType = is.read(iUpStopType, 0, false);
        iLastDownStopTime = is.read(iLastDownStopTime, 1, false);
        iLastUpStopTime = is.read(iLastUpStopTime, 2, false);
        iTradeDate = is.read(iTradeDate, 3, false);
        iFirstUpStopTime = is.read(iFirstUpStopTime, 4, false);
        iShutUpStopNum = is.read(iShutUpStopNum, 5, false);
        strStopReason = is.readString(6, false);
    }
}
