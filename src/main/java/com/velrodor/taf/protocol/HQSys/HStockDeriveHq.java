package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockDeriveHq extends JceStruct {
    public int eStatus = 0;
    public double dLiangBi = 0.0;
    public double dUpSpeed = 0.0;
    public double dBuyAvg = 0.0;
    public double dSellAvg = 0.0;
    public long lBuyPriceNum = 0L;
    public long lSellPriceNum = 0L;
    public long lBuyVol = 0L;
    public long lSellVol = 0L;
    public double dAtpAmount = 0.0;
    public long lAtpVolume = 0L;
    public int iGzhgAvgBP = 0;
    public int iGzhgBP = 0;
    public double d10DayReturnRate = 0.0;
    public double d52WeekMax = 0.0;
    public double d52WeekMin = 0.0;
    public double dHistoryMax = 0.0;
    public double dHistoryMin = 0.0;
    public double dMatchPrice = 0.0;
    public long lMatchVol = 0L;
    public long lNoMatchVol = 0L;
    public double dRefBeginPrice = 0.0;
    public double dRefEndPrice = 0.0;
    public double d3DayNetInflow = 0.0;
    public double d5DayNetInflow = 0.0;
    public double d10DayNetInflow = 0.0;
    public double d20DayNetInflow = 0.0;
    public double d5DayChg = 0.0;
    public double d10DayChg = 0.0;
    public double d20DayChg = 0.0;
    public double dMonthChg = 0.0;
    public double dSeasonChg = 0.0;
    public double dYearChg = 0.0;
    public double dThisYearChg = 0.0;
    public byte bActBSFlag = (byte) 0;
    public float fLastChg = 0.0F;
    public boolean bBlockTrade = false;
    public double dTotalChg = 0.0;
    public double dIOPV = 0.0;

    public HStockDeriveHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(eStatus, 0);
        os.write(dLiangBi, 1);
        os.write(dUpSpeed, 2);
        os.write(dBuyAvg, 3);
        os.write(dSellAvg, 4);
        os.write(lBuyPriceNum, 5);
        os.write(lSellPriceNum, 6);
        os.write(lBuyVol, 7);
        os.write(lSellVol, 8);
        os.write(dAtpAmount, 9);
        os.write(lAtpVolume, 10);
        os.write(iGzhgAvgBP, 11);
        os.write(iGzhgBP, 12);
        os.write(d10DayReturnRate, 13);
        os.write(d52WeekMax, 14);
        os.write(d52WeekMin, 15);
        os.write(dHistoryMax, 16);
        os.write(dHistoryMin, 17);
        os.write(dMatchPrice, 18);
        os.write(lMatchVol, 19);
        os.write(lNoMatchVol, 20);
        os.write(dRefBeginPrice, 21);
        os.write(dRefEndPrice, 22);
        os.write(d3DayNetInflow, 23);
        os.write(d5DayNetInflow, 24);
        os.write(d10DayNetInflow, 25);
        os.write(d20DayNetInflow, 26);
        os.write(d5DayChg, 27);
        os.write(d10DayChg, 28);
        os.write(d20DayChg, 29);
        os.write(dMonthChg, 30);
        os.write(dSeasonChg, 31);
        os.write(dYearChg, 32);
        os.write(dThisYearChg, 33);
        os.write(bActBSFlag, 34);
        os.write(fLastChg, 35);
        os.write(bBlockTrade, 36);
        os.write(dTotalChg, 37);
        os.write(dIOPV, 38);
    }

    @Override
    public void readFrom(JceInputStream is) {
        eStatus = is.read(eStatus, 0, false);
        dLiangBi = is.read(dLiangBi, 1, false);
        dUpSpeed = is.read(dUpSpeed, 2, false);
        dBuyAvg = is.read(dBuyAvg, 3, false);
        dSellAvg = is.read(dSellAvg, 4, false);
        lBuyPriceNum = is.read(lBuyPriceNum, 5, false);
        lSellPriceNum = is.read(lSellPriceNum, 6, false);
        lBuyVol = is.read(lBuyVol, 7, false);
        lSellVol = is.read(lSellVol, 8, false);
        dAtpAmount = is.read(dAtpAmount, 9, false);
        lAtpVolume = is.read(lAtpVolume, 10, false);
        iGzhgAvgBP = is.read(iGzhgAvgBP, 11, false);
        iGzhgBP = is.read(iGzhgBP, 12, false);
        d10DayReturnRate = is.read(d10DayReturnRate, 13, false);
        d52WeekMax = is.read(d52WeekMax, 14, false);
        d52WeekMin = is.read(d52WeekMin, 15, false);
        dHistoryMax = is.read(dHistoryMax, 16, false);
        dHistoryMin = is.read(dHistoryMin, 17, false);
        dMatchPrice = is.read(dMatchPrice, 18, false);
        lMatchVol = is.read(lMatchVol, 19, false);
        lNoMatchVol = is.read(lNoMatchVol, 20, false);
        dRefBeginPrice = is.read(dRefBeginPrice, 21, false);
        dRefEndPrice = is.read(dRefEndPrice, 22, false);
        d3DayNetInflow = is.read(d3DayNetInflow, 23, false);
        d5DayNetInflow = is.read(d5DayNetInflow, 24, false);
        d10DayNetInflow = is.read(d10DayNetInflow, 25, false);
        d20DayNetInflow = is.read(d20DayNetInflow, 26, false);
        d5DayChg = is.read(d5DayChg, 27, false);
        d10DayChg = is.read(d10DayChg, 28, false);
        d20DayChg = is.read(d20DayChg, 29, false);
        dMonthChg = is.read(dMonthChg, 30, false);
        dSeasonChg = is.read(dSeasonChg, 31, false);
        dYearChg = is.read(dYearChg, 32, false);
        dThisYearChg = is.read(dThisYearChg, 33, false);
        bActBSFlag = is.read(bActBSFlag, 34, false);
        fLastChg = is.read(fLastChg, 35, false);
        bBlockTrade = is.read(bBlockTrade, 36, false);
        dTotalChg = is.read(dTotalChg, 37, false);
        dIOPV = is.read(dIOPV, 38, false);
    }
}
