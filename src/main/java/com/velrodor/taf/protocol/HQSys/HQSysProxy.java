package com.velrodor.taf.protocol.HQSys;

import android.content.Context;
import com.velrodor.taf.protocol.HQSys.core.AHStockListRsp;
import com.velrodor.taf.protocol.HQSys.core.BatchDDERsp;
import com.velrodor.taf.protocol.HQSys.core.Block2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.Category2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.CustomType2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.DDERankRsp;
import com.velrodor.taf.protocol.HQSys.core.DateMinuteDataRsp;
import com.velrodor.taf.protocol.HQSys.core.ExtendDXJLRsp;
import com.velrodor.taf.protocol.HQSys.core.GlobalStocksInfoRsp;
import com.velrodor.taf.protocol.HQSys.core.HKWarrantRsp;
import com.velrodor.taf.protocol.HQSys.core.HisMinuteDataRsp;
import com.velrodor.taf.protocol.HQSys.core.KLineDataRsp;
import com.velrodor.taf.protocol.HQSys.core.MarketStatusRsp;
import com.velrodor.taf.protocol.HQSys.core.MoneyRankRsp;
import com.velrodor.taf.protocol.HQSys.core.MoneyRankTopRsp;
import com.velrodor.taf.protocol.HQSys.core.OptStockRsp;
import com.velrodor.taf.protocol.HQSys.core.OptionBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.core.OptionStockListRsp;
import com.velrodor.taf.protocol.HQSys.core.OptionUnderlyingListRsp;
import com.velrodor.taf.protocol.HQSys.core.OrderQueueRsp;
import com.velrodor.taf.protocol.HQSys.core.PriceAmountRsp;
import com.velrodor.taf.protocol.HQSys.core.PriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.core.QXDataRsp;
import com.velrodor.taf.protocol.HQSys.core.RelatedAHStockRsp;
import com.velrodor.taf.protocol.HQSys.core.RtMinuteDataRsp;
import com.velrodor.taf.protocol.HQSys.core.Stock2BlockRsp;
import com.velrodor.taf.protocol.HQSys.core.StockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.core.StockDDERsp;
import com.velrodor.taf.protocol.HQSys.core.StockHqRsp;
import com.velrodor.taf.protocol.HQSys.core.TickDataRsp;
import com.velrodor.taf.protocol.HQSys.core.TransDataRsp;
import com.velrodor.taf.protocol.HQSys.core.Type2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.WarrantRelatedStockRsp;
import com.velrodor.taf.protocol.HQSys.core.XSBYStockListRsp;
import com.velrodor.taf.protocol.HQSys.quote.BrokerQueueResponse;
import com.velrodor.taf.protocol.HQSys.quote.XSBFXStockListResponse;

/** Client side of the "HQSysProxy" servant calls: builds each call from its request struct. */
public class HQSysProxy {
    protected final Context context;
    protected final String servantName;

    public HQSysProxy(Context context, String servantName) {
        this.context = context;
        this.servantName = servantName;
    }

    public ProxyCall<HUserLoginProxyObject> newCall(HUserLoginReq req) {
        return new HQSysAgent.LoginRequest(context, servantName, req);
    }

    public ProxyCall<HCheckOffReqProxyObject> newCall(HRegStatusReq req) {
        return new ProxyCall<>(context, servantName, "checkOff", req, new HRegStatusRsp(), HCheckOffReqProxyObject::new);
    }

    public ProxyCall<HGetStockBaseInfoReqProxyObject> newCall(HStockBaseInfoReq req) {
        return new ProxyCall<>(context, servantName, "getStockBaseInfo", req, new HStockBaseInfoRsp(), HGetStockBaseInfoReqProxyObject::new);
    }

    public ProxyCall<HGetSortDataReqProxyObject> newCall(HType2StockSimpleReq req) {
        return new ProxyCall<>(context, servantName, "getSortData", req, new HType2StockRsp(), HGetSortDataReqProxyObject::new);
    }

