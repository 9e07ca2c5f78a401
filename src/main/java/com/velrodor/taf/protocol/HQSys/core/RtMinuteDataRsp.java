package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HRTMinDataRsp;
import com.velrodor.taf.protocol.HQSys.quote.RtMinuteDataResponse;

public class RtMinuteDataRsp extends RtMinuteDataResponse {
    public RtMinuteDataRsp(int ret, HRTMinDataRsp rsp) {
        super(ret, rsp);
    }
}
