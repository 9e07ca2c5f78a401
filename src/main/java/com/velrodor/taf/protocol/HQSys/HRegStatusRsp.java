package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HRegStatusRsp extends JceStruct {
    static HTypeStatusData[] cache_vTypeStatus = new HTypeStatusData[]{new HTypeStatusData()};
    public long lMarketTime = 0L;
    public HTypeStatusData[] vTypeStatus = null;

    public HRegStatusRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lMarketTime, 0);
        if (vTypeStatus != null) os.write(vTypeStatus, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lMarketTime = is.read(lMarketTime, 0, false);
        vTypeStatus = (HTypeStatusData[]) is.read(cache_vTypeStatus, 1, false);
    }
}
