package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.HQSys.HStock2BlockRsp;
import com.velrodor.taf.protocol.HQSys.quote.Stock2BlockResponse;

public class Stock2BlockRsp extends Stock2BlockResponse {
    public Stock2BlockRsp(int ret, HStock2BlockRsp rsp) {
        super(ret, rsp);
    }
}
