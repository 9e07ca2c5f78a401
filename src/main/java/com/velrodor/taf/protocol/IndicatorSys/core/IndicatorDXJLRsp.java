package com.velrodor.taf.protocol.IndicatorSys.core;

import com.velrodor.taf.protocol.HQSys.HDxjlRsp;
import com.velrodor.taf.protocol.HQSys.quote.DXJLResponse;

public class IndicatorDXJLRsp extends DXJLResponse {
    public IndicatorDXJLRsp(int ret, HDxjlRsp rsp) {
        super(ret, rsp);
    }
}
