package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.quote.OptionBaseInfoResponse;

public class OptionBaseInfoRsp extends OptionBaseInfoResponse {
    public OptionBaseInfoRsp(int ret, HOptionBaseInfoRsp rsp) {
        super(ret, rsp);
    }
}
