package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStatisticTransData extends JceStruct {
    public int transMax = 0;

    public HStatisticTransData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(transMax, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        transMax = is.read(transMax, 0, false);
    }
}
