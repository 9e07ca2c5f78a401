package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HOrderQueueRsp;
import com.velrodor.taf.protocol.HQSys.quote.OrderQueueResponse;

public class OrderQueueRsp extends OrderQueueResponse {
    public OrderQueueRsp(int ret, HOrderQueueRsp rsp) {
        super(ret, rsp);
    }
}
