package com.velrodor.taf.protocol.HQSys.topic;

import com.velrodor.taf.protocol.HQSys.HFutureNameListRsp;
import com.velrodor.taf.protocol.HQSys.quote.FutureNameListResponse;

public class FutureNameListRsp extends FutureNameListResponse {
    public FutureNameListRsp(int ret, HFutureNameListRsp rsp) {
        super(ret, rsp);
    }
}
