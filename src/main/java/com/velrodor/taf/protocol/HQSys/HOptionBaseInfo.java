package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionBaseInfo extends JceStruct {
    public int market = 0;
    public int sCode = 0;
    public String sName = "";
    public String sUnderlyingCode = "";
    public String sUnerlyingName = "";
    public int usUnderlyingMarket = 0;
    public byte cCallOrPut = (byte) 0;
    public byte cOptionType = (byte) 0;
    public int iContractMutiplierUnit = 0;
    public double dExercisePrice = 0.0;
    public int iEndDate = 0;
    public int iExerciseDate = 0;
    public double dPreClose = 0.0;
    public double dPreSettlPrice = 0.0;
    public double dUpLimit = 0.0;
    public double dDownLimit = 0.0;
    public int iRoundLot = 0;
    public float fTickSize = 0.0F;
    public byte cTradeFlag = (byte) 0;
    public byte cTradePhase = (byte) 0;
    public byte cExpireStatus = (byte) 0;
    public byte cChangeStatus = (byte) 0;
    public int iDaysLeft = 0;
    public String sContractType = "";

    public HOptionBaseInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(market, 0);
        os.write(sCode, 1);
        if (sName != null) os.write(sName, 2);
        if (sUnderlyingCode != null) os.write(sUnderlyingCode, 3);
        if (sUnerlyingName != null) os.write(sUnerlyingName, 4);
        os.write(usUnderlyingMarket, 5);
        os.write(cCallOrPut, 6);
        os.write(cOptionType, 7);
        os.write(iContractMutiplierUnit, 8);
        os.write(dExercisePrice, 9);
        os.write(iEndDate, 10);
        os.write(iExerciseDate, 11);
        os.write(dPreClose, 12);
        os.write(dPreSettlPrice, 13);
        os.write(dUpLimit, 14);
        os.write(dDownLimit, 15);
        os.write(iRoundLot, 16);
        os.write(fTickSize, 17);
        os.write(cTradeFlag, 18);
        os.write(cTradePhase, 19);
        os.write(cExpireStatus, 20);
        os.write(cChangeStatus, 21);
        os.write(iDaysLeft, 22);
        if (sContractType != null) os.write(sContractType, 23);
    }

    @Override
    public void readFrom(JceInputStream is) {
        market = is.read(market, 0, false);
        sCode = is.read(sCode, 1, false);
        sName = is.readString(2, false);
        sUnderlyingCode = is.readString(3, false);
        sUnerlyingName = is.readString(4, false);
        usUnderlyingMarket = is.read(usUnderlyingMarket, 5, false);
        cCallOrPut = is.read(cCallOrPut, 6, false);
        cOptionType = is.read(cOptionType, 7, false);
        iContractMutiplierUnit = is.read(iContractMutiplierUnit, 8, false);
        dExercisePrice = is.read(dExercisePrice, 9, false);
        iEndDate = is.read(iEndDate, 10, false);
        iExerciseDate = is.read(iExerciseDate, 11, false);
        dPreClose = is.read(dPreClose, 12, false);
        dPreSettlPrice = is.read(dPreSettlPrice, 13, false);
        dUpLimit = is.read(dUpLimit, 14, false);
        dDownLimit = is.read(dDownLimit, 15, false);
        iRoundLot = is.read(iRoundLot, 16, false);
        fTickSize = is.read(fTickSize, 17, false);
        cTradeFlag = is.read(cTradeFlag, 18, false);
        cTradePhase = is.read(cTradePhase, 19, false);
        cExpireStatus = is.read(cExpireStatus, 20, false);
        cChangeStatus = is.read(cChangeStatus, 21, false);
        iDaysLeft = is.read(iDaysLeft, 22, false);
        sContractType = is.readString(23, false);
    }
}
