package com.velrodor.taf.protocol.IC;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SLeadBlkRsp extends JceStruct {
    static SLeadBlkInfo[] cache_vecData = new SLeadBlkInfo[]{new SLeadBlkInfo()};
    public SLeadBlkInfo[] vecData = null;

    public SLeadBlkRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecData != null) os.write(vecData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecData = (SLeadBlkInfo[]) is.read(cache_vecData, 0, false);
    }
}
