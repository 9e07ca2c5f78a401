package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDDZData extends JceStruct {
    static HTolMoneyFlow cache_stMfAmt = new HTolMoneyFlow();
    static HTolMoneyFlow cache_stMfVol = new HTolMoneyFlow();
    static HTolMoneyFlow cache_stMfNum = new HTolMoneyFlow();
    public int iTime = 0;
    public HTolMoneyFlow stMfAmt = null;
    public HTolMoneyFlow stMfVol = null;
    public HTolMoneyFlow stMfNum = null;

    public HDDZData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iTime, 0);
        if (stMfAmt != null) os.write(stMfAmt, 1);
        if (stMfVol != null) os.write(stMfVol, 2);
        if (stMfNum != null) os.write(stMfNum, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iTime = is.read(iTime, 0, false);
        stMfAmt = (HTolMoneyFlow) is.read(cache_stMfAmt, 1, false);
        stMfVol = (HTolMoneyFlow) is.read(cache_stMfVol, 2, false);
        stMfNum = (HTolMoneyFlow) is.read(cache_stMfNum, 3, false);
    }
}
