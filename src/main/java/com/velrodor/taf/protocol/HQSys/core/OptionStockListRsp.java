package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HOptionStockRsp;
import com.velrodor.taf.protocol.HQSys.quote.OptionStockListResponse;

public class OptionStockListRsp extends OptionStockListResponse {
    public OptionStockListRsp(int ret, HOptionStockRsp rsp) {
        super(ret, rsp);
    }
}
