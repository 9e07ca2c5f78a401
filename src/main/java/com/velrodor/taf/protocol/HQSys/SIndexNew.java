package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SIndexNew extends JceStruct {
    static SIndexDataNew[] cache_vData = new SIndexDataNew[]{new SIndexDataNew()};
    public int iInStkNum = 0;
    public int iOutStkNum = 0;
    public SIndexDataNew[] vData = null;
    public int iTotalStkNum = 0;

    public SIndexNew() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iInStkNum, 0);
        os.write(iOutStkNum, 1);
        if (vData != null) os.write(vData, 2);
        os.write(iTotalStkNum, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iInStkNum = is.read(iInStkNum, 0, false);
        iOutStkNum = is.read(iOutStkNum, 1, false);
        vData = (SIndexDataNew[]) is.read(cache_vData, 2, false);
        iTotalStkNum = is.read(iTotalStkNum, 3, false);
    }
}
