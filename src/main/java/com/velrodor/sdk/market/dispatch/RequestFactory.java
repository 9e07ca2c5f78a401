/*
 * Turns a MarketParams value into one typed quote, indicator or index protocol request per
 * operation and wraps it in a Request. The Request carries a numeric id, the remote call, the
 * request struct, the params and the callback. Builders follow one outline: create the struct,
 * fill its header through RequestHeaders (except the latest-data and future-name-list builders,
 * which set none), copy and convert fields from params, get an agent from a private create*Service
 * helper, then call newCall on it (newSimpleCall in one case). The helpers choose a servant name,
 * either fixed or read from stored configuration with a fixed fallback, and build a new agent on
 * every call. The only shared state is the static formatter used by the login builder.
 */
package com.velrodor.sdk.market.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.address2.AddressStore;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.field.FieldIds;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.taf.protocol.HQExtend.CYQReq;
import com.velrodor.taf.protocol.HQExtend.ChipAgent;
import com.velrodor.taf.protocol.HQExtend.LatestDataReq;
import com.velrodor.taf.protocol.HQExtend.StockAnomalyAgent;
import com.velrodor.taf.protocol.HQSys.BasicHqAgent;
import com.velrodor.taf.protocol.HQSys.BlockChangesReq;
import com.velrodor.taf.protocol.HQSys.FactorAgent;
import com.velrodor.taf.protocol.HQSys.HBlock2StockReq;
import com.velrodor.taf.protocol.HQSys.HBrokerQueueReq;
import com.velrodor.taf.protocol.HQSys.HCustomType2StockReq;
import com.velrodor.taf.protocol.HQSys.HDDERankReq;
import com.velrodor.taf.protocol.HQSys.HDxjlReq;
import com.velrodor.taf.protocol.HQSys.HFXDataReq;
import com.velrodor.taf.protocol.HQSys.HFutureNameListReq;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchReq;
import com.velrodor.taf.protocol.HQSys.HHisMinuteReq;
import com.velrodor.taf.protocol.HQSys.HHkWarrantReq;
import com.velrodor.taf.protocol.HQSys.HHqSnapReq;
import com.velrodor.taf.protocol.HQSys.HKLineDataReq;
import com.velrodor.taf.protocol.HQSys.HMFRankSimReq;
import com.velrodor.taf.protocol.HQSys.HMFlowRankReq;
import com.velrodor.taf.protocol.HQSys.HMarketTypeData;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoReq;
import com.velrodor.taf.protocol.HQSys.HOptionStockReq;
import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictReq;
import com.velrodor.taf.protocol.HQSys.HOrderQueueReq;
import com.velrodor.taf.protocol.HQSys.HPriceOrderReq;
import com.velrodor.taf.protocol.HQSys.HQXInfoReq;
import com.velrodor.taf.protocol.HQSys.HRTMinDataReq;
import com.velrodor.taf.protocol.HQSys.HRegStatusReq;
import com.velrodor.taf.protocol.HQSys.HStock2BlockReq;
import com.velrodor.taf.protocol.HQSys.HStockAHListReq;
import com.velrodor.taf.protocol.HQSys.HStockAHReq;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoReq;
import com.velrodor.taf.protocol.HQSys.HStockDDEBatchReq;
import com.velrodor.taf.protocol.HQSys.HStockDDZReq;
import com.velrodor.taf.protocol.HQSys.HStockFactorReq;
import com.velrodor.taf.protocol.HQSys.HStockHqReq;
import com.velrodor.taf.protocol.HQSys.HStockUnique;
import com.velrodor.taf.protocol.HQSys.HTickDataReq;
import com.velrodor.taf.protocol.HQSys.HTransDataReq;
import com.velrodor.taf.protocol.HQSys.HType2StockReq;
import com.velrodor.taf.protocol.HQSys.HType2StockSimpleReq;
import com.velrodor.taf.protocol.HQSys.HUserLoginReq;
import com.velrodor.taf.protocol.HQSys.HVolPriceReq;
import com.velrodor.taf.protocol.HQSys.HWarrantHkReq;
import com.velrodor.taf.protocol.HQSys.HYYDataReq;
import com.velrodor.taf.protocol.HQSys.IndexAgent;
import com.velrodor.taf.protocol.HQSys.LeadBlockReq;
import com.velrodor.taf.protocol.HQSys.OptStockHqExReq;
import com.velrodor.taf.protocol.HQSys.SGetDxjlByDateReq;
import com.velrodor.taf.protocol.HQSys.SGetIndexByDateReq;
import com.velrodor.taf.protocol.HQSys.SGetIndexByIntervalReq;
import com.velrodor.taf.protocol.HQSys.SnapAgent;
import com.velrodor.taf.protocol.HQSys.StockAdjustmentReq;
import com.velrodor.taf.protocol.IndicatorSys.IndexBusTypeInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexHeartReq;
import com.velrodor.taf.protocol.IndicatorSys.IndexStockInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorAgent;
import com.velrodor.taf.protocol.IndicatorSys.RegIndexReq;
import com.velrodor.taf.protocol.IndicatorSys.RegStockIndexReq;
import com.velrodor.taf.protocol.IndicatorSys.StockPoolPreviewBatchReq;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final class with only static members, so it is never instantiated or subclassed; callers in the
 * same package use the package-private builders, and a few builders plus the default agent helper
 * are public.
 */
public final class RequestFactory {

