package com.velrodor.taf.protocol.HQSys.topic;

import com.velrodor.taf.protocol.HQSys.HDxjlRsp;
import com.velrodor.taf.protocol.HQSys.quote.DXJLResponse;

public class DXJLRsp extends DXJLResponse {
    public DXJLRsp(int ret, HDxjlRsp rsp) {
        super(ret, rsp);
    }
}