    public ProxyCall<HGetRecommDataProxyObject> newCall(HBlock2StockReq req) {
        return new ProxyCall<>(context, servantName, "getRecommData", req, new HBlock2StockRsp(), HGetRecommDataProxyObject::new);
    }

    public ProxyCall<HGetStockHqProxyObject> newCall(HStockHqReq req) {
        return new ProxyCall<>(context, servantName, "getStockHq", req, new HStockHqRsp(), HGetStockHqProxyObject::new);
    }

    public ProxyCall<HGetTickDataProxyObject> newCall(HTickDataReq req) {
        return new ProxyCall<>(context, servantName, "getTickData", req, new HTickDataRsp(), HGetTickDataProxyObject::new);
    }

    public ProxyCall<HGetTransDataProxyObject> newCall(HTransDataReq req) {
        return new ProxyCall<>(context, servantName, "getTransData", req, new HTransDataRsp(), HGetTransDataProxyObject::new);
    }

    public ProxyCall<HGetRTMinDataProxyObject> newCall(HRTMinDataReq req) {
        return new ProxyCall<>(context, servantName, "getRTMinData", req, new HRTMinDataRsp(), HGetRTMinDataProxyObject::new);
    }

    public ProxyCall<HGetHisMinBatchProxyObject> newCall(HHisMinBatchReq req) {
        return new ProxyCall<>(context, servantName, "getHisMinBatch", req, new HHisMinBatchRsp(), HGetHisMinBatchProxyObject::new);
    }

    public ProxyCall<HGetHisMinuteProxyObject> newCall(HHisMinuteReq req) {
        return new ProxyCall<>(context, servantName, "getHisMinute", req, new HHisMinuteRsp(), HGetHisMinuteProxyObject::new);
    }

    public ProxyCall<HGetKLineDataProxyObject> newCall(HKLineDataReq req) {
        return new ProxyCall<>(context, servantName, "getKLineData", req, new HKLineDataRsp(), HGetKLineDataProxyObject::new);
    }

    public ProxyCall<HGetFlowLevelResProxyObject> newCall(HMFlowRankReq req) {
        return new ProxyCall<>(context, servantName, "getFlowLevelRes", req, new HMFlowRankRsp(), HGetFlowLevelResProxyObject::new);
    }

    public ProxyCall<GetSixLevelProxyObject> newCall(HOrderQueueReq req) {
        return new ProxyCall<>(context, servantName, "getSixLevel", req, new HOrderQueueRsp(), GetSixLevelProxyObject::new);
    }

    public ProxyCall<HGetTenLevelProxyObject> newCall(HPriceOrderReq req) {
        return new ProxyCall<>(context, servantName, "getTenLevel", req, new HPriceOrderRsp(), HGetTenLevelProxyObject::new);
    }

    public ProxyCall<GetTotalBuyAndTotalSellProxyObject> newCall(HStockDDZReq req) {
        return new ProxyCall<>(context, servantName, "getTotalBuyAndTotalSell", req, new HStockDDZRsp(), GetTotalBuyAndTotalSellProxyObject::new);
    }

    public ProxyCall<GetBrokerQueueProxyObject> newCall(HBrokerQueueReq req) {
        return new ProxyCall<>(context, servantName, "getBrokerQueue", req, new HBrokerQueueRsp(), GetBrokerQueueProxyObject::new);
    }

    public ProxyCall<GetHmRelationProxyObject> newCall(HStockAHListReq req) {
        return new ProxyCall<>(context, servantName, "getHmRelation", req, new HStockAHListRsp(), GetHmRelationProxyObject::new);
    }

    public ProxyCall<HGetStock2BlockProxyObject> newCall(HStock2BlockReq req) {
        return new ProxyCall<>(context, servantName, "getStock2Block", req, new HStock2BlockRsp(), HGetStock2BlockProxyObject::new);
    }

