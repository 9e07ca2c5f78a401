package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HHisMinuteRsp;
import com.velrodor.taf.protocol.HQSys.quote.DateMinuteDataResponse;

public class DateMinuteDataRsp extends DateMinuteDataResponse {
    public DateMinuteDataRsp(int ret, HHisMinuteRsp rsp) {
        super(ret, rsp);
    }
}
