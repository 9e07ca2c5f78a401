package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockZQHq extends JceStruct {
    public float fRoRPerYear = 0.0F;
    public double dRatePer10w = 0.0;
    public double dRatePer1k = 0.0;
    public short shtDays = (short) 0;
    public short shtZkDays = (short) 0;
    public int iJxFrom = 0;
    public int iJxTo = 0;
    public int iTodayBuy = 0;
    public int iZjUserDay = 0;
    public int iZjFetchDay = 0;
    public float fYJL = 0.0F;
    public float fGZJZ = 0.0F;

    public HStockZQHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fRoRPerYear, 0);
        os.write(dRatePer10w, 1);
        os.write(dRatePer1k, 2);
        os.write(shtDays, 3);
        os.write(shtZkDays, 4);
        os.write(iJxFrom, 5);
        os.write(iJxTo, 6);
        os.write(iTodayBuy, 7);
        os.write(iZjUserDay, 8);
        os.write(iZjFetchDay, 9);
        os.write(fYJL, 10);
        os.write(fGZJZ, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fRoRPerYear = is.read(fRoRPerYear, 0, false);
        dRatePer10w = is.read(dRatePer10w, 1, false);
        dRatePer1k = is.read(dRatePer1k, 2, false);
        shtDays = is.read(shtDays, 3, false);
        shtZkDays = is.read(shtZkDays, 4, false);
        iJxFrom = is.read(iJxFrom, 5, false);
        iJxTo = is.read(iJxTo, 6, false);
        iTodayBuy = is.read(iTodayBuy, 7, false);
        iZjUserDay = is.read(iZjUserDay, 8, false);
        iZjFetchDay = is.read(iZjFetchDay, 9, false);
        fYJL = is.read(fYJL, 10, false);
        fGZJZ = is.read(fGZJZ, 11, false);
    }
}