    public ProxyCall<GetHmRelationWithRtDataProxyObject> newCall(HStockAHReq req) {
        return new ProxyCall<>(context, servantName, "getHmRelationWithRtData", req, new HStockAHRsp(), GetHmRelationWithRtDataProxyObject::new);
    }

    public ProxyCall<HqOptProxyObject> newCall(OptStockHqExReq req) {
        return new ProxyCall<>(context, servantName, "hqOpt", req, new OptStockHqExRsp(), HqOptProxyObject::new);
    }

    public ProxyCall<GetHGSHKWarrantProxyObject> newCall(HHkWarrantReq req) {
        return new ProxyCall<>(context, servantName, "getHGSHKWarrant", req, new HHkWarrantRsp(), GetHGSHKWarrantProxyObject::new);
    }

    public ProxyCall<DetailGetCpRtProxyObject> newCall(HMFRankSimReq req) {
        return new ProxyCall<>(context, servantName, "detailGetCpRt", req, new HMFRankSimpRsp(), DetailGetCpRtProxyObject::new);
    }

    public ProxyCall<GetDxygDetailProxyObject> newCall(HWarrantHkReq req) {
        return new ProxyCall<>(context, servantName, "getDxygDetail", req, new HWarrantHkRsp(), GetDxygDetailProxyObject::new);
    }

    public ProxyCall<MarketServerInfoProxyObject> getServerInfo(HServerInfoReq req) {
        return new ProxyCall<>(context, servantName, "getServerInfo", req, new HServerInfoRsp(), MarketServerInfoProxyObject::new);
    }

    public ProxyCall<GetIndustryBlockSortProxyObject> newCall(HCustomType2StockReq req) {
        return new ProxyCall<>(context, servantName, "getIndustryBlockSort", req, new HType2StockRsp(), GetIndustryBlockSortProxyObject::new);
    }

    public ProxyCall<RTDealerLocationPackProxyObject> newCall(HDDERankReq req) {
        return new ProxyCall<>(context, servantName, "rtDealerLocationPack", req, new HDDERankRsp(), RTDealerLocationPackProxyObject::new);
    }

    public ProxyCall<GetStockDDEBatchProxyObject> newCall(HStockDDEBatchReq req) {
        return new ProxyCall<>(context, servantName, "getStockDDEBatch", req, new HStockDDEBatchRsp(), GetStockDDEBatchProxyObject::new);
    }

    public ProxyCall<GetVolumePriceProxyObject> newCall(HVolPriceReq req) {
        return new ProxyCall<>(context, servantName, "getVolumePrice", req, new HVolPriceRsp(), GetVolumePriceProxyObject::new);
    }

    public ProxyCall<GetOptionBaseInfoProxyObject> newCall(HOptionBaseInfoReq req) {
        return new ProxyCall<>(context, servantName, "getOptionBaseInfo", req, new HOptionBaseInfoRsp(), GetOptionBaseInfoProxyObject::new);
    }

    public ProxyCall<GetHOptionStockProxyObject> newCall(HOptionStockReq req) {
        return new ProxyCall<>(context, servantName, "getHOptionStock", req, new HOptionStockRsp(), GetHOptionStockProxyObject::new);
    }

    public ProxyCall<GetOptionUnderlyingDictProxyObject> newCall(HOptionUnderlyingDictReq req) {
        return new ProxyCall<>(context, servantName, "getOptionUnderlyingDict", req, new HOptionUnderlyingDictRsp(), GetOptionUnderlyingDictProxyObject::new);
    }

    public ProxyCall<GetVixDataProxyObject> newCall(HFXDataReq req) {
        return new ProxyCall<>(context, servantName, "getVixData", req, new HFXDataRsp(), GetVixDataProxyObject::new);
    }

    public ProxyCall<GetMoneyTrendProxyObject> newCall(HYYDataReq req) {
        return new ProxyCall<>(context, servantName, "getMoneyTrend", req, new HYYDataRsp(), GetMoneyTrendProxyObject::new);
    }

