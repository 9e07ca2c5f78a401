package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RelationStock extends JceStruct {
    static HFXInfo cache_sFXInfo = new HFXInfo();
    static HYYInfo cache_sYYInfo = new HYYInfo();
    static HKZZInfo cache_sKZZInfo = new HKZZInfo();
    public short shtMarket = (short) 0;
    public String sCode = "";
    public String sName = "";
    public short shtType = (short) 0;
    public short shtMainType = (short) 0;
    public short shtSubType = (short) 0;
    public HFXInfo sFXInfo = null;
    public HYYInfo sYYInfo = null;
    public HKZZInfo sKZZInfo = null;

    public RelationStock() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(shtType, 3);
        os.write(shtMainType, 4);
        os.write(shtSubType, 5);
        if (sFXInfo != null) os.write(sFXInfo, 6);
        if (sYYInfo != null) os.write(sYYInfo, 7);
        if (sKZZInfo != null) os.write(sKZZInfo, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        shtType = is.read(shtType, 3, false);
        shtMainType = is.read(shtMainType, 4, false);
        shtSubType = is.read(shtSubType, 5, false);
        sFXInfo = (HFXInfo) is.read(cache_sFXInfo, 6, false);
        sYYInfo = (HYYInfo) is.read(cache_sYYInfo, 7, false);
        sKZZInfo = (HKZZInfo) is.read(cache_sKZZInfo, 8, false);
    }
}
