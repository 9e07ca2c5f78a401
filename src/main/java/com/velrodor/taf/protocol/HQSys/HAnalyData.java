package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAnalyData extends JceStruct {
    static HDateTime cache_sttDateTime = new HDateTime();
    public float fOpen = 0.0F;
    public float fHigh = 0.0F;
    public float fLow = 0.0F;
    public float fClose = 0.0F;
    public float fAmount = 0.0F;
    public long lVolume = 0L;
    public double dSettlementPrice = 0.0;
    public int uiAtpVolume = 0;
    public double dAtpAmount = 0.0;
    public long uiAtpTradeNum = 0L;
    public HDateTime sttDateTime = null;
    public float fZhenfu = 0.0F;
    public float fTurnoverRate = 0.0F;

    public HAnalyData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fOpen, 0);
        os.write(fHigh, 1);
        os.write(fLow, 2);
        os.write(fClose, 3);
        os.write(fAmount, 4);
        os.write(lVolume, 5);
        os.write(dSettlementPrice, 6);
        os.write(uiAtpVolume, 7);
        os.write(dAtpAmount, 8);
        os.write(uiAtpTradeNum, 9);
        if (sttDateTime != null) os.write(sttDateTime, 10);
        os.write(fZhenfu, 11);
        os.write(fTurnoverRate, 12);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fOpen = is.read(fOpen, 0, false);
        fHigh = is.read(fHigh, 1, false);
        fLow = is.read(fLow, 2, false);
        fClose = is.read(fClose, 3, false);
        fAmount = is.read(fAmount, 4, false);
        lVolume = is.read(lVolume, 5, false);
        dSettlementPrice = is.read(dSettlementPrice, 6, false);
        uiAtpVolume = is.read(uiAtpVolume, 7, false);
        dAtpAmount = is.read(dAtpAmount, 8, false);
        uiAtpTradeNum = is.read(uiAtpTradeNum, 9, false);
        sttDateTime = (HDateTime) is.read(cache_sttDateTime, 10, false);
        fZhenfu = is.read(fZhenfu, 11, false);
        fTurnoverRate = is.read(fTurnoverRate, 12, false);
    }
}
