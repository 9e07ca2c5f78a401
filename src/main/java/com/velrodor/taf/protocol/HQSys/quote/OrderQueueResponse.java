package com.velrodor.taf.protocol.HQSys.quote;

import com.velrodor.taf.protocol.HQSys.HOrderQueueRsp;

/** A call's return code and its decoded response. */
public class OrderQueueResponse {
    public final int ret;
    public final HOrderQueueRsp rsp;

    public OrderQueueResponse(int ret, HOrderQueueRsp rsp) {
        this.ret = ret;
        this.rsp = rsp;
    }
}