    /**
     * Shared by every call to buildLoginRequest; the one-argument SimpleDateFormat constructor
     * uses the device's default locale and time zone, and the annotation silences the lint check
     * about that constructor.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Paged request for a single stock: market from code slot 0 picks the header, name slot 0 is
     * the code, offset is the start position and getFirstCode is converted by
     * RequestHeaders.toSort into eType.
     */
    static Request buildDdzRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockDDZReq req = new HStockDDZReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        // The short cast keeps only the low 16 bits, so an offset above 32767 wraps negative, for
        // example 40000 becomes -25536; the same applies to every other short field filled from
        // params.
        req.shtStartxh = (short) params.getOffset();
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.shtWantNum = (short) params.getPageSize();
        }
        req.eType = RequestHeaders.toSort(params.getFirstCode());
        // Goes through createHqService with params, so a high-priority params object with a
        // non-empty extra key chooses the servant name.
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(18, protocol.newCall(req), req, params, callback);
    }

    /**
     * Historical-minute request: getPeriod supplies iDate and getOffset the start position; no
     * count or push flag is set here.
     */
    static Request buildHisMinuteRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HHisMinuteReq req = new HHisMinuteReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.iDate = params.getPeriod();
        req.iStartPos = params.getOffset();
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(11, protocol.newCall(req), req, params, callback);
    }

    /**
     * Uses fHeaderInfo rather than the market header, and puts the market into shtMarket directly;
     * the factor agent has a fixed servant name.
     */
    static Request buildFactorRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockFactorReq req = new HStockFactorReq();
        req.stHeader = RequestHeaders.fHeaderInfo(context);
        req.shtMarket = (short) params.getCodeAt(0);
        req.strCode = params.getNameAt(0);
        // Always a one-element array: only the first code, converted by toRank, is requested, even
        // when params holds more.
        req.vFactorType = new int[1];
        req.vFactorType[0] = RequestHeaders.toRank(params.getFirstCode());
        // Request count and min count are reused as the start and end dates, so callers must store
        // dates in those two slots.
        req.iStartDate = params.getRequestCount();
        req.iEndDate = params.getMinCount();
        FactorAgent protocol = createFactorService(context);
        return new Request(32, protocol.newCall(req), req, params, callback);
    }

    /**
     * Batch of historical minutes: period is the date, page size the number wanted and passed
     * without a positive check, so zero or a negative value reaches the server unchanged.
     */
    static Request buildHisMinBatchRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HHisMinBatchReq req = new HHisMinBatchReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.iDate = params.getPeriod();
        req.iNum = params.getPageSize();
        // isTrial decides whether auction data is included.
        req.bAuction = params.isTrial();
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(10, protocol.newCall(req), req, params, callback);
    }

    /**
     * Multi-stock quote: one HStockUnique per code slot, each pairing the market at index i (cast
     * to short) with the name at index i, so market and name lists must line up. With zero codes
     * an empty array is sent.
     */
    static Request buildStockHqRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockHqReq req = new HStockHqReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        // The first code and the adjust type together choose the requested data set.
        req.eHqData = RequestHeaders.toProtocolType(params.getFirstCode(), params.getAdjustType());
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        req.vStock = new HStockUnique[params.getCodeSize()];
        for (int i = 0, n = params.getCodeSize(); i < n; ++i) {
            req.vStock[i] =  new HStockUnique();
            req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
            req.vStock[i].sCode = params.getNameAt(i);
        }
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(6, protocol.newCall(req), req, params, callback);
    }

    /**
     * Indicator registration with no stock: eBusType is fixed at 2, getScope selects the push flag
     * through intToKind and the first code becomes iType.
     */
    static Request buildRegIndexRequest(Context context, MarketParams params, MarketDataCallback callback) {
        RegIndexReq req = new RegIndexReq();
        req.stHeader = RequestHeaders.indexHeaderInfo(context);
        req.eBusType = 2;
        req.ePushFlag = RequestHeaders.intToKind(params.getScope());
        req.iType = RequestHeaders.toField(params.getFirstCode());
        req.iDate = params.getPeriod();
        IndicatorAgent protocol = createIndicatorService(context);
        return new Request(47, protocol.newCall(req), req, params, callback);
    }

    /**
     * Same registration fields as buildRegIndexRequest plus one stock and a date range, sent to
     * the fixed indicator servant under id 48.
     */
    static Request buildRegStockIndexRequest(Context context, MarketParams params, MarketDataCallback callback) {
        RegStockIndexReq req = new RegStockIndexReq();
        req.stHeader = RequestHeaders.indexHeaderInfo(context);
        req.eBusType = 2;
        req.ePushFlag = RequestHeaders.intToKind(params.getScope());
        req.iType = RequestHeaders.toField(params.getFirstCode());

        // Only the first code slot is used for the stock.
        req.stock = new IndexStockInfo();
        req.stock.shtMarket = (short) params.getCodeAt(0);
        req.stock.sCode = params.getNameAt(0);
        // As in the factor builder, request count and min count carry the start and end dates.
        req.iStartDate = params.getRequestCount();
        req.iEndDate = params.getMinCount();

        IndicatorAgent protocol = createIndicatorService(context);
        return new Request(48, protocol.newCall(req), req, params, callback);
    }

    /**
     * Index data over an interval: uses clientInfo instead of a header, and takes paging from
     * offset and page size.
     */
    static Request buildIndexByIntervalRequest(Context context, MarketParams params, MarketDataCallback callback) {
        SGetIndexByIntervalReq req = new SGetIndexByIntervalReq();
        req.stClientInfo = RequestHeaders.clientInfo(context);
        req.shtMarket = (short) params.getCodeAt(0);
        req.sCode = params.getNameAt(0);
        req.uiStartNum = params.getOffset();
        // Page size goes in unguarded here, unlike the positive checks used by other paged
        // builders.
        req.ushtNum = params.getPageSize();
        req.eType = RequestHeaders.toField(params.getFirstCode());
        // The multiplier is cast to short for shtTQ; getLevel, not getPeriod, selects the period
        // through toOrder.
        req.shtTQ = (short) params.getMultiplier();
        req.ePeriod = RequestHeaders.toOrder(params.getLevel());
        IndexAgent protocol = createIndexService(context);
        return new Request(19, protocol.newCall(req), req, params, callback);
    }

    /**
     * Candlestick request; the later flags depend on params, so the request differs between
     * forward and reverse reads and between dated and undated queries.
     */
    static Request buildKLineRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HKLineDataReq req = new HKLineDataReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.shtStartxh = (short) params.getOffset();
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.shtWantNum = (short) params.getPageSize();
        }
        // The first code selects the line type through toSortKey.
        req.eLineType = RequestHeaders.toSortKey(params.getFirstCode());
        // The multiplier is passed straight through as eQxMode without conversion.
        req.eQxMode = params.getMultiplier();
        // Always true; no params value can change it.
        req.bSameUnit = true;
        if (params.getPeriod() > 0) {
            // The cast to long happens before the multiply, so the product is computed in long and
            // cannot overflow int: a period of 123 gives 1230000. A period of zero or less leaves
            // lDate unset.
            req.lDate = (long) (params.getPeriod()) * 10000;
        }
        // shtTypeRsp is raised to 1 only for reverse reads and otherwise keeps the struct's
        // default.
        if (params.isReverse()) {
            req.shtTypeRsp = 1;
        }
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(12, protocol.newCall(req), req, params, callback);
    }

    /**
     * Single-stock variant of buildStockHqRequest: only code slot 0 is sent, and the data set
     * comes from toBitMask of the first code instead of toProtocolType, under id 13.
     */
    static Request buildSingleStockHqRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockHqReq req = new HStockHqReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        req.eHqData = RequestHeaders.toBitMask(params.getFirstCode());
        req.vStock = new HStockUnique[1];
        req.vStock[0] = new HStockUnique();
        req.vStock[0].shtSetcode = (short) params.getCodeAt(0);
        req.vStock[0].sCode = params.getNameAt(0);
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(13, protocol.newCall(req), req, params, callback);
    }

    /**
     * Money-flow ranking that works in one of two modes, chosen below: an explicit stock list, or
     * a ranked category page.
     */
    static Request buildMoneyFlowRankRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HMFlowRankReq req = new HMFlowRankReq();
        req.stHeader = RequestHeaders.headerInfo(context);

        // Sorting is set only when a start index above zero is given: it picks the column through
        // toStep and the end index picks direction through toBinary. With 0 the server default
        // ordering applies.
        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.toStep(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }

        // If at least one code exists and its first name is non-empty, the listed stocks are
        // requested and the category, start and count fields are left at their defaults. Otherwise
        // the else branch pages through a category taken from the first code and market.
        if (params.getCodeSize() > 0 && !TextUtils.isEmpty(params.getNameAt(0))) {
            req.vStock = new HStockUnique[params.getCodeSize()];
            for (int i = 0, count = params.getCodeSize(); i < count; i++) {
                req.vStock[i] = new HStockUnique();
                req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
                req.vStock[i].sCode = params.getNameAt(i);
            }
        } else {
            req.eBussType = RequestHeaders.toRequestType(params.getFirstCode(), params.getCodeAt(0));
            req.shtStartxh = (short) params.getOffset();

            // 防止传 0
            if (params.getPageSize() > 0) {
                req.shtWantNum = (short) params.getPageSize();
            }
        }
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(14, protocol.newCall(req), req, params, callback);
    }

    /**
     * Order-queue request for code slot 0 with a push flag from getScope.
     */
    static Request buildOrderQueueRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HOrderQueueReq req = new HOrderQueueReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(15, protocol.newCall(req), req, params, callback);
    }

    /**
     * Adjustment data from the index service keyed by the first code as a formula id; the period
     * is fixed at 7 and no stock is sent.
     */
    static Request buildAdjustmentRequest(Context context, MarketParams params, MarketDataCallback callback) {
        StockAdjustmentReq req = new StockAdjustmentReq();
        req.stClientInfo = RequestHeaders.clientInfo(context);
        req.iFormulaId = RequestHeaders.toField(params.getFirstCode());
        req.shtPeriod = 7;
        req.uiStartPos = params.getOffset();
        // Math.max raises zero or negative page sizes to 1, so a page size of 0 still asks for one
        // item.
        req.uiWantNum = Math.max(params.getPageSize(), 1);
        IndexAgent protocol = createIndexService(context);
        return new Request(60, protocol.newCall(req), req, params, callback);
    }

    /**
     * Stock-pool preview batch sent to the indicator service; the preview type depends on whether
     * stocks are supplied.
     */
    static Request buildStockPoolPreviewRequest(Context context, MarketParams params, MarketDataCallback callback) {
        StockPoolPreviewBatchReq req = new StockPoolPreviewBatchReq();
        req.stHeader = RequestHeaders.indexHeaderInfo(context);
        // One type entry per element of the code array, each converted through toField and tagged
        // with business type 2; a null array leaves vType unset.
        if (params.getCodeArray() != null) {
            req.vType = new IndexBusTypeInfo[params.getCodeArray().length];
            for (int i = 0; i < params.getCodeArray().length; i++) {
                req.vType[i] = new IndexBusTypeInfo();
                req.vType[i].iType = RequestHeaders.toField(params.getCodeArray()[i]);
                req.vType[i].eBusType = 2;
            }
        }
        // Gives a stock-specific preview (type 1) when the first name is non-empty and at least
        // one code exists, otherwise a general preview (type 0) with no stock list.
        if (params.getCodeSize() > 0 && !TextUtils.isEmpty(params.getNameAt(0))) {
            req.ePreviewType = 1;
            req.vStock = new String[params.getCodeSize()];
            for (int i = 0, count = params.getCodeSize(); i < count; i++) {
                // Stocks are sent as market and name joined with a pipe: market 1 with name "ABC"
                // becomes "1|ABC".
                req.vStock[i] = params.getCodeAt(i) + "|" + params.getNameAt(i);
            }
        } else {
            req.ePreviewType = 0;
        }
        IndicatorAgent protocol = createIndicatorService(context);
        return new Request(61, protocol.newCall(req), req, params, callback);
    }

    /**
     * Index values by date; unlike every other builder it calls newSimpleCall on the agent.
     */
    static Request buildIndexByDateRequest(Context context, MarketParams params, MarketDataCallback callback) {
        SGetIndexByDateReq req = new SGetIndexByDateReq();
        req.stClientInfo = RequestHeaders.clientInfo(context);
        // eType is filled only when a code array exists, and then from the first code alone.
        if (params.getCodeArray() != null) {
            req.eType = new int[]{RequestHeaders.toField(params.getFirstCode())};
        }
        req.iDataType = RequestHeaders.toSide(params.getFirstCode());
        // The date range is applied only when both values are non-zero; if either is 0 both stay
        // at their defaults.
        if (params.getRequestCount() != 0 && params.getMinCount() != 0) {
            req.uiStartDate = params.getRequestCount();
            req.uiEndDate = params.getMinCount();
        }
        IndexAgent protocol = createIndexService(context);
        return new Request(41, protocol.newSimpleCall(req), req, params, callback);
    }

    /**
     * Volume-price request that always uses the default basic-quote servant, so a params override
     * of the servant name has no effect here.
     */
    static Request buildVolPriceRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HVolPriceReq req = new HVolPriceReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(50, protocol.newCall(req), req, params, callback);
    }

    /**
     * Price-order request for code slot 0 with a push flag from getScope, routed with params so a
     * high-priority override can apply.
     */
    static Request buildPriceOrderRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HPriceOrderReq req = new HPriceOrderReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(16, protocol.newCall(req), req, params, callback);
    }

    /**
     * Ex-rights info: the header uses market slot 0 and stocks are listed only when the first name
     * is non-empty; otherwise vStock keeps its default.
     */
    static Request buildQxInfoRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HQXInfoReq req = new HQXInfoReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        if (params.getCodeSize() > 0 && !TextUtils.isEmpty(params.getNameAt(0))) {
            req.vStock = new HStockUnique[params.getCodeSize()];
            for (int i = 0, count = params.getCodeSize(); i < count; i++) {
                req.vStock[i] =  new HStockUnique();
                req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
                req.vStock[i].sCode = params.getNameAt(i);
            }
        }
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(62, protocol.newCall(req), req, params, callback);
    }

    /**
     * Real-time minute data from getOffset onward, with isTrial deciding whether auction data is
     * included.
     */
    static Request buildRtMinDataRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HRTMinDataReq req = new HRTMinDataReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.iStartPos = params.getOffset();
        req.bAuction = params.isTrial();
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(9, protocol.newCall(req), req, params, callback);
    }

    /**
     * Paged tick data for code slot 0 with a push flag.
     */
    static Request buildTickDataRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HTickDataReq req = new HTickDataReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.shtStartxh = (short) params.getOffset();
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.shtWantNum = (short) params.getPageSize();
        }
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(7, protocol.newCall(req), req, params, callback);
    }

    /**
     * Transaction data with a fixed start position of -1 and a page size that is passed without a
     * positive check.
     */
    static Request buildTransDataRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HTransDataReq req = new HTransDataReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.iStatPos = -1;
        req.iWantNum = params.getPageSize();
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(8, protocol.newCall(req), req, params, callback);
    }

    /**
     * Category stock list with paging, optional sort and a data set chosen from the first code and
     * adjust type.
     */
    static Request buildType2StockSimpleRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HType2StockSimpleReq req = new HType2StockSimpleReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.eBussType = RequestHeaders.toRequestType(params.getFirstCode(), params.getCodeAt(0));
        req.iStartPos = params.getOffset();
        // As in the other list builders, a start index of 0 or less skips sorting; here the column
        // comes from toIndex.
        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.toIndex(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }
        // iWantNum keeps its default when page size is 0 or negative.
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }
        req.eHqData = RequestHeaders.toProtocolType(params.getFirstCode(), params.getAdjustType());
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(4, protocol.newCall(req), req, params, callback);
    }

    /**
     * The header is always built for market 2 regardless of the params' markets; only name slot 0
     * is taken from params.
     */
    static Request buildWarrantHkRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HWarrantHkReq req = new HWarrantHkReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, 2);
        req.sCode = params.getNameAt(0);
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(29, protocol.newCall(req), req, params, callback);
    }

    /**
     * Public FX data request: the market goes in shtMarket and the listed stocks in vStock, routed
     * to the default servant.
     */
    public static Request buildFxDataRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HFXDataReq req = new HFXDataReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.shtMarket = (short) params.getCodeAt(0);
        // Only the first name is checked; when it is non-empty every code slot up to getCodeSize
        // is copied, and when empty vStock keeps its default.
        if (!TextUtils.isEmpty(params.getNameAt(0))) {
            req.vStock = new HStockUnique[params.getCodeSize()];
            for (int i = 0, count = params.getCodeSize(); i < count; i++) {
                req.vStock[i] = new HStockUnique();
                req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
                req.vStock[i].sCode = params.getNameAt(i);
            }
        }
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(55, protocol.newCall(req), req, params, callback);
    }

    /**
     * Same shape as buildFxDataRequest, building an HYYDataReq under id 56.
     */
    public static Request buildYyDataRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HYYDataReq req = new HYYDataReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.shtMarket = (short) params.getCodeAt(0);
        if (!TextUtils.isEmpty(params.getNameAt(0))) {
            req.vStock = new HStockUnique[params.getCodeSize()];
            for (int i = 0, count = params.getCodeSize(); i < count; i++) {
                req.vStock[i] = new HStockUnique();
                req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
                req.vStock[i].sCode = params.getNameAt(i);
            }
        }
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(56, protocol.newCall(req), req, params, callback);
    }

    // Servant name: the params' own override first, then the stored address, then the default.
    private static BasicHqAgent createHqService(Context context, MarketParams params) {
        // Override applies only when params is non-null and high priority; null params, which
        // createDefaultHqService passes, always fall through to the stored name.
        String servantName = params != null && params.isHighPriority() ? params.getExtraKey() : null;
        if (TextUtils.isEmpty(servantName)) {
            servantName = AddressStore.getBasicHqServantName(context);
        }
        if (TextUtils.isEmpty(servantName)) {
            // Last resort when both the override and the stored name are null or empty.
            servantName = "hq_basichq";
        }
        // A new agent is built for each request; none is cached.
        return new BasicHqAgent(context, servantName);
    }

    /**
     * Fixed servant name for the chip agent.
     */
    private static ChipAgent createChipService(Context context) {
        String servantName = "hq_chip";
        return new ChipAgent(context, servantName);
    }

    /**
     * Fixed servant name for the factor agent.
     */
    private static FactorAgent createFactorService(Context context) {
        String servantName = "factor_query";
        return new FactorAgent(context, servantName);
    }

    /**
     * Public entry for callers without params; passing null makes the high-priority override
     * unreachable.
     */
    public static BasicHqAgent createDefaultHqService(Context context) {
        return createHqService(context, null);
    }

    /**
     * Prefers the configured index servant name and falls back to a fixed name when it is null or
     * empty.
     */
    private static IndexAgent createIndexService(Context context) {
        String servantName = MarketConfig.getIndexServantName(context);
        if (!TextUtils.isEmpty(servantName)) {
            return new IndexAgent(context, servantName);
        }
        servantName = "ic_index";
        return new IndexAgent(context, servantName);
    }

    /**
     * Fixed servant name for the indicator agent.
     */
    private static IndicatorAgent createIndicatorService(Context context) {
        String servantName = "index_data_app";
        return new IndicatorAgent(context, servantName);
    }

    /**
     * Fixed servant name for the snapshot agent used only by buildHqSnapRequest.
     */
    private static SnapAgent createSnapService(Context context) {
        String servantName = "hq_snapL1";
        return new SnapAgent(context, servantName);
    }

    /**
     * Prefers the configured stock-change servant name and falls back to a fixed name when it is
     * empty.
     */
    private static StockAnomalyAgent createAnomalyService(Context context) {
        String servantName = MarketConfig.getStockChangeServantName(context);
        if (!TextUtils.isEmpty(servantName)) {
            return new StockAnomalyAgent(context, servantName);
        }
        servantName = "stock_anomaly";
        return new StockAnomalyAgent(context, servantName);
    }

    /**
     * Leading-block query on the index service with block type fixed at 0 and the period as the
     * date.
     */
    static Request buildLeadBlockRequest(Context context, MarketParams params, MarketDataCallback callback) {
        LeadBlockReq req = new LeadBlockReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        req.iBlockType = 0;
        req.iDate = params.getPeriod();
        IndexAgent protocol = createIndexService(context);
        return new Request(42, protocol.newCall(req), req, params, callback);
    }

    /**
     * Block changes: the first code is sent raw as eType, block type is fixed at 0 and three
     * leading stocks per block are requested.
     */
    static Request buildBlockChangesRequest(Context context, MarketParams params, MarketDataCallback callback) {
        BlockChangesReq req = new BlockChangesReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        req.eType = params.getFirstCode();
        req.iBlockType = 0;
        req.iBlkLeadStockNum = 3;
        req.iDate = params.getPeriod();
        req.iPos = params.getOffset();
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }
        IndexAgent protocol = createIndexService(context);
        return new Request(43, protocol.newCall(req), req, params, callback);
    }

    /**
     * Market 2 is hard-coded in the header as in buildWarrantHkRequest, but here the first code is
     * also sent raw as eType, under id 27.
     */
    static Request buildHkWarrantRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HHkWarrantReq req = new HHkWarrantReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, 2);
        req.sCode = params.getNameAt(0);
        req.eType = params.getFirstCode();
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(27, protocol.newCall(req), req, params, callback);
    }

    /**
     * Date-based index query that can carry several types, extra query conditions, paging and
     * sorting.
     */
    static Request buildIndexByDateConditionRequest(Context context, MarketParams params, MarketDataCallback callback) {
        SGetIndexByDateReq req = new SGetIndexByDateReq();
        req.stClientInfo = RequestHeaders.clientInfo(context);
        if (params.getCodeArray() != null) {
            req.eType = new int[params.getCodeArray().length];
            // The condition map exists only when the code array is non-null; otherwise
            // mQueryCondition keeps its default.
            req.mQueryCondition = new HashMap<>();
            for (int i = 0; i < params.getCodeArray().length; i++) {
                req.eType[i] = RequestHeaders.toField(params.getCodeArray()[i]);
                // Each type contributes its own extra parameters together with the sort field;
                // putAll means a key produced by a later type replaces the same key from an
                // earlier one.
                Map<String, String> map = RequestHeaders.extraParams(params.getCodeArray()[i], params.getSortField());
                if (!map.isEmpty()) {
                    req.mQueryCondition.putAll(map);
                }
            }
        }
        // The data type still comes from the first code alone, even when several types are listed.
        req.iDataType = RequestHeaders.toSide(params.getFirstCode());
        if (params.getRequestCount() != 0 && params.getMinCount() != 0) {
            req.uiStartDate = params.getRequestCount();
            req.uiEndDate = params.getMinCount();
        }
        if (params.getPageSize() > 0) {
            req.iNum = params.getPageSize();
        }
        // The trade-date count is only sent when positive.
        if (params.getTotalCount() > 0) {
            req.iTradeDateNum = params.getTotalCount();
        }
        // Sorting is enabled only for a start index above 0: the end index becomes the sort type
        // through toBoolFlag and the start index the field name through riseTypeName.
        if (params.getStartIndex() > 0) {
            req.iSortType = RequestHeaders.toBoolFlag(params.getEndIndex());
            req.sSortField = RequestHeaders.riseTypeName(params.getStartIndex());
        }
        IndexAgent protocol = createIndexService(context);
        return new Request(22, protocol.newCall(req), req, params, callback);
    }

    /**
     * Only the first code, converted through toCount, is sent; no date or stock is set.
     */
    static Request buildDxjlByDateRequest(Context context, MarketParams params, MarketDataCallback callback) {
        SGetDxjlByDateReq req = new SGetDxjlByDateReq();
        req.stClientInfo = RequestHeaders.clientInfo(context);
        req.eType = RequestHeaders.toCount(params.getFirstCode());

        IndexAgent protocol = createIndexService(context);
        return new Request(17, protocol.newCall(req), req, params, callback);
    }

    /**
     * No header is set on this request; only the first code and optional count are filled.
     */
    static Request buildLatestDataRequest(Context context, MarketParams params, MarketDataCallback callback) {
        LatestDataReq req = new LatestDataReq();
        req.eType = params.getFirstCode();
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }

        // Goes to the stock-anomaly service, whose servant name can come from configuration.
        StockAnomalyAgent protocol = createAnomalyService(context);
        return new Request(57, protocol.newCall(req), req, params, callback);
    }

    /**
     * Registration-status request carrying only a header for market slot 0, always on the default
     * servant.
     */
    static Request buildRegStatusRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HRegStatusReq req = new HRegStatusReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(2, protocol.newCall(req), req, params, callback);
    }

    /**
     * Simple money-flow ranking with rank type fixed at 6 and a stock category from the first code
     * and market.
     */
    static Request buildMoneyFlowRankSimRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HMFRankSimReq req = new HMFRankSimReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        req.eRankType = 6;
        req.eStockType = RequestHeaders.toRequestType(params.getFirstCode(), params.getCodeAt(0));
        // Page size goes in without a positive check.
        req.iNum = params.getPageSize();
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(28, protocol.newCall(req), req, params, callback);
    }

    /**
     * Option-style quote for every code slot, with several flags taken from params booleans.
     */
    static Request buildOptStockHqRequest(Context context, MarketParams params, MarketDataCallback callback) {
        OptStockHqExReq req = new OptStockHqExReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        req.vStock = new HStockUnique[params.getCodeSize()];
        for (int i = 0, count = params.getCodeSize(); i < count; i++) {
            req.vStock[i] = new HStockUnique();
            req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
            req.vStock[i].sCode = params.getNameAt(i);
        }
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        // Maps the latest-only boolean to 1 or 0.
        req.iDelayFlag = params.isLatestOnly() ? 1 : 0;
        req.bAuction = params.isTrial();
        // isAllowOffline is reused as the real-time-minute flag.
        req.bRtMin = params.isAllowOffline();
        req.iStartPos = params.getOffset();
        // Only adjust type 2 yields 1; every other value, including 0, yields 0.
        req.shtType = (short) (params.getAdjustType() == 2 ? 1 : 0);
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(26, protocol.newCall(req), req, params, callback);
    }

    /**
     * Option base info with a header built for the region that toRegion derives from market slot
     * 0; nothing else from params is used.
     */
    public static Request buildOptionBaseInfoRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HOptionBaseInfoReq req = new HOptionBaseInfoReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, RequestHeaders.toRegion(params.getCodeAt(0)));
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(52, protocol.newCall(req), req, params, callback);
    }

    /**
     * Option chain for an underlying: header region from toRegion, underlying from code slot 0,
     * plus optional count, sort and contract type.
     */
    public static Request buildOptionStockRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HOptionStockReq req = new HOptionStockReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, RequestHeaders.toRegion(params.getCodeAt(0)));
        req.eHqData = RequestHeaders.toProtocolType(params.getFirstCode(), params.getAdjustType());
        req.usUnderlyingMarket = params.getCodeAt(0);
        req.sUnderlyingCode = params.getNameAt(0);
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }
        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.toIndex(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }
        // Contract type is sent only when the extra string is non-empty; otherwise the struct
        // default remains.
        if (!TextUtils.isEmpty(params.getExtraString())) {
            req.sContractType = params.getExtraString();
        }
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(53, protocol.newCall(req), req, params, callback);
    }

    /**
     * Underlying dictionary for a list of markets.
     */
    public static Request buildOptionUnderlyingDictRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HOptionUnderlyingDictReq req = new HOptionUnderlyingDictReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));

        // Array length comes from getCodeSize while values come from getCodes in order, so both
        // must describe the same markets.
        req.vecMarket = new int[params.getCodeSize()];
        List<Integer> markets = params.getCodes();
        for (int i = 0; i < markets.size(); i++) {
            req.vecMarket[i] = markets.get(i);
        }
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(54, protocol.newCall(req), req, params, callback);
    }

    /**
     * A/H pairing for a single stock in code slot 0.
     */
    static Request buildStockAhRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockAHReq req = new HStockAHReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(24, protocol.newCall(req), req, params, callback);
    }

    /**
     * Blocks that contain stock slot 0, with the usual optional sort and count.
     */
    static Request buildStock2BlockRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStock2BlockReq req = new HStock2BlockReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sStockCode = params.getNameAt(0);

        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.toIndex(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }

        // 防止传 0
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }

        req.eHqData = RequestHeaders.toProtocolType(params.getFirstCode(), params.getAdjustType());
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(23, protocol.newCall(req), req, params, callback);
    }

    /**
     * Snapshot request for one stock; the start time, end time and count are fixed literals and
     * not read from params.
     */
    static Request buildHqSnapRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HHqSnapReq req = new HHqSnapReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.sCode = params.getNameAt(0);
        req.iStartTime = 91500;
        req.iEndTime = 92500;
        req.iWantNum = 500;
        SnapAgent protocol = createSnapService(context);
        return new Request(59, protocol.newCall(req), req, params, callback);
    }

    /**
     * Base info for every code slot; an empty params yields an empty stock array.
     */
    static Request buildStockBaseInfoRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockBaseInfoReq req = new HStockBaseInfoReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        req.vStock = new HStockUnique[params.getCodeSize()];
        for (int i = 0, count = params.getCodeSize(); i < count; i++) {
            req.vStock[i] = new HStockUnique();
            req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
            req.vStock[i].sCode = params.getNameAt(i);
        }
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(3, protocol.newCall(req), req, params, callback);
    }

    /**
     * Broker queue for one stock in code slot 0, with a push flag.
     */
    static Request buildBrokerQueueRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HBrokerQueueReq req = new HBrokerQueueReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.stock = new HStockUnique();
        req.stock.shtSetcode = (short) params.getCodeAt(0);
        req.stock.sCode = params.getNameAt(0);
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(20, protocol.newCall(req), req, params, callback);
    }

    /**
     * Chip distribution request sent to the fixed chip servant.
     */
    static Request buildChipRequest(Context context, MarketParams params, MarketDataCallback callback) {
        CYQReq req = new CYQReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.shtMarket = (short) params.getCodeAt(0);
        req.sCode = params.getNameAt(0);
        // isEnabled chooses the simplified chip form.
        req.bSimpleChip = params.isEnabled();
        // Date and count are sent only when positive; otherwise the struct defaults apply.
        if (params.getPeriod() > 0) {
            req.iDate = params.getPeriod();
        }
        if (params.getPageSize() > 0) {
            req.iNum = params.getPageSize();
        }
        // eType is always 1.
        req.eType = 1;
        ChipAgent protocol = createChipService(context);
        return new Request(51, protocol.newCall(req), req, params, callback);
    }

    /**
     * DDE batch for every code slot, always on the default servant.
     */
    static Request buildDdeBatchRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockDDEBatchReq req = new HStockDDEBatchReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.vStock = new HStockUnique[params.getCodeSize()];
        for (int i = 0, count = params.getCodeSize(); i < count; i++) {
            req.vStock[i] = new HStockUnique();
            req.vStock[i].shtSetcode = (short) params.getCodeAt(i);
            req.vStock[i].sCode = params.getNameAt(i);
        }
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(46, protocol.newCall(req), req, params, callback);
    }

    /**
     * Stocks in the listed blocks: every name slot becomes a block code, while market slot 0 only
     * picks the header.
     */
    static Request buildBlock2StockRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HBlock2StockReq req = new HBlock2StockReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.iStartPos = params.getOffset();
        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.toIndex(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }
        req.eHqData = RequestHeaders.toProtocolType(params.getFirstCode(), params.getAdjustType());
        req.vBlockCode = new String[params.getCodeSize()];
        for (int i = 0; i < params.getCodeSize(); i++) {
            req.vBlockCode[i] = params.getNameAt(i);
        }
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(5, protocol.newCall(req), req, params, callback);
    }

    /**
     * Stock list by category and market type, with optional sort and count.
     */
    static Request buildType2StockRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HType2StockReq req = new HType2StockReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.iStartPos = params.getOffset();
        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.toIndex(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }
        // Every extra code becomes a category; an empty list sends an empty array.
        List<Integer> extraCodes = params.getExtraCodes();
        req.vCategory = new int[extraCodes.size()];
        for (int i = 0; i < extraCodes.size(); i++) {
            req.vCategory[i] = extraCodes.get(i);
        }
        // getCodeArray is used with no null check, so this builder needs a non-null code array.
        int[] marketTypes = params.getCodeArray();
        List<Integer> markets = params.getCodes();
        // Markets and market types are paired by index up to the shorter list: three markets and
        // two types give two entries, and zero entries leaves vMarketType unset.
        int count = Math.min(marketTypes.length, markets.size());
        if (count > 0) {
            req.vMarketType = new HMarketTypeData[count];
            for (int i = 0; i < count; i++) {
                int market = markets.get(i);
                req.vMarketType[i] = new HMarketTypeData((short) market, (short) marketTypes[i]);
            }
        }
        // Unlike the other list builders, the data set comes from the adjust type alone through
        // typeToCode.
        req.eHqData = RequestHeaders.typeToCode(params.getAdjustType());
        req.ePushFlag = RequestHeaders.intToLevel(params.getScope());
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(64, protocol.newCall(req), req, params, callback);
    }

    /**
     * DDE ranking on the default servant; the domain is the category from toRequestType cast to
     * short.
     */
    static Request buildDdeRankRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HDDERankReq req = new HDDERankReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        req.shtStartxh = (short) params.getOffset();
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.shtWantNum = (short) params.getPageSize();
        }
        req.shtDomain = (short) RequestHeaders.toRequestType(params.getFirstCode(), params.getCodeAt(0));
        // The sort column comes from toPeriod when the start index is above 0.
        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.toPeriod(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(45, protocol.newCall(req), req, params, callback);
    }

    /**
     * Large-order request on the default servant, with optional markets and a type list that falls
     * back to FieldIds.ids.
     */
    static Request buildDxjlRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HDxjlReq req = new HDxjlReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        // 防止传 0
        if (params.getPageSize() > 0) {
            // The count is stored negated: a page size of 20 becomes -20. With no positive page
            // size iNumEx keeps its default.
            req.iNumEx = -params.getPageSize();
        }
        req.IncreaseMode = true;
        // vMarket is filled only when at least one market code exists; each is narrowed to short.
        if (params.getCodes().size() > 0) {
            req.vMarket = new short[params.getCodes().size()];
            List<Integer> markets = params.getCodes();
            for (int i = 0; i < markets.size(); i++) {
                int market = markets.get(i);
                req.vMarket[i] = (short) market;
            }
        }
        // The default type list is used unless params supplies a non-empty code array.
        int[] types = FieldIds.ids;
        if (params.getCodeArray() != null && params.getCodeArray().length > 0) {
            types = params.getCodeArray();
        }
        req.vType = new short[types.length];
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            req.vType[i] = (short) type;
        }
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(58, protocol.newCall(req), req, params, callback);
    }

    static Request buildCustomType2StockRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HCustomType2StockReq req = new HCustomType2StockReq();
        req.stHeader = RequestHeaders.headerInfoForMarket(context, params.getCodeAt(0));
        // The first code fills two fields: the category through intToKind and, with the adjust
        // type, the data set.
        req.iType = RequestHeaders.intToKind(params.getFirstCode());
        req.iStartPos = params.getOffset();
        req.eHqData = RequestHeaders.toProtocolType(params.getFirstCode(), params.getAdjustType());
        // 防止传 0
        if (params.getPageSize() > 0) {
            req.iWantNum = params.getPageSize();
        }
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(44, protocol.newCall(req), req, params, callback);
    }

    /**
     * No header is set; every market from getCodes is narrowed to short into an array sized by
     * getCodeSize.
     */
    static Request buildFutureNameListRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HFutureNameListReq req = new HFutureNameListReq();
        req.vMarket = new short[params.getCodeSize()];
        List<Integer> markets = params.getCodes();
        for (int i = 0; i < markets.size(); i++) {
            int market = markets.get(i);
            req.vMarket[i] = (short) market;
        }

        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(63, protocol.newCall(req), req, params, callback);
    }

    /**
     * Login takes raw user id and token bytes instead of params, so the returned Request carries
     * null params.
     */
    static Request buildLoginRequest(Context context, byte[] userId, byte[] token, MarketDataCallback callback) {
        HUserLoginReq req = new HUserLoginReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        // Encryption type is always 1.
        req.shtEncryptType = 1;
        req.vUserId = userId;
        req.vToken = token;

        // Auth type 2 is set only when the configured business name equals the literal; calling
        // equals on the literal means a null name simply skips it.
        if ("hks".equals(MarketConfig.getBusinessName(context))) {
            req.eAuthType = 2;
        }
        // Client time is the current moment in the shared formatter's pattern.
        req.sCltTime = dateFormat.format(new Date());
        BasicHqAgent protocol = createDefaultHqService(context);
        return new Request(1, protocol.newCall(req), req, null, callback);
    }

    /**
     * A/H list page with optional count; sorting uses defaultFlag for the column when the start
     * index is above 0.
     */
    static Request buildStockAhListRequest(Context context, MarketParams params, MarketDataCallback callback) {
        HStockAHListReq req = new HStockAHListReq();
        req.stHeader = RequestHeaders.headerInfo(context);
        req.shtStartxh = (short) params.getOffset();
        if (params.getPageSize() > 0) {
            req.shtWantNum = (short) params.getPageSize();
        }
        if (params.getStartIndex() > 0) {
            req.eColumn = RequestHeaders.defaultFlag(params.getStartIndex());
            req.eSort = RequestHeaders.toBinary(params.getEndIndex());
        }
        BasicHqAgent protocol = createHqService(context, params);
        return new Request(21, protocol.newCall(req), req, params, callback);
    }

    /**
     * Heartbeat to the indicator service built from the context alone.
     */
    public static Request buildIndexHeartRequest(Context context) {
        IndexHeartReq req = new IndexHeartReq();
        req.stHeader = RequestHeaders.indexHeaderInfo(context);
        IndicatorAgent protocol = createIndicatorService(context);
        // Both params and callback are null, so this Request carries no params and no callback.
        return new Request(49, protocol.newCall(req), req, null, null);
    }
}
