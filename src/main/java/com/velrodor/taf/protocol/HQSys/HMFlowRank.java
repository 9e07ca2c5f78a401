package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowRank extends JceStruct {
    static HMFlowTrend cache_fDayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f3DayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f5DayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f10DayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f3MinMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f5MinMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f10MinMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f30MinMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f60MinMFlowTrend = new HMFlowTrend();
    static SZTData cache_ztData = new SZTData();
    static BlockBasicInfo cache_leadBlock = new BlockBasicInfo();
    public short shtSetcode = (short) 0;
    public String sCode = "";
    public String sName = "";
    public float fNowPrice = 0.0F;
    public float fChange = 0.0F;
    public float fChg = 0.0F;
    public int bTransactionStatus = 0;
    public HMFlowTrend fDayMFlowTrend = null;
    public HMFlowTrend f3DayMFlowTrend = null;
    public HMFlowTrend f5DayMFlowTrend = null;
    public HMFlowTrend f10DayMFlowTrend = null;
    public HMFlowTrend f3MinMFlowTrend = null;
    public HMFlowTrend f5MinMFlowTrend = null;
    public HMFlowTrend f10MinMFlowTrend = null;
    public HMFlowTrend f30MinMFlowTrend = null;
    public HMFlowTrend f60MinMFlowTrend = null;
    public SZTData ztData = null;
    public BlockBasicInfo leadBlock = null;

    public HMFlowRank() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtSetcode, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(fNowPrice, 3);
        os.write(fChange, 4);
        os.write(fChg, 5);
        os.write(bTransactionStatus, 6);
        if (fDayMFlowTrend != null) os.write(fDayMFlowTrend, 7);
        if (f3DayMFlowTrend != null) os.write(f3DayMFlowTrend, 8);
        if (f5DayMFlowTrend != null) os.write(f5DayMFlowTrend, 9);
        if (f10DayMFlowTrend != null) os.write(f10DayMFlowTrend, 10);
        if (f3MinMFlowTrend != null) os.write(f3MinMFlowTrend, 11);
        if (f5MinMFlowTrend != null) os.write(f5MinMFlowTrend, 12);
        if (f10MinMFlowTrend != null) os.write(f10MinMFlowTrend, 13);
        if (f30MinMFlowTrend != null) os.write(f30MinMFlowTrend, 14);
        if (f60MinMFlowTrend != null) os.write(f60MinMFlowTrend, 15);
        if (ztData != null) os.write(ztData, 16);
        if (leadBlock != null) os.write(leadBlock, 17);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtSetcode = is.read(shtSetcode, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        fNowPrice = is.read(fNowPrice, 3, false);
        fChange = is.read(fChange, 4, false);
        fChg = is.read(fChg, 5, false);
        bTransactionStatus = is.read(bTransactionStatus, 6, false);
        fDayMFlowTrend = (HMFlowTrend) is.read(cache_fDayMFlowTrend, 7, false);
        f3DayMFlowTrend = (HMFlowTrend) is.read(cache_f3DayMFlowTrend, 8, false);
        f5DayMFlowTrend = (HMFlowTrend) is.read(cache_f5DayMFlowTrend, 9, false);
        f10DayMFlowTrend = (HMFlowTrend) is.read(cache_f10DayMFlowTrend, 10, false);
        f3MinMFlowTrend = (HMFlowTrend) is.read(cache_f3MinMFlowTrend, 11, false);
        f5MinMFlowTrend = (HMFlowTrend) is.read(cache_f5MinMFlowTrend, 12, false);
        f10MinMFlowTrend = (HMFlowTrend) is.read(cache_f10MinMFlowTrend, 13, false);
        f30MinMFlowTrend = (HMFlowTrend) is.read(cache_f30MinMFlowTrend, 14, false);
        f60MinMFlowTrend = (HMFlowTrend) is.read(cache_f60MinMFlowTrend, 15, false);
        ztData = (SZTData) is.read(cache_ztData, 16, false);
        leadBlock = (BlockBasicInfo) is.read(cache_leadBlock, 17, false);
    }
}
