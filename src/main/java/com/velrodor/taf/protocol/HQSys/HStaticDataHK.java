package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStaticDataHK extends JceStruct {
    public boolean bCAS = false;
    public boolean bVCM = false;
    public boolean bPOS = false;
    public double dOpenHighLimitPrice = 0.0;
    public double dOpenLowLimitPrice = 0.0;

    public HStaticDataHK() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(bCAS, 0);
        os.write(bVCM, 1);
        os.write(bPOS, 2);
        os.write(dOpenHighLimitPrice, 3);
        os.write(dOpenLowLimitPrice, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        bCAS = is.read(bCAS, 0, false);
        bVCM = is.read(bVCM, 1, false);
        bPOS = is.read(bPOS, 2, false);
        dOpenHighLimitPrice = is.read(dOpenHighLimitPrice, 3, false);
        dOpenLowLimitPrice = is.read(dOpenLowLimitPrice, 4, false);
    }
}
