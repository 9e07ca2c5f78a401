package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowRankRsp extends JceStruct {
    static HMFlowRank[] cache_vMFlowRank = new HMFlowRank[]{new HMFlowRank()};
    public HMFlowRank[] vMFlowRank = null;
    public int iTotalSize = 0;

    public HMFlowRankRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vMFlowRank != null) os.write(vMFlowRank, 0);
        os.write(iTotalSize, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vMFlowRank = (HMFlowRank[]) is.read(cache_vMFlowRank, 0, false);
        iTotalSize = is.read(iTotalSize, 1, false);
    }
}
