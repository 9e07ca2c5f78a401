package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOrderQueueRsp extends JceStruct {
    static HOrderQueue[] cache_vOrderData = new HOrderQueue[]{new HOrderQueue()};
    public HOrderQueue[] vOrderData = null;

    public HOrderQueueRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vOrderData != null) os.write(vOrderData, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vOrderData = (HOrderQueue[]) is.read(cache_vOrderData, 0, false);
    }
}
