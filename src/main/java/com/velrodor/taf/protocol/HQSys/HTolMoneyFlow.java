package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTolMoneyFlow extends JceStruct {
    public float fSuperIn = 0.0F;
    public float fBigIn = 0.0F;
    public float fMidIn = 0.0F;
    public float fSmallIn = 0.0F;
    public float fSuperOut = 0.0F;
    public float fBigOut = 0.0F;
    public float fMidOut = 0.0F;
    public float fSmallOut = 0.0F;

    public HTolMoneyFlow() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fSuperIn, 0);
        os.write(fBigIn, 1);
        os.write(fMidIn, 2);
        os.write(fSmallIn, 3);
        os.write(fSuperOut, 4);
        os.write(fBigOut, 5);
        os.write(fMidOut, 6);
        os.write(fSmallOut, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fSuperIn = is.read(fSuperIn, 0, false);
        fBigIn = is.read(fBigIn, 1, false);
        fMidIn = is.read(fMidIn, 2, false);
        fSmallIn = is.read(fSmallIn, 3, false);
        fSuperOut = is.read(fSuperOut, 4, false);
        fBigOut = is.read(fBigOut, 5, false);
        fMidOut = is.read(fMidOut, 6, false);
        fSmallOut = is.read(fSmallOut, 7, false);
    }
}