    public ProxyCall<GetDxygConfirmExplainProxyObject> newCall(HDxjlReq req) {
        return new ProxyCall<>(context, servantName, "getDxygConfirmExplain", req, new HDxjlRsp(), GetDxygConfirmExplainProxyObject::new);
    }

    public ProxyCall<RQXInfoProxyObject> newCall(HQXInfoReq req) {
        return new ProxyCall<>(context, servantName, "rQXInfo", req, new HQXInfoRsp(), RQXInfoProxyObject::new);
    }

    public ProxyCall<GetFutureNameProxyObject> newCall(HFutureNameListReq req) {
        return new ProxyCall<>(context, servantName, "getFutureName", req, new HFutureNameListRsp(), GetFutureNameProxyObject::new);
    }

    public ProxyCall<ReportUseRateProxyObject> newCall(HType2StockReq req) {
        return new ProxyCall<>(context, servantName, "reportUseRate", req, new HType2StockRsp(), ReportUseRateProxyObject::new);
    }

    public ProxyCall<IntervalResult> encode(HIntervalReq req) {
        return new ProxyCall<>(context, servantName, "getInterval", req, new HIntervalRsp(), IntervalResult::new);
    }

    public ProxyCall<PeriodResult> encode(HPeriodReq req) {
        return new ProxyCall<>(context, servantName, "getPeriod", req, new HPeriodRsp(), PeriodResult::new);
    }

