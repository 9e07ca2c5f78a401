package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTradeTime extends JceStruct {
    public int iTradeDate = 0;
    public int iBegTime = 0;
    public int iEndTime = 0;
    public int iFlag = 0;

    public HTradeTime() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iTradeDate, 0);
        os.write(iBegTime, 1);
        os.write(iEndTime, 2);
        os.write(iFlag, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iTradeDate = is.read(iTradeDate, 0, false);
        iBegTime = is.read(iBegTime, 1, false);
        iEndTime = is.read(iEndTime, 2, false);
        iFlag = is.read(iFlag, 3, false);
    }
}
