package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HDDERankRsp;
import com.velrodor.taf.protocol.HQSys.quote.DDERankResponse;

public class DDERankRsp extends DDERankResponse {
    public DDERankRsp(int ret, HDDERankRsp rsp) {
        super(ret, rsp);
    }
}
