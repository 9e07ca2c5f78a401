package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHq extends JceStruct {
    static HStockSimHq cache_stSimHq = new HStockSimHq();
    static HStockExHq cache_stExHq = new HStockExHq();
    static HStockQhHq cache_stQhHq = new HStockQhHq();
    static HBlockIndexHq cache_stBlockHq = new HBlockIndexHq();
    static HStockDeriveHq cache_stDeriveHq = new HStockDeriveHq();
    static HStockCwHq cache_stCwHq = new HStockCwHq();
    static HTolMoneyFlow cache_stMF = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st3MinMF = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st5MinMF = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st10MinMF = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st30MinMF = new HTolMoneyFlow();
    static HTolMoneyFlow cache_st60MinMF = new HTolMoneyFlow();
    static HStockZQHq cache_stZQhq = new HStockZQHq();
    static HStockTB cache_stTB = new HStockTB();
    static HOptionHq cache_stOpt = new HOptionHq();
    static HStaticDataHK cache_stHK = new HStaticDataHK();
    public short shtSetcode = (short) 0;
    public String sCode = "";
    public String sName = "";
    public short shtPrecise = (short) 0;
    public HStockSimHq stSimHq = null;
    public HStockExHq stExHq = null;
    public HStockQhHq stQhHq = null;
    public HBlockIndexHq stBlockHq = null;
    public HStockDeriveHq stDeriveHq = null;
    public HStockCwHq stCwHq = null;
    public HTolMoneyFlow stMF = null;
    public HTolMoneyFlow st3MinMF = null;
    public HTolMoneyFlow st5MinMF = null;
    public HTolMoneyFlow st10MinMF = null;
    public HTolMoneyFlow st30MinMF = null;
    public HTolMoneyFlow st60MinMF = null;
    public HStockZQHq stZQhq = null;
    public HStockTB stTB = null;
    public HOptionHq stOpt = null;
    public HStaticDataHK stHK = null;

    public HStockHq() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtSetcode, 0);
        if (sCode != null) os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        os.write(shtPrecise, 3);
        if (stSimHq != null) os.write(stSimHq, 4);
        if (stExHq != null) os.write(stExHq, 5);
        if (stQhHq != null) os.write(stQhHq, 6);
        if (stBlockHq != null) os.write(stBlockHq, 7);
        if (stDeriveHq != null) os.write(stDeriveHq, 8);
        if (stCwHq != null) os.write(stCwHq, 9);
        if (stMF != null) os.write(stMF, 10);
        if (st3MinMF != null) os.write(st3MinMF, 11);
        if (st5MinMF != null) os.write(st5MinMF, 12);
        if (st10MinMF != null) os.write(st10MinMF, 13);
        if (st30MinMF != null) os.write(st30MinMF, 14);
        if (st60MinMF != null) os.write(st60MinMF, 15);
        if (stZQhq != null) os.write(stZQhq, 16);
        if (stTB != null) os.write(stTB, 17);
        if (stOpt != null) os.write(stOpt, 18);
        if (stHK != null) os.write(stHK, 19);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtSetcode = is.read(shtSetcode, 0, false);
        sCode = is.readString(1, false);
        sName = is.readString(2, false);
        shtPrecise = is.read(shtPrecise, 3, false);
        stSimHq = (HStockSimHq) is.read(cache_stSimHq, 4, false);
        stExHq = (HStockExHq) is.read(cache_stExHq, 5, false);
        stQhHq = (HStockQhHq) is.read(cache_stQhHq, 6, false);
        stBlockHq = (HBlockIndexHq) is.read(cache_stBlockHq, 7, false);
        stDeriveHq = (HStockDeriveHq) is.read(cache_stDeriveHq, 8, false);
        stCwHq = (HStockCwHq) is.read(cache_stCwHq, 9, false);
        stMF = (HTolMoneyFlow) is.read(cache_stMF, 10, false);
        st3MinMF = (HTolMoneyFlow) is.read(cache_st3MinMF, 11, false);
        st5MinMF = (HTolMoneyFlow) is.read(cache_st5MinMF, 12, false);
        st10MinMF = (HTolMoneyFlow) is.read(cache_st10MinMF, 13, false);
        st30MinMF = (HTolMoneyFlow) is.read(cache_st30MinMF, 14, false);
        st60MinMF = (HTolMoneyFlow) is.read(cache_st60MinMF, 15, false);
        stZQhq = (HStockZQHq) is.read(cache_stZQhq, 16, false);
        stTB = (HStockTB) is.read(cache_stTB, 17, false);
        stOpt = (HOptionHq) is.read(cache_stOpt, 18, false);
        stHK = (HStaticDataHK) is.read(cache_stHK, 19, false);
    }
}
