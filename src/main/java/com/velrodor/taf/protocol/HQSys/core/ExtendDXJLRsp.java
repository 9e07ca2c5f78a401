package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HDxjlRsp;
import com.velrodor.taf.protocol.HQSys.quote.DXJLResponse;

public class ExtendDXJLRsp extends DXJLResponse {
    public ExtendDXJLRsp(int ret, HDxjlRsp rsp) {
        super(ret, rsp);
    }
}
