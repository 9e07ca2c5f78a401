package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/** A stock of a stock-pool item with why and when it was chosen. */
public final class NewsSIndexDataNew extends JceStruct {
    public String sCode = "";
    public String sStockName = "";
    public double dChangeRate = 0.0;
    public short shtMarket = (short) 0;
    public String sSignalLastTime = "";
    public String sChoseReason = "";
    public String sChoseTime = "";
    public int iLimitUpType = 0;
    public String sUrl = "";

    public NewsSIndexDataNew() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        sCode = is.readString(0, false);
        sStockName = is.readString(1, false);
        dChangeRate = is.read(dChangeRate, 2, false);
        shtMarket = is.read(shtMarket, 3, false);
        sSignalLastTime = is.readString(4, false);
        sChoseReason = is.readString(5, false);
        sChoseTime = is.readString(6, false);
        iLimitUpType = is.read(iLimitUpType, 7, false);
        sUrl = is.readString(8, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(_jce_double_precision_);
        if (sCode != null) os.write(sCode, 0);
        if (sStockName != null) os.write(sStockName, 1);
        os.write(dChangeRate, 2);
        os.write(shtMarket, 3);
        if (sSignalLastTime != null) os.write(sSignalLastTime, 4);
        if (sChoseReason != null) os.write(sChoseReason, 5);
        if (sChoseTime != null) os.write(sChoseTime, 6);
        os.write(iLimitUpType, 7);
        if (sUrl != null) os.write(sUrl, 8);
        os.endWrite();
    }
}
