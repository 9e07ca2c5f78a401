package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HBrokerQueueRsp;

/** A call's return code and its decoded response. */
public class BrokerQueueResponse {
    public final int ret;
    public final HBrokerQueueRsp rsp;

    public BrokerQueueResponse(int ret, HBrokerQueueRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
