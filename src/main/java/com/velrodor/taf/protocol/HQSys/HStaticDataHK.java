package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStaticDataHK extends JceStruct {
    public boolean bCAS = false;
    public boolean bVCM = false;
    public boolean bPOS = false;
    public double dOpenHighLimitPrice = 0.0;
    public double dOpenLowLimitPrice = 0.0;
    public double dBalancePrice = 0.0;
    public long lBalanceVol = 0L;
    public double dReferencePrice = 0.0;
    public double dLowLimitPrice = 0.0;
    public double dHighLimitPrice = 0.0;
    public byte cDirection = (byte) 0;
    public long lImbalanceVol = 0L;
    public double dBuyLowLimitPrice = 0.0;
    public double dBuyHighLimitPrice = 0.0;
    public double dSellLowLimitPrice = 0.0;
    public double dSellHighLimitPrice = 0.0;

    public HStaticDataHK() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(bCAS, 0);
        os.write(bVCM, 1);
        os.write(bPOS, 2);
        os.write(dOpenHighLimitPrice, 3);
        os.write(dOpenLowLimitPrice, 4);
        os.write(dBalancePrice, 5);
        os.write(lBalanceVol, 6);
        os.write(dReferencePrice, 7);
        os.write(dLowLimitPrice, 8);
        os.write(dHighLimitPrice, 9);
        os.write(cDirection, 10);
        os.write(lImbalanceVol, 11);
        os.write(dBuyLowLimitPrice, 12);
        os.write(dBuyHighLimitPrice, 13);
        os.write(dSellLowLimitPrice, 14);
        os.write(dSellHighLimitPrice, 15);
    }

    @Override
    public void readFrom(JceInputStream is) {
        bCAS = is.read(bCAS, 0, false);
        bVCM = is.read(bVCM, 1, false);
        bPOS = is.read(bPOS, 2, false);
        dOpenHighLimitPrice = is.read(dOpenHighLimitPrice, 3, false);
        dOpenLowLimitPrice = is.read(dOpenLowLimitPrice, 4, false);
        dBalancePrice = is.read(dBalancePrice, 5, false);
        lBalanceVol = is.read(lBalanceVol, 6, false);
        dReferencePrice = is.read(dReferencePrice, 7, false);
        dLowLimitPrice = is.read(dLowLimitPrice, 8, false);
        dHighLimitPrice = is.read(dHighLimitPrice, 9, false);
        cDirection = is.read(cDirection, 10, false);
        lImbalanceVol = is.read(lImbalanceVol, 11, false);
        dBuyLowLimitPrice = is.read(dBuyLowLimitPrice, 12, false);
        dBuyHighLimitPrice = is.read(dBuyHighLimitPrice, 13, false);
        dSellLowLimitPrice = is.read(dSellLowLimitPrice, 14, false);
        dSellHighLimitPrice = is.read(dSellHighLimitPrice, 15, false);
    }
}
