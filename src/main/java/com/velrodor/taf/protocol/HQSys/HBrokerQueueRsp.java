package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HBrokerQueueRsp extends JceStruct {
    static HBrokerQueue cache_brokerQueue = new HBrokerQueue();
    public HBrokerQueue brokerQueue = null;

    public HBrokerQueueRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (brokerQueue != null) os.write(brokerQueue, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        brokerQueue = (HBrokerQueue) is.read(cache_brokerQueue, 0, false);
    }
}
