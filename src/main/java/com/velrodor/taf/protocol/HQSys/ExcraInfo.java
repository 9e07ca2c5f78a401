package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ExcraInfo extends JceStruct {
    public int iDate = 0;
    public long lTradeAmount = 0L;
    public long lTradeNum = 0L;
    public int iTypeCode = 0;

    public ExcraInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iDate, 0);
        os.write(lTradeAmount, 1);
        os.write(lTradeNum, 2);
        os.write(iTypeCode, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iDate = is.read(iDate, 0, false);
        lTradeAmount = is.read(lTradeAmount, 1, false);
        lTradeNum = is.read(lTradeNum, 2, false);
        iTypeCode = is.read(iTypeCode, 3, false);
    }
}
