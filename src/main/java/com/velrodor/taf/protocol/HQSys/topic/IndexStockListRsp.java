package com.velrodor.taf.protocol.HQSys.topic;

import com.velrodor.taf.protocol.HQSys.SGetIndexStockListRsp;
import com.velrodor.taf.protocol.HQSys.index.IndexStockListResponse;

public class IndexStockListRsp extends IndexStockListResponse {
    public IndexStockListRsp(int ret, SGetIndexStockListRsp rsp) {
        super(ret, rsp);
    }
}
