package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HKLineDataRsp;
import com.velrodor.taf.protocol.HQSys.quote.KLineDataResponse;

public class KLineDataRsp extends KLineDataResponse {
    public KLineDataRsp(int ret, HKLineDataRsp rsp) {
        super(ret, rsp);
    }
}
