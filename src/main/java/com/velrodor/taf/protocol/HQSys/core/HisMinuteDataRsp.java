package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HHisMinBatchRsp;
import com.velrodor.taf.protocol.HQSys.quote.HisMinuteDataResponse;

public class HisMinuteDataRsp extends HisMinuteDataResponse {
    public HisMinuteDataRsp(int ret, HHisMinBatchRsp rsp) {
        super(ret, rsp);
    }
}
