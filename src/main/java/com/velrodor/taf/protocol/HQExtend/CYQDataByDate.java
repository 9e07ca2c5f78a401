package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQDataByDate extends JceStruct {
    static CYQData cache_stData = new CYQData();
    static CYQDataSimple cache_stMainData = new CYQDataSimple();
    static CYQData cache_stGainData = new CYQData();
    static CYQData cache_stLossData = new CYQData();
    public String sDate = "";
    public double dClosePrice = 0.0;
    public CYQData stData = null;
    public CYQDataSimple stMainData = null;
    public CYQData stGainData = null;
    public CYQData stLossData = null;
    public float fBeginRegion90 = 0.0F;
    public float fEndRegion90 = 0.0F;
    public float fBeginRegion70 = 0.0F;
    public float fEndRegion70 = 0.0F;
    public float fConcenRatio90 = 0.0F;
    public float fConcenRatio70 = 0.0F;

    public CYQDataByDate() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sDate != null) os.write(sDate, 0);
        os.write(dClosePrice, 1);
        if (stData != null) os.write(stData, 2);
        if (stMainData != null) os.write(stMainData, 3);
        if (stGainData != null) os.write(stGainData, 4);
        if (stLossData != null) os.write(stLossData, 5);
        os.write(fBeginRegion90, 6);
        os.write(fEndRegion90, 7);
        os.write(fBeginRegion70, 8);
        os.write(fEndRegion70, 9);
        os.write(fConcenRatio90, 10);
        os.write(fConcenRatio70, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sDate = is.readString(0, false);
        dClosePrice = is.read(dClosePrice, 1, false);
        stData = (CYQData) is.read(cache_stData, 2, false);
        stMainData = (CYQDataSimple) is.read(cache_stMainData, 3, false);
        stGainData = (CYQData) is.read(cache_stGainData, 4, false);
        stLossData = (CYQData) is.read(cache_stLossData, 5, false);
        fBeginRegion90 = is.read(fBeginRegion90, 6, false);
        fEndRegion90 = is.read(fEndRegion90, 7, false);
        fBeginRegion70 = is.read(fBeginRegion70, 8, false);
        fEndRegion70 = is.read(fEndRegion70, 9, false);
        fConcenRatio90 = is.read(fConcenRatio90, 10, false);
        fConcenRatio70 = is.read(fConcenRatio70, 11, false);
    }
}
