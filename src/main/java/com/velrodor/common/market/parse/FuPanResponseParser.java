/*
 * Turns the result object of each request type into a PollRequest tied to the RequestContext that
 * made the request. Every parse method follows one pattern. A null response means the call failed,
 * so it logs the result code and returns a PollRequest built with -3. Otherwise it logs success,
 * converts a vector from the response through FuPanDataConverter, and stores the output in the
 * PollRequest slot for that data kind (config, quotes, stocks, items or extras). The market trend
 * and stock pool parsers also pass a date to setRetryCount. The methods share no state and can be
 * called in any order.
 */
package com.velrodor.common.market.parse;

import android.content.Context;

import com.velrodor.common.market.data.poll.PollRequest;
import com.velrodor.common.market.review.core.convert.FuPanDataConverter;
import com.velrodor.common.market.data.trend.entity.MarketSummaryData;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.taf.protocol.FuPan.FMarketTrendReq;
import com.velrodor.taf.protocol.FuPan.FStockPoolRsp;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.BlkChangesResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.BatchSubDragonHeadStockResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.HisFactorResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.LeadBlkResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.MarketTrendVecResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.StockPoolResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.SubNewStockResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.ZTModelStockResult;
import com.velrodor.taf.protocol.FuPan.FuPanRequestFactory.ZTTrendStockResult;

/**
 * 复盘数据解析器
 *
 */
class FuPanResponseParser {
    /**
     * 解析市场趋势数据
     * @param context Context
     * @param rc {@link RequestContext}
     * @param result {@link MarketTrendVecResult}
     * @return {@link PollRequest}
     */
    static PollRequest parseMarketTrendRsp(Context context, RequestContext rc, MarketTrendVecResult result) {
        // A null response is the only failure check here; resultCode goes to the log only, and the
        // -3 PollRequest comes back with no data set.
        if (result.response == null) {
            MarketLogger.logError(context, "---parseMarketTrendRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseMarketTrendRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        // The converted summary becomes the PollRequest config even when it is null; the date
        // check below handles that case.
        MarketSummaryData summaryData = FuPanDataConverter.convert(result.response.vecData);
        pr.setConfig(summaryData);
        // The date comes from the response when it can. A null summary, or a summary whose date is
        // 0, falls back to the iDate of the first vecType entry in the request, so a first entry
        // with iDate 5 yields 5. If vecType is null or empty, setRetryCount is not called at all.
        if (null != summaryData && 0 != summaryData.date) {
            pr.setRetryCount(summaryData.date);
        } else {
            // The cast requires that this RequestContext was built for a market trend request; any
            // other tafRequest type throws ClassCastException here.
            FMarketTrendReq req = (FMarketTrendReq) rc.tafRequest;
            if (null != req.vecType && req.vecType.length > 0) {
                pr.setRetryCount(req.vecType[0].iDate);
            }
        }
        return pr;
    }

    /**
     * 解析异动题材数据
     * @param context Context
     * @param rc {@link RequestContext}
     * @param result {@link BlkChangesResult}
     * @return {@link PollRequest}
     */
    static PollRequest parseSubjectChangeRsp(Context context, RequestContext rc, BlkChangesResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseSubjectChangeRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseSubjectChangeRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        // Block change data is stored in the quotes slot, the only parser here that fills it,
        // while most of the others use items.
        pr.setQuotes(FuPanDataConverter.convert(result.response.vecData));
        return pr;
    }

    /**
     * 解析领涨题材数据
     * @param context Context
     * @param rc {@link RequestContext}
     * @param result {@link LeadBlkResult}
     * @return {@link PollRequest}
     */
    static PollRequest parseLeadSubjectRsp(Context context, RequestContext rc, LeadBlkResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseLeadSubjectRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseLeadSubjectRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        // Leading subject data goes into the stocks slot rather than items, so readers of this
        // PollRequest must look there.
        pr.setStocks(FuPanDataConverter.convert(result.response.vecData));
        return pr;
    }

    /**
     * 解析复盘股票池数据
     * @param context Context
     * @param rc {@link RequestContext}
     * @param result {@link StockPoolResult}
     * @return {@link PollRequest}
     */
    static PollRequest parseFPStockPoolDataRsp(Context context, RequestContext rc, StockPoolResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseFPStockPoolDataRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseFPStockPoolDataRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        // The converted pool rows become items, and the response's iSize is passed to setTimeout
        // unchanged.
        pr.setItems(FuPanDataConverter.convert(result.response.vecStock));
        pr.setTimeout(result.response.iSize);

        // The response date is copied only when vecStock is non-null, so a pool response without a
        // stock vector leaves that value unset.
        FStockPoolRsp rsp = result.response;
        if (rsp.vecStock != null) {
            pr.setRetryCount(rsp.iDate);
        }
        return pr;
    }

    /**
     * 解析复盘历史因子数据
     * @param context Context
     * @param rc {@link RequestContext}
     * @param result {@link HisFactorResult}
     * @return {@link PollRequest}
     */
    static PollRequest parseFPHisFactorDataRsp(Context context, RequestContext rc, HisFactorResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseFPHisFactorDataRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseFPHisFactorDataRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        // Unlike the other parsers, this conversion also takes the type from the request
        // parameters, so the same history-factor response can convert differently depending on
        // rc.param.
        pr.setItems(FuPanDataConverter.convert(rc.param.getType(), result.response.vecHisFactorData));
        return pr;
    }

    /**
     * 解析涨停个股走势数据
     * @param context Context
     * @param rc {@link RequestContext}
     * @param result {@link ZTTrendStockResult}
     * @return {@link PollRequest}
     */
    static PollRequest parseZTTrendStockRsp(Context context, RequestContext rc, ZTTrendStockResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseZTTrendStockRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseZTTrendStockRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        pr.setItems(FuPanDataConverter.convert(result.response.vecStock));
        return pr;
    }

    /**
     * Converts the vecSubject list of a BatchSubDragonHeadStockResult into items, using the same
     * null-response failure path and -3 PollRequest as the other parsers.
     */
    static PollRequest parseBlockDragonHeadDataRsp(Context context, RequestContext rc, BatchSubDragonHeadStockResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseBlockDragonHeadDataRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseBlockDragonHeadDataRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        pr.setItems(FuPanDataConverter.convert(result.response.vecSubject));
        return pr;
    }

    /**
     * Converts the vecModelInfo list of a ZTModelStockResult into extras, the only parser here
     * that fills that slot; a null response takes the shared -3 failure path.
     */
    static PollRequest parseZTModelDataRsp(Context context, RequestContext rc, ZTModelStockResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseZTModelDataRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseZTModelDataRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        pr.setExtras(FuPanDataConverter.convert(result.response.vecModelInfo));
        return pr;
    }

    /**
     * 新股数据
     * @param context Context
     * @param rc {@link RequestContext}
     * @param result {@link SubNewStockResult}
     * @return {@link PollRequest}
     */
    static PollRequest parseSubNewStockRsp(Context context, RequestContext rc, SubNewStockResult result) {
        if (result.response == null) {
            MarketLogger.logError(context, "---parseSubNewStockRsp--- failed: _ret=" + result.resultCode, rc.toString());
            return new PollRequest(rc, -3);
        }
        MarketLogger.logInfo(context, "---parseSubNewStockRsp--- success", rc.toString());
        PollRequest pr = new PollRequest(rc);
        // This data is read from vecStk, not from vecStock as in the stock pool and trend stock
        // parsers, and is stored as items.
        pr.setItems(FuPanDataConverter.convert(result.response.vecStk));
        return pr;
    }
}
