package com.velrodor.taf.protocol.IndicatorSys.core;

import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;
import com.velrodor.taf.protocol.IndicatorSys.indicator.IndexStockListRegResponse;

public class IndicatorIndexStockListRegRsp extends IndexStockListRegResponse {
    public IndicatorIndexStockListRegRsp(int ret, IndexSerialData rsp) {
        super(ret, rsp);
    }
}
