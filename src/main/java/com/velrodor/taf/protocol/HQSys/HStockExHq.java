package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockExHq extends JceStruct {
    static long[] cache_vBuyv = new long[]{0L};
    static long[] cache_vSellv = new long[]{0L};
    static double[] cache_vBuyp = new double[]{0.0};
    static double[] cache_vSellp = new double[]{0.0};
    static int[] cache_vBuyNum = new int[]{0};
    static int[] cache_vSellNum = new int[]{0};
    public long lNowVol = 0L;
    public int iBSFlag = 0;
    public long lInside = 0L;
    public long lOutside = 0L;
    public float fAveragePrice = 0.0F;
    public float fZTPrice = 0.0F;
    public float fDTPrice = 0.0F;
    public float fTurnoverRate = 0.0F;
    public byte bZDMark = (byte) 0;
    public int bTransactionStatus = 0;
    public int iTradeMin = 0;
    public int iTradeTime = 0;
    public long[] vBuyv = null;
    public long[] vSellv = null;
    public int iTradeDate = 0;
    public double[] vBuyp = null;
    public double[] vSellp = null;
    public int[] vBuyNum = null;
    public int[] vSellNum = null;

    public HStockExHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lNowVol, 0);
        os.write(iBSFlag, 1);
        os.write(lInside, 2);
        os.write(lOutside, 3);
        os.write(fAveragePrice, 4);
        os.write(fZTPrice, 5);
        os.write(fDTPrice, 6);
        os.write(fTurnoverRate, 7);
        os.write(bZDMark, 8);
        os.write(bTransactionStatus, 9);
        os.write(iTradeMin, 10);
        os.write(iTradeTime, 11);
        if (vBuyv != null) os.write(vBuyv, 12);
        if (vSellv != null) os.write(vSellv, 13);
        os.write(iTradeDate, 14);
        if (vBuyp != null) os.write(vBuyp, 15);
        if (vSellp != null) os.write(vSellp, 16);
        if (vBuyNum != null) os.write(vBuyNum, 17);
        if (vSellNum != null) os.write(vSellNum, 18);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lNowVol = is.read(lNowVol, 0, false);
        iBSFlag = is.read(iBSFlag, 1, false);
        lInside = is.read(lInside, 2, false);
        lOutside = is.read(lOutside, 3, false);
        fAveragePrice = is.read(fAveragePrice, 4, false);
        fZTPrice = is.read(fZTPrice, 5, false);
        fDTPrice = is.read(fDTPrice, 6, false);
        fTurnoverRate = is.read(fTurnoverRate, 7, false);
        bZDMark = is.read(bZDMark, 8, false);
        bTransactionStatus = is.read(bTransactionStatus, 9, false);
        iTradeMin = is.read(iTradeMin, 10, false);
        iTradeTime = is.read(iTradeTime, 11, false);
        vBuyv = is.read(cache_vBuyv, 12, false);
        vSellv = is.read(cache_vSellv, 13, false);
        iTradeDate = is.read(iTradeDate, 14, false);
        vBuyp = is.read(cache_vBuyp, 15, false);
        vSellp = is.read(cache_vSellp, 16, false);
        vBuyNum = is.read(cache_vBuyNum, 17, false);
        vSellNum = is.read(cache_vSellNum, 18, false);
    }
}
