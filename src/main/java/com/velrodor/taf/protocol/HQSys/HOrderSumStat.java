package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderSumStat extends JceStruct {
    public int support = 0;
    public int obstruction = 0;

    public HOrderSumStat() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(support, 0);
        os.write(obstruction, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        support = is.read(support, 0, false);
        obstruction = is.read(obstruction, 1, false);
    }
}
