package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.protocol.IndicatorSys.core.IndicatorIndexStockListRegRsp;
import com.velrodor.taf.protocol.IndicatorSys.indicator.IndexHeartBeatResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.PoolPreviewResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.StockIndexRegResponse;

/** Results of the indicator servant's calls. */
public final class IndicatorSysProxy {
    private IndicatorSysProxy() {
    }

    public static class SerialIndicatorProxyObject extends IndicatorIndexStockListRegRsp {
        public SerialIndicatorProxyObject(int ret, IndexSerialData rsp) {
            super(ret, rsp);
        }
    }

    public static class StockIndexDataProxyObject extends StockIndexRegResponse {
        public StockIndexDataProxyObject(int ret, StockIndexData rsp) {
            super(ret, rsp);
        }
    }

    public static class GetStockPoolPreviewProxyObject extends PoolPreviewResponse {
        public GetStockPoolPreviewProxyObject(int ret, StockPoolPreviewBatchRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetAllIndicatorProxyObject extends IndexHeartBeatResponse {
        public GetAllIndicatorProxyObject(int ret) {
            super(ret, null);
        }
    }
}
