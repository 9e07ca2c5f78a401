package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HFutureNameListRsp;
import com.velrodor.taf.protocol.HQSys.quote.FutureNameListResponse;

public class GlobalStocksInfoRsp extends FutureNameListResponse {
    public GlobalStocksInfoRsp(int ret, HFutureNameListRsp rsp) {
        super(ret, rsp);
    }
}
