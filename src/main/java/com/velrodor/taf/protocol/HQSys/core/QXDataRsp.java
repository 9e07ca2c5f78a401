package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HQXInfoRsp;
import com.velrodor.taf.protocol.HQSys.quote.QXDataResponse;

public class QXDataRsp extends QXDataResponse {
    public QXDataRsp(int ret, HQXInfoRsp rsp) {
        super(ret, rsp);
    }
}