    public ProxyCall<TradeCaleResult> encode(GetMarketTradeCaleReq req) {
        return new ProxyCall<>(context, servantName, "getMarketTradeCale", req, new GetMarketTradeCaleRsp(), TradeCaleResult::new);
    }
    public static class HUserLoginProxyObject extends HQSysAgent.LoginResponseHolder {
        public HUserLoginProxyObject(int ret, HUserLoginRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HCheckOffReqProxyObject extends MarketStatusRsp {
        public HCheckOffReqProxyObject(int ret, HRegStatusRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetStockBaseInfoReqProxyObject extends StockBaseInfoRsp {
        public HGetStockBaseInfoReqProxyObject(int ret, HStockBaseInfoRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetSortDataReqProxyObject extends Type2StockRsp {
        public HGetSortDataReqProxyObject(int ret, HType2StockRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetRecommDataProxyObject extends Block2StockRsp {
        public HGetRecommDataProxyObject(int ret, HBlock2StockRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetStockHqProxyObject extends StockHqRsp {
        public HGetStockHqProxyObject(int ret, HStockHqRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetTickDataProxyObject extends TickDataRsp {
        public HGetTickDataProxyObject(int ret, HTickDataRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetTransDataProxyObject extends TransDataRsp {
        public HGetTransDataProxyObject(int ret, HTransDataRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetRTMinDataProxyObject extends RtMinuteDataRsp {
        public HGetRTMinDataProxyObject(int ret, HRTMinDataRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetHisMinBatchProxyObject extends HisMinuteDataRsp {
        public HGetHisMinBatchProxyObject(int ret, HHisMinBatchRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetHisMinuteProxyObject extends DateMinuteDataRsp {
        public HGetHisMinuteProxyObject(int ret, HHisMinuteRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetKLineDataProxyObject extends KLineDataRsp {
        public HGetKLineDataProxyObject(int ret, HKLineDataRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetFlowLevelResProxyObject extends MoneyRankRsp {
        public HGetFlowLevelResProxyObject(int ret, HMFlowRankRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetSixLevelProxyObject extends OrderQueueRsp {
        public GetSixLevelProxyObject(int ret, HOrderQueueRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetTenLevelProxyObject extends PriceOrderRsp {
        public HGetTenLevelProxyObject(int ret, HPriceOrderRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetTotalBuyAndTotalSellProxyObject extends StockDDERsp {
        public GetTotalBuyAndTotalSellProxyObject(int ret, HStockDDZRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetBrokerQueueProxyObject extends BrokerQueueResponse {
        public GetBrokerQueueProxyObject(int ret, HBrokerQueueRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetHmRelationProxyObject extends AHStockListRsp {
        public GetHmRelationProxyObject(int ret, HStockAHListRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HGetStock2BlockProxyObject extends Stock2BlockRsp {
        public HGetStock2BlockProxyObject(int ret, HStock2BlockRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetHmRelationWithRtDataProxyObject extends RelatedAHStockRsp {
        public GetHmRelationWithRtDataProxyObject(int ret, HStockAHRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class HqOptProxyObject extends OptStockRsp {
        public HqOptProxyObject(int ret, OptStockHqExRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetHGSHKWarrantProxyObject extends HKWarrantRsp {
        public GetHGSHKWarrantProxyObject(int ret, HHkWarrantRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class DetailGetCpRtProxyObject extends MoneyRankTopRsp {
        public DetailGetCpRtProxyObject(int ret, HMFRankSimpRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetDxygDetailProxyObject extends WarrantRelatedStockRsp {
        public GetDxygDetailProxyObject(int ret, HWarrantHkRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class MarketServerInfoProxyObject extends HQSysAgent.ServerInfoResponse {
        public MarketServerInfoProxyObject(int ret, HServerInfoRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetIndustryBlockSortProxyObject extends CustomType2StockRsp {
        public GetIndustryBlockSortProxyObject(int ret, HType2StockRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class RTDealerLocationPackProxyObject extends DDERankRsp {
        public RTDealerLocationPackProxyObject(int ret, HDDERankRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetStockDDEBatchProxyObject extends BatchDDERsp {
        public GetStockDDEBatchProxyObject(int ret, HStockDDEBatchRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetVolumePriceProxyObject extends PriceAmountRsp {
        public GetVolumePriceProxyObject(int ret, HVolPriceRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetOptionBaseInfoProxyObject extends OptionBaseInfoRsp {
        public GetOptionBaseInfoProxyObject(int ret, HOptionBaseInfoRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetHOptionStockProxyObject extends OptionStockListRsp {
        public GetHOptionStockProxyObject(int ret, HOptionStockRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetOptionUnderlyingDictProxyObject extends OptionUnderlyingListRsp {
        public GetOptionUnderlyingDictProxyObject(int ret, HOptionUnderlyingDictRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetVixDataProxyObject extends XSBFXStockListResponse {
        public GetVixDataProxyObject(int ret, HFXDataRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetMoneyTrendProxyObject extends XSBYStockListRsp {
        public GetMoneyTrendProxyObject(int ret, HYYDataRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetDxygConfirmExplainProxyObject extends ExtendDXJLRsp {
        public GetDxygConfirmExplainProxyObject(int ret, HDxjlRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class RQXInfoProxyObject extends QXDataRsp {
        public RQXInfoProxyObject(int ret, HQXInfoRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetFutureNameProxyObject extends GlobalStocksInfoRsp {
        public GetFutureNameProxyObject(int ret, HFutureNameListRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class ReportUseRateProxyObject extends Category2StockRsp {
        public ReportUseRateProxyObject(int ret, HType2StockRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class GetHisDDEProxyObject extends StockDDERsp {
        public GetHisDDEProxyObject(int ret, HStockDDZRsp rsp) {
            super(ret, rsp);
        }
    }

    public static class IntervalResult {
        public final int ret;
        public final HIntervalRsp data;

        public IntervalResult(int ret, HIntervalRsp rsp) {
            this.ret = ret;
            this.data = rsp;
        }
    }

    public static class PeriodResult {
        public final int ret;
        public final HPeriodRsp data;

        public PeriodResult(int ret, HPeriodRsp rsp) {
            this.ret = ret;
            this.data = rsp;
        }
    }

    public static class TradeCaleResult {
        public final int ret;
        public final GetMarketTradeCaleRsp data;

        public TradeCaleResult(int ret, GetMarketTradeCaleRsp rsp) {
            this.ret = ret;
            this.data = rsp;
        }
    }
}
