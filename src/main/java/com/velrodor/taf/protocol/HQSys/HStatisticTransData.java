package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStatisticTransData extends JceStruct {
    static HPriceVol cache_transMax = new HPriceVol();
    public HPriceVol transMax = null;

    public HStatisticTransData() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (transMax != null) os.write(transMax, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        transMax = (HPriceVol) is.read(cache_transMax, 0, false);
    }
}
