package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FZTModelInfo extends JceStruct {
    public int iModelId = 0;
    public String sModelName = "";
    public int iStockNum = 0;
    public float fSuccessRate = 0.0F;

    public FZTModelInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iModelId, 0);
        if (sModelName != null) os.write(sModelName, 1);
        os.write(iStockNum, 2);
        os.write(fSuccessRate, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iModelId = is.read(iModelId, 0, false);
        sModelName = is.readString(1, false);
        iStockNum = is.read(iStockNum, 2, false);
        fSuccessRate = is.read(fSuccessRate, 3, false);
    }
}
