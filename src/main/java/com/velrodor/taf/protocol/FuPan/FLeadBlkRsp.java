package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FLeadBlkRsp extends JceStruct {
    static com.velrodor.taf.protocol.IC.SLeadBlkInfo[] cache_vecData = new com.velrodor.taf.protocol.IC.SLeadBlkInfo[]{new com.velrodor.taf.protocol.IC.SLeadBlkInfo()};
    public com.velrodor.taf.protocol.IC.SLeadBlkInfo[] vecData = null;

    public FLeadBlkRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecData != null) os.write(vecData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecData = (com.velrodor.taf.protocol.IC.SLeadBlkInfo[]) is.read(cache_vecData, 0, false);
    }
}
