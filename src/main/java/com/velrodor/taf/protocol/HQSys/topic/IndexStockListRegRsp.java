package com.velrodor.taf.protocol.HQSys.topic;

import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;
import com.velrodor.taf.protocol.IndicatorSys.indicator.IndexStockListRegResponse;

public class IndexStockListRegRsp extends IndexStockListRegResponse {
    public IndexStockListRegRsp(int ret, IndexSerialData rsp) {
        super(ret, rsp);
    }
}
