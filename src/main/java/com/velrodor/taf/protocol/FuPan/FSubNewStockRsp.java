package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FSubNewStockRsp extends JceStruct {
    static FSubNewStock[] cache_vecStk = new FSubNewStock[]{new FSubNewStock()};
    public FSubNewStock[] vecStk = null;

    public FSubNewStockRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecStk != null) os.write(vecStk, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecStk = (FSubNewStock[]) is.read(cache_vecStk, 0, false);
    }
}
