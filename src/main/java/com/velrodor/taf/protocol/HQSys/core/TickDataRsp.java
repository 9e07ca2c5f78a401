package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HTickDataRsp;
import com.velrodor.taf.protocol.HQSys.quote.TickDataResponse;

public class TickDataRsp extends TickDataResponse {
    public TickDataRsp(int ret, HTickDataRsp rsp) {
        super(ret, rsp);
    }
}
