package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBlockIndexHq extends JceStruct {
    public int iStockNum = 0;
    public int iUpNum = 0;
    public int iDownNum = 0;
    public int iEqualNum = 0;
    public int iZTNum = 0;
    public String sHeadMarket = "";
    public String sHeadCode = "";
    public String sHeadName = "";
    public float fHeadNow = 0.0F;
    public float fHeadClose = 0.0F;
    public int iUpNDay = 0;
    public double dCirculationMarketValue = 0.0;
    public double dTotalMarketValue = 0.0;

    public HBlockIndexHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iStockNum, 0);
        os.write(iUpNum, 1);
        os.write(iDownNum, 2);
        os.write(iEqualNum, 3);
        os.write(iZTNum, 4);
        if (sHeadMarket != null) os.write(sHeadMarket, 5);
        if (sHeadCode != null) os.write(sHeadCode, 6);
        if (sHeadName != null) os.write(sHeadName, 7);
        os.write(fHeadNow, 8);
        os.write(fHeadClose, 9);
        os.write(iUpNDay, 10);
        os.write(dCirculationMarketValue, 11);
        os.write(dTotalMarketValue, 12);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iStockNum = is.read(iStockNum, 0, false);
        iUpNum = is.read(iUpNum, 1, false);
        iDownNum = is.read(iDownNum, 2, false);
        iEqualNum = is.read(iEqualNum, 3, false);
        iZTNum = is.read(iZTNum, 4, false);
        sHeadMarket = is.readString(5, false);
        sHeadCode = is.readString(6, false);
        sHeadName = is.readString(7, false);
        fHeadNow = is.read(fHeadNow, 8, false);
        fHeadClose = is.read(fHeadClose, 9, false);
        iUpNDay = is.read(iUpNDay, 10, false);
        dCirculationMarketValue = is.read(dCirculationMarketValue, 11, false);
        dTotalMarketValue = is.read(dTotalMarketValue, 12, false);
    }
}
