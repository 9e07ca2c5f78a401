package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SQXData extends JceStruct {
    static SQXChgData[] cache_mChgData = new SQXChgData[]{new SQXChgData()};
    public short shtMarket = (short) 0;
    public String sCode = "";
    public SQXChgData[] mChgData = null;

    public SQXData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(shtMarket, 0);
        if (sCode != null) os.write(sCode, 1);
        if (mChgData != null) os.write(mChgData, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        shtMarket = is.read(shtMarket, 0, false);
        sCode = is.readString(1, false);
        mChgData = (SQXChgData[]) is.read(cache_mChgData, 2, false);
    }
}
