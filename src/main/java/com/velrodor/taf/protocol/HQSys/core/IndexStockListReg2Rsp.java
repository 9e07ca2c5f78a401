package com.velrodor.taf.protocol.HQSys.core;

import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;
import com.velrodor.taf.protocol.IndicatorSys.indicator.IndexStockListRegResponse;

public class IndexStockListReg2Rsp extends IndexStockListRegResponse {
    public IndexStockListReg2Rsp(int ret, IndexSerialData rsp) {
        super(ret, rsp);
    }
}
