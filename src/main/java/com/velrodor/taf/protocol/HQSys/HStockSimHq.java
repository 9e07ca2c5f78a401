package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockSimHq extends JceStruct {
    static SZTData cache_ztData = new SZTData();
    static BlockBasicInfo cache_leadBlock = new BlockBasicInfo();
    public float fNowPrice = 0.0F;
    public float fChgValue = 0.0F;
    public float fChgRatio = 0.0F;
    public float fZhenfu = 0.0F;
    public float fOpen = 0.0F;
    public float fHigh = 0.0F;
    public float fLow = 0.0F;
    public float fClose = 0.0F;
    public long lVolume = 0L;
    public float fAmount = 0.0F;
    public double dOpenAmount = 0.0;
    public long lOpenVolume = 0L;
    public SZTData ztData = null;
    public BlockBasicInfo leadBlock = null;

    public HStockSimHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fNowPrice, 0);
        os.write(fChgValue, 1);
        os.write(fChgRatio, 2);
        os.write(fZhenfu, 3);
        os.write(fOpen, 4);
        os.write(fHigh, 5);
        os.write(fLow, 6);
        os.write(fClose, 7);
        os.write(lVolume, 8);
        os.write(fAmount, 9);
        os.write(dOpenAmount, 10);
        os.write(lOpenVolume, 11);
        if (ztData != null) os.write(ztData, 12);
        if (leadBlock != null) os.write(leadBlock, 13);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fNowPrice = is.read(fNowPrice, 0, false);
        fChgValue = is.read(fChgValue, 1, false);
        fChgRatio = is.read(fChgRatio, 2, false);
        fZhenfu = is.read(fZhenfu, 3, false);
        fOpen = is.read(fOpen, 4, false);
        fHigh = is.read(fHigh, 5, false);
        fLow = is.read(fLow, 6, false);
        fClose = is.read(fClose, 7, false);
        lVolume = is.read(lVolume, 8, false);
        fAmount = is.read(fAmount, 9, false);
        dOpenAmount = is.read(dOpenAmount, 10, false);
        lOpenVolume = is.read(lOpenVolume, 11, false);
        ztData = (SZTData) is.read(cache_ztData, 12, false);
        leadBlock = (BlockBasicInfo) is.read(cache_leadBlock, 13, false);
    }
}
