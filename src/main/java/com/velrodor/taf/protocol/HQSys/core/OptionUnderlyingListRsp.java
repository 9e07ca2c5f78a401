package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictRsp;
import com.velrodor.taf.protocol.HQSys.quote.OptionUnderlyingListResponse;

public class OptionUnderlyingListRsp extends OptionUnderlyingListResponse {
    public OptionUnderlyingListRsp(int ret, HOptionUnderlyingDictRsp rsp) {
        super(ret, rsp);
    }
}
