package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HTransDataRsp;
import com.velrodor.taf.protocol.HQSys.quote.TransDataResponse;

public class TransDataRsp extends TransDataResponse {
    public TransDataRsp(int ret, HTransDataRsp rsp) {
        super(ret, rsp);
    }
}
