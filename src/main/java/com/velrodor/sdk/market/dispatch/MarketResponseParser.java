/*
 * Turns decoded quote-server responses into MarketResult objects, one static parser per response
 * type, each tied to the Request that produced it. Every parser except the heartbeat one checks
 * the response's rsp body first. A missing body is logged with the server return code ret, and the
 * caller gets a result built with code -3. Otherwise the parser logs success, creates a result for
 * the request, converts the body's fields with DataConverter or ProtocolDataConverter, and stores
 * the converted value through one of the result's setters or handle methods. Several parsers read
 * request parameters such as type, market, codes or sort settings to pick or shape what is
 * converted. Two parsers, for stock base info and option base info, also write into
 * MarketDataCache as a side effect.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.util.SparseArray;

import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.convert.DataConverter;
import com.velrodor.sdk.market.convert.MarketDataSorter;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.convert.ProtocolDataConverter;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.convert.StringUtil;
import com.velrodor.sdk.market.quote.QuoteSnapshot;
import com.velrodor.sdk.market.model.Board;
import com.velrodor.sdk.market.model.Extension;
import com.velrodor.sdk.market.model.StockInfo2;
import com.velrodor.sdk.market.model.Stock2;
import com.velrodor.taf.protocol.HQExtend.change.StockChangeResponse;
import com.velrodor.taf.protocol.HQExtend.chip.ChipDistributionResponse;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfo;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfo;
import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.SIndexDataNew;
import com.velrodor.taf.protocol.HQSys.SIndexNew;
import com.velrodor.taf.protocol.HQSys.SShortLineData;
import com.velrodor.taf.protocol.HQSys.auction.AuctionResponse;
import com.velrodor.taf.protocol.HQSys.factor.FactorDataResponse;
import com.velrodor.taf.protocol.HQSys.index.IndexStockListResponse;
import com.velrodor.taf.protocol.HQSys.index.L2PoolResponse;
import com.velrodor.taf.protocol.HQSys.index.LeadSubjectResponse;
import com.velrodor.taf.protocol.HQSys.index.PoolAdjustResponse;
import com.velrodor.taf.protocol.HQSys.index.PoolStatResponse;
import com.velrodor.taf.protocol.HQSys.index.StockIndexResponse;
import com.velrodor.taf.protocol.HQSys.index.SubjectChangeResponse;
import com.velrodor.taf.protocol.HQSys.quote.AHStockListResponse;
import com.velrodor.taf.protocol.HQSys.quote.BatchDDEResponse;
import com.velrodor.taf.protocol.HQSys.quote.Block2StockResponse;
import com.velrodor.taf.protocol.HQSys.quote.BrokerQueueResponse;
import com.velrodor.taf.protocol.HQSys.quote.Category2StockResponse;
import com.velrodor.taf.protocol.HQSys.quote.CustomType2StockResponse;
import com.velrodor.taf.protocol.HQSys.quote.DDERankResponse;
import com.velrodor.taf.protocol.HQSys.quote.DDEResponse;
import com.velrodor.taf.protocol.HQSys.quote.DXJLResponse;
import com.velrodor.taf.protocol.HQSys.quote.DateMinuteDataResponse;
import com.velrodor.taf.protocol.HQSys.quote.FutureNameListResponse;
import com.velrodor.taf.protocol.HQSys.quote.HKWarrantResponse;
import com.velrodor.taf.protocol.HQSys.quote.HisMinuteDataResponse;
import com.velrodor.taf.protocol.HQSys.quote.KLineDataResponse;
import com.velrodor.taf.protocol.HQSys.quote.MarketStatusResponse;
import com.velrodor.taf.protocol.HQSys.quote.MoneyRankResponse;
import com.velrodor.taf.protocol.HQSys.quote.MoneyRankTopResponse;
import com.velrodor.taf.protocol.HQSys.quote.OptStockResponse;
import com.velrodor.taf.protocol.HQSys.quote.OptionBaseInfoResponse;
import com.velrodor.taf.protocol.HQSys.quote.OptionStockListResponse;
import com.velrodor.taf.protocol.HQSys.quote.OptionUnderlyingListResponse;
import com.velrodor.taf.protocol.HQSys.quote.OrderQueueResponse;
import com.velrodor.taf.protocol.HQSys.quote.PriceAmountResponse;
import com.velrodor.taf.protocol.HQSys.quote.PriceOrderResponse;
import com.velrodor.taf.protocol.HQSys.quote.QXDataResponse;
import com.velrodor.taf.protocol.HQSys.quote.RelatedAHStockResponse;
import com.velrodor.taf.protocol.HQSys.quote.RtMinuteDataResponse;
import com.velrodor.taf.protocol.HQSys.quote.Stock2BlockResponse;
import com.velrodor.taf.protocol.HQSys.quote.StockBaseInfoResponse;
import com.velrodor.taf.protocol.HQSys.quote.StockHqResponse;
import com.velrodor.taf.protocol.HQSys.quote.TickDataResponse;
import com.velrodor.taf.protocol.HQSys.quote.TransDataResponse;
import com.velrodor.taf.protocol.HQSys.quote.Type2StockResponse;
import com.velrodor.taf.protocol.HQSys.quote.WarrantRelatedStockResponse;
import com.velrodor.taf.protocol.HQSys.quote.XSBFXStockListResponse;
import com.velrodor.taf.protocol.HQSys.quote.XSBYYStockListResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.IndexHeartBeatResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.IndexStockListRegResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.PoolPreviewResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.StockIndexRegResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields and keeps no state between calls, so parsers can run in any order. Each parser
 * takes the Android context for logging, the originating Request and the typed response, and
 * returns a newly created MarketResult.
 */
final class MarketResponseParser {
    /**
     * Reports per-type trading status for one market. The first market in the request parameters
     * is paired with the server's lMarketTime and vTypeStatus, and the converted status goes to
     * handleEmptyPayload.
     */
    static MarketResult parseMarketStatus(Context context, Request req, MarketStatusResponse data) {
        // A null rsp is the failure signal for this parser and for almost all the others. Without
        // the check, the field reads below would throw NullPointerException, so the caller gets a
        // result with code -3 instead.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseMarketStatusRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);

        } else {
            MarketLogger.logInfo(context, "---parseMarketStatusRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.handleEmptyPayload(DataConverter.toTypeStatus(req.params.getMarket(0), data.rsp.lMarketTime, data.rsp.vTypeStatus));
            return result;
        }
    }

    /**
     * Reads money flow for the first quote only; any further entries in vStockHq are ignored. The
     * request type picks the window: type 5 reads st10MinMF, 6 reads st30MinMF, 7 reads st60MinMF,
     * and any other value, for example 0, reads stMF.
     */
    static MarketResult parseStockMoneyFlow(Context context, Request req, StockHqResponse data) {
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockMoneyFlowRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockMoneyFlowRsp--- success", req);
            MarketResult result = new MarketResult(req);
            // With a null or empty vStockHq the depth is never set, and the caller gets an
            // otherwise empty successful result instead of an index error.
            if (data.rsp.vStockHq != null && data.rsp.vStockHq.length > 0) {
                if (req.params.getType() == 5) { //10分钟数据
                    result.setDepth(DataConverter.toMoneyFlow(data.rsp.vStockHq[0].st10MinMF));
                } else if (req.params.getType() == 6) { //30分钟数据
                    result.setDepth(DataConverter.toMoneyFlow(data.rsp.vStockHq[0].st30MinMF));
                } else if (req.params.getType() == 7) { //60分钟数据
                    result.setDepth(DataConverter.toMoneyFlow(data.rsp.vStockHq[0].st60MinMF));
                } else {
                    result.setDepth(DataConverter.toMoneyFlow(data.rsp.vStockHq[0].stMF));
                }
            }
            return result;
        }
    }

    /**
     * Converts each base-info record to a QuoteSnapshot and keeps the server's order. A null or
     * empty vStockInfo still yields a non-null, empty quote list on a successful result.
     */
    static MarketResult parseStockBaseInfo(Context context, Request req, StockBaseInfoResponse data) {
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockBaseInfoRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockBaseInfoRsp--- success", req);
            List<QuoteSnapshot> quots = new ArrayList<>();
            if (data.rsp.vStockInfo != null && data.rsp.vStockInfo.length > 0) {
                for (HStockBaseInfo info : data.rsp.vStockInfo) {
                    QuoteSnapshot quot = DataConverter.toStockBaseInfo(info);
                    // Records that convert to null are dropped, so they go neither into the cache
                    // nor into the returned list.
                    if (quot != null) {
                        MarketDataCache.cacheStock(DataConverter.toStockBaseInfo(info));
                        quots.add(quot);
                    }
                }
            }
            MarketResult result = new MarketResult(req);
            result.setQuotes(quots);
            return result;
        }
    }

    // 个股类型2分页的数据
    static MarketResult parseType2Stock(Context context, Request req, Type2StockResponse data) {
        // Fills market data from the paged vStock list. The page index field is set to the
        // server's iTotalNum, which is the total count rather than a page number.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseType2StockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseType2StockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toMarketDataList(data.rsp.vStock));
            result.setPageIndex(data.rsp.iTotalNum);
            return result;
        }
    }

    // 自定义个股类型2分页的数据
    static MarketResult parseCustomType2Stock(Context context, Request req, CustomType2StockResponse data) {
        // Has the same shape as parseType2Stock, but reads the custom-type response. The page
        // index again receives the total count iTotalNum.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseCustomType2StockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseCustomType2StockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toMarketDataList(data.rsp.vStock));
            result.setPageIndex(data.rsp.iTotalNum);
            return result;
        }
    }

    // 板块个股类型2数据
    static MarketResult parseBlock2Stock(Context context, Request req, Block2StockResponse data) {
        // mStockList maps each requested code to its own paged response. The results for all
        // requested codes are merged into one market data list in request order, and codes the
        // server left out of the map are skipped.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseBlock2StockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseBlock2StockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            // When the map is null or empty, no market data is set at all. That differs from the
            // case below, where the codes match nothing and an empty list is set.
            if (data.rsp.mStockList != null && data.rsp.mStockList.size() > 0) {
                List<UPMarketData> marketDatas = new ArrayList<>();
                // The loop runs once per requested code and uses that same position to index into
                // the request's code list.
                for (int i = 0; i < req.params.getCodeList().size(); i++) {
                    HType2StockRsp single = data.rsp.mStockList.get(req.params.getCode(i));
                    if (single != null) {
                        List<UPMarketData> items = DataConverter.toMarketDataList(single.vStock);
                        if (items != null) {
                            for (UPMarketData item : items) {
                                // Each converted item is stamped with the requested code it came
                                // from, so entries in the merged list can still be traced back to
                                // their source code.
                                item.name2 = req.params.getCode(i);
                            }
                            marketDatas.addAll(items);
                        }
                        // The page index only holds the block's iTotalNum when exactly one code
                        // was requested. With two or more codes it is left unset.
                        if (req.params.getCodeList() != null && req.params.getCodeList().size() == 1) {
                            result.setPageIndex(single.iTotalNum);
                        }
                    }
                }
                result.setMarketData(marketDatas);
            }
            return result;
        }
    }

    // 个股所属板块数据
    static MarketResult parseStock2Block(Context context, Request req, Stock2BlockResponse data) {
        // Converts the vBlock list, holding the blocks the requested stock belongs to, into market
        // data entries.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStock2BlockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStock2BlockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toMarketDataList(data.rsp.vBlock));
            return result;
        }
    }

    // 批量个股盘口快照数据
    static MarketResult parseStockHq(Context context, Request req, StockHqResponse data) {
        // Unlike most parsers, this one builds the result before logging. The success log can then
        // include the converted market data as text, and it is written with a null request.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockHqRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toMarketDataList(data.rsp.vStockHq));
            MarketLogger.logInfo(context, "---parseStockHqRsp--- success:" + StringUtil.toLogString(result.getMarketData()), null);
            return result;
        }
    }

    // 分笔数据
    static MarketResult parseStockTickData(Context context, Request req, TickDataResponse data) {
        // Tick records from vTickData become the result's ticks list through
        // DataConverter.toTickList.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockTickDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockTickDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setTicks(DataConverter.toTickList(data.rsp.vTickData));
            return result;
        }
    }

    // 逐笔成交数据
    static MarketResult parseStockTransData(Context context, Request req, TransDataResponse data) {
        // Trade-by-trade records from vTrans become the result's trades list.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockTransDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockTransDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setTrades(DataConverter.toTransactionList(data.rsp.vTrans));
            return result;
        }
    }

    // 个股当日走势数据
    static MarketResult parseStockRtMinuteData(Context context, Request req, RtMinuteDataResponse data) {
        // The trading date iDate and the close price dClose are passed along with the minute
        // points. The intraday series is then converted with its date and reference close.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockRtMinuteDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockRtMinuteDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setPeriods(DataConverter.toRTMinList(data.rsp.iDate, data.rsp.dClose, data.rsp.vRTMinData));
            return result;
        }
    }

    // 个股历史分时走势数据
    static MarketResult parseStockHisMinuteData(Context context, Request req, HisMinuteDataResponse data) {
        // Multi-day minute data comes as maps, mMinData and mClose. Both maps go to toRTMinMap
        // with the flag true, and the result is stored as periods.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockHisMinuteDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockHisMinuteDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setPeriods(DataConverter.toRTMinMap(data.rsp.mMinData, data.rsp.mClose, true));
            return result;
        }
    }

    // 个股逐日分时数据
    static MarketResult parseStockDateMinuteData(Context context, Request req, DateMinuteDataResponse data) {
        // Uses the same converter as the real-time minute parser, toRTMinList with date and close.
        // Here it is fed vMinuteData for the requested day.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockDateMinuteDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockDateMinuteDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setPeriods(DataConverter.toRTMinList(data.rsp.iDate, data.rsp.dClose, data.rsp.vMinuteData));
            return result;
        }
    }

    // 个股K线数据
    static MarketResult parseStockKLineData(Context context, Request req, KLineDataResponse data) {
        // K-line bars from vAnalyData are converted and stored as the result's movements.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockKLineDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockKLineDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMovements(DataConverter.toAnalyList(data.rsp.vAnalyData));
            return result;
        }
    }

    //个股除权除息数据
    static MarketResult parseStockQXData(Context context, Request req, QXDataResponse data) {
        // Ex-rights and ex-dividend records from vInfo are converted by toSQXList and passed to
        // handleLookups.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockQXDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockQXDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.handleLookups(DataConverter.toSQXList(data.rsp.vInfo));
            return result;
        }
    }

    //获取个股资金流向排名数据
    static MarketResult parseStockMoneyRank(Context context, Request req, MoneyRankResponse data) {
        // The ranking list is set only when vMFlowRank has entries. iTotalSize is narrowed with an
        // int cast into the page index, so a total above Integer.MAX_VALUE would wrap to a
        // negative number.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockMoneyRankRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockMoneyRankRsp--- success", req);
            MarketResult result = new MarketResult(req);
            if (data.rsp.vMFlowRank != null && data.rsp.vMFlowRank.length > 0) {
                result.setIndexQuotes(DataConverter.toMFlowRankList(data.rsp.vMFlowRank));
            }
            result.setPageIndex((int) data.rsp.iTotalSize);
            return result;
        }
    }

    //个股委托队列
    static MarketResult parseStockOrderQueue(Context context, Request req, OrderQueueResponse data) {
        // Order-queue entries from vOrderData are converted and stored through setDailyBars.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockOrderQueueRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockOrderQueueRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setDailyBars(DataConverter.toOrderQueueList(data.rsp.vOrderData));
            return result;
        }
    }

    //个股报价委托
    static MarketResult parseStockPriceOrder(Context context, Request req, PriceOrderResponse data) {
        // The whole rsp object, not a single field, goes to toPriceOrder, and the output is stored
        // as the ranking.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockPriceOrderRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockPriceOrderRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setRanking(DataConverter.toPriceOrder(data.rsp));
            return result;
        }
    }

    //L2扫单池数据
    static MarketResult parseL2Pool(Context context, Request req, L2PoolResponse data) {
        // Pool entries from vData are converted with toLatestList, the same converter
        // parseStockChange uses, and stored as entries.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseL2PoolRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseL2PoolRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setEntries(DataConverter.toLatestList(data.rsp.vData));
            return result;
        }
    }

    //大单DDZ
    static MarketResult parseStockDDE(Context context, Request req, DDEResponse data) {
        // Records from vDDZData are converted by toDDZList and stored as level2s.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockDDERsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockDDERsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setLevel2s(DataConverter.toDDZList(data.rsp.vDDZData));
            return result;
        }
    }

    //个股指数监控
    static MarketResult parseStockIndex(Context context, Request req, StockIndexResponse data) {
        // The request type is passed to parseIndexData, so that value decides how the raw vData is
        // read into packets.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockIndexRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockIndexRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setPackets(ProtocolDataConverter.parseIndexData(req.params.getType(), data.rsp.vData));
            return result;
        }
    }

    //股指数个股列表
    static MarketResult parseIndexStockList(Context context, Request req, IndexStockListResponse data) {
        // Builds one stock list per requested index type flag and collects them in a SparseArray
        // keyed by the flag. The first flag also fills the result's top-level stock infos and
        // counts.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseIndexStockListRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseIndexStockListRsp--- success", req);
            MarketResult result = new MarketResult(req);
            int[] flags = req.params.getIndexTypes();
            // With null index types the result carries no lists or counts. An empty array produces
            // an empty level map.
            if (flags != null) {
                SparseArray<List<StockInfo2>> stockInfo2MapObj = new SparseArray<>();
                for (int i = 0; i < flags.length; i++) {
                    List<StockInfo2> itemList = ProtocolDataConverter.parseStockIndexList(flags[i], req.params.getSubType(), data.rsp.mData);
                    // A flag whose list parses to null is left out of the map, so a caller reading
                    // the map gets null for that flag.
                    if (itemList != null) {
                        stockInfo2MapObj.put(flags[i], itemList);
                    }
                    // Only the first flag feeds setStockInfos, which may be null here, plus the
                    // counts below. Later flags are reachable only through the level map.
                    if (i == 0) {
                        result.setStockInfos(itemList);
                        if (data.rsp.mData != null) {
                            // RequestHeaders.toField turns the numeric flag into the string key
                            // used by mData. An absent key leaves the counts unset.
                            SIndexNew index = data.rsp.mData.get(RequestHeaders.toField(flags[i]));
                            if (index != null) {
                                // The index's inner count goes to handleCode, its outer count to
                                // handleFlag, and its total stock count to the page index.
                                result.handleCode(index.iInStkNum);
                                result.handleFlag(index.iOutStkNum);
                                result.setPageIndex(index.iTotalStkNum);
                                // the tractor, top-level and main-exit lists (1 to 3) are read as short-line quotes
                                if (flags[i] >= 1 && flags[i] <= 3) {
                                    result.setStockQuotes(DataConverter.toShortLineList(toShortLines(index.vData)));
                                }
                            }
                        }
                    }
                }
                // The map is handed over once the loop ends, holding only the non-null lists keyed
                // by flag.
                result.handleLevelMap(stockInfo2MapObj);
            }
            return result;
        }
    }

    /** Index list entries as short-line data: their fields as text. */
    private static SShortLineData[] toShortLines(SIndexDataNew[] data) {
        // Null input gives null output, and DataConverter.toShortLineList then receives null.
        if (data == null) {
            return null;
        }
        // The output array has the same length and order as the input, with a new SShortLineData
        // for each element that copies market, code and name.
        SShortLineData[] lines = new SShortLineData[data.length];
        for (int i = 0; i < data.length; i++) {
            lines[i] = new SShortLineData();
            lines[i].shtMarket = data[i].shtMarket;
            lines[i].sCode = data[i].sCode;
            lines[i].sName = data[i].sName;
            // mField is never left null. A source entry without fields gets an empty map.
            lines[i].mField = new HashMap<>();
            if (data[i].mField != null) {
                for (Map.Entry<String, Double> e : data[i].mField.entrySet()) {
                    // Each double becomes plain decimal text without trailing zeros or exponent.
                    // For example, 12.50 gives "12.5", 100.0 gives "100" and 1.0E7 gives
                    // "10000000". A null value would throw NullPointerException on unboxing, and
                    // NaN or infinity would throw NumberFormatException.
                    lines[i].mField.put(e.getKey(), BigDecimal.valueOf(e.getValue()).stripTrailingZeros().toPlainString());
                }
            }
        }
        return lines;
    }

    //个股经纪队列
    static MarketResult parseStockBrokerQueue(Context context, Request req, BrokerQueueResponse data) {
        // The brokerQueue field is converted by toBrokerQueue and passed to handleInfos.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockBrokerQueueRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockBrokerQueueRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.handleInfos(DataConverter.toBrokerQueue(data.rsp.brokerQueue));
            return result;
        }
    }

    //沪股通深股通AH股比价数据列表
    static MarketResult parseAHStockList(Context context, Request req, AHStockListResponse data) {
        // The vAHStock list is converted by toAHStockList and stored as the result's summaries.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseAHStockListRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseAHStockListRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setSummaries(DataConverter.toAHStockList(data.rsp.vAHStock));
            return result;
        }
    }

    //沪股通深股通AH股比价数据详情
    static MarketResult parseRelatedAHStock(Context context, Request req, RelatedAHStockResponse data) {
        // The single stItem and its premium rate fPremiumRate are combined by toAHItemList, and
        // the output is stored as summaries.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseRelatedAHStockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseRelatedAHStockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setSummaries(DataConverter.toAHItemList(data.rsp.stItem, data.rsp.fPremiumRate));
            return result;
        }
    }

    //期权个股行情
    static MarketResult parseOptStock(Context context, Request req, OptStockResponse data) {
        // The context and the full request parameters go to the converter together with
        // vOptStockHqEx, so the output depends on the request as well as the response.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseOptStockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseOptStockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toOptStockList(context, req.params, data.rsp.vOptStockHqEx));
            return result;
        }
    }

    //获取港股股票权证
    static MarketResult parseHKWarrant(Context context, Request req, HKWarrantResponse data) {
        // The request type is passed with vStock, so the same response can convert differently
        // depending on the type the caller asked for.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseHKWarrantRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseHKWarrantRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toWarrantList(req.params.getType(), data.rsp.vStock));
            return result;
        }
    }

    //个股板块资金流向排名数据
    static MarketResult parseStockMoneyRankTop(Context context, Request req, MoneyRankTopResponse data) {
        // The vTop and vLast lists are combined by one toRankList call, and the output is stored
        // as fund quotes.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockMoneyRankTopRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockMoneyRankTopRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setFundQuotes(DataConverter.toRankList(data.rsp.vTop, data.rsp.vLast));
            return result;
        }
    }

    //权证标的正股简要信息
    static MarketResult parseWarrantRelatedStock(Context context, Request req, WarrantRelatedStockResponse data) {
        // The single stStock record is converted through toWarrantHkList into market data.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseWarrantRelatedStockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseWarrantRelatedStockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toWarrantHkList(data.rsp.stStock));
            return result;
        }
    }

    //股票指标数据
    static MarketResult parseStockFactorData(Context context, Request req, FactorDataResponse data) {
        // RequestHeaders.toRank maps the request type to a key of mapFactor. If mapFactor is null
        // or lacks that key, packets stays null and setPackets receives null on a successful
        // result.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockFactorDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockFactorDataRsp--- success", req);
            int rank = RequestHeaders.toRank(req.params.getType());
            List packets = null;
            if (data.rsp.mapFactor != null && data.rsp.mapFactor.containsKey(rank)) {
                packets = ProtocolDataConverter.parseFactorData(context, data.rsp.mapFactor.get(rank).mapFactorDay, rank);
            }
            MarketResult result = new MarketResult(req);
            result.setPackets(packets);
            return result;
        }
    }

    //股池异动统计数据
    static MarketResult parseStockPoolStatData(Context context, Request req, PoolStatResponse data) {
        // Signal statistics are parsed from mData according to the request type, and the resulting
        // Extension goes to handleExtension.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockPoolStatDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockPoolStatDataRsp--- success", req);
            Extension packet = ProtocolDataConverter.parseSignalStats(data.rsp.mData, req.params.getType());
            MarketResult result = new MarketResult(req);
            result.handleExtension(packet);
            return result;
        }
    }

    //股指数每个子领涨板块名称
    static MarketResult parseGNNLeadSubjectData(Context context, Request req, LeadSubjectResponse data) {
        // Lead blocks are parsed from vecData and passed to handleRankList.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseGNNLeadSubjectDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseGNNLeadSubjectDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.handleRankList(ProtocolDataConverter.parseLeadBlocks(data.rsp.vecData));
            return result;
        }
    }

    //股指数对应概念板块指数值
    static MarketResult parseGNNSubjectChangeData(Context context, Request req, SubjectChangeResponse data) {
        // Block index changes are parsed from vecData and passed to handleBoardSeries.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseGNNSubjectChangeDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseGNNSubjectChangeDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.handleBoardSeries(ProtocolDataConverter.parseBlockChanges(data.rsp.vecData));
            return result;

        }
    }

    //DDE聚焦数据
    static MarketResult parseDDERankData(Context context, Request req, DDERankResponse data) {
        // Records from vDDERank are converted into boards. The server's order is kept.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseDDERankDataRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseDDERankDataRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setBoards(DataConverter.toDDERankList(data.rsp.vDDERank));
            return result;
        }
    }

    //批量DDE数据
    static MarketResult parseBatchDDEData(Context context, Request req, BatchDDEResponse data) {
        // Converts vStockDDE into boards and may re-sort them on the client.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseBatchDDEData--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseBatchDDEData--- success", req);
            MarketResult result = new MarketResult(req);
            List<Board> levels = DataConverter.toDDERankList(data.rsp.vStockDDE);
            // Sorting runs in place, before setBoards, only when the sort column is above zero. A
            // column of 0 or less keeps the server's order.
            if (req.params.getSortColumn() > 0) {//指定排序
                MarketDataSorter.sortRecords(levels, req.params.getSortColumn(), req.params.getSortOrder());
            }
            result.setBoards(levels);
            return result;
        }
    }

    static MarketResult parseIndexStockListReg(Context context, Request req, IndexStockListRegResponse data) {
        // The whole rsp goes to parseRegIndexStockList together with the context and request type,
        // and the output becomes the stock infos.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseIndexStockListRegRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseIndexStockListRegRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setStockInfos(ProtocolDataConverter.parseRegIndexStockList(context, req.params.getType(), data.rsp));
            return result;
        }
    }

    static MarketResult parseStockIndexReg(Context context, Request req, StockIndexRegResponse data) {
        // The whole rsp goes to parseRegIndexData together with the context and request type, and
        // the output becomes the packets.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockIndexRegRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockIndexRegRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setPackets(ProtocolDataConverter.parseRegIndexData(context, req.params.getType(), data.rsp));
            return result;
        }
    }

    static MarketResult parseIndexHeartBeat(Context context, Request req, IndexHeartBeatResponse data) {
        // This is the one parser that judges failure by a nonzero ret instead of a null rsp. On
        // success it returns a result with no payload, because the heartbeat carries no data to
        // convert.
        if (data.ret != 0) {
            MarketLogger.logError(context, "---parseIndexHeartBeatRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseIndexHeartBeatRsp--- success", req);
            MarketResult result = new MarketResult(req);
            return result;
        }
    }

    static MarketResult parseStockPriceAmount(Context context, Request req, PriceAmountResponse data) {
        // The whole rsp is converted by toVolPrice and stored as the trend.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockPriceAmountRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockPriceAmountRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setTrend(DataConverter.toVolPrice(data.rsp));
            return result;
        }
    }

    static MarketResult parseStockChipDistribution(Context context, Request req, ChipDistributionResponse data) {
        // The context and the whole rsp go to toCYQList, and the output is stored as tags.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockChipDistributionRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockChipDistributionRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setTags(DataConverter.toCYQList(context, data.rsp));
            return result;
        }
    }

    //获取期权基础信息
    public static MarketResult parseOptionBaseInfo(Context context, Request req, OptionBaseInfoResponse data) {
        // Besides returning the option list, builds a two-level index keyed by market and then by
        // code joined to name, and hands it to MarketDataCache.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseOptionBaseInfoRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseOptionBaseInfoRsp--- success", req);
            MarketResult result = new MarketResult(req);
            // With a null or empty vBaseInfo, neither the stocks list nor the cache is touched.
            if (data.rsp.vBaseInfo != null && data.rsp.vBaseInfo.length > 0) {
                List<Stock2> stocks = new ArrayList<>();
                SparseArray<Map<String, Stock2>> optionBaseInfoMap = new SparseArray<>();
                for (HOptionBaseInfo info : data.rsp.vBaseInfo) {
                    Stock2 stock = DataConverter.toOptionBase(info);
                    if (stock != null) {
                        Map<String, Stock2> optionBaseInfo = optionBaseInfoMap.get(stock.market);
                        // A market's inner map is created the first time a stock from that market
                        // appears and is then reused for later stocks of the same market.
                        if (optionBaseInfo == null) {
                            optionBaseInfo = new HashMap<>();
                            optionBaseInfoMap.put(stock.market, optionBaseInfo);
                        }
                        // The key joins code and name with an underscore, for example code 10001
                        // and name ABC give "10001_ABC". A duplicate key replaces the earlier map
                        // entry, but both stocks stay in the list.
                        optionBaseInfo.put(stock.code + "_" + stock.name, stock);
                        stocks.add(stock);
                    }
                }
                // The cache receives the complete map once, after the loop has finished.
                MarketDataCache.putStockMaps(optionBaseInfoMap);
                result.setStocks(stocks);
            }
            return result;
        }
    }

    //期权个股列表
    public static MarketResult parseOptionStockList(Context context, Request req, OptionStockListResponse data) {
        // The vStock list is converted with the generic toMarketDataList into market data. No page
        // index is set.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseOptionStockListRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseOptionStockListRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toMarketDataList(data.rsp.vStock));
            return result;
        }
    }

    //期权标的列表
    public static MarketResult parseOptionUnderlyingList(Context context, Request req, OptionUnderlyingListResponse data) {
        // The request's option type is passed with the mapDict dictionary to toUnderlyingList, and
        // the output becomes market data.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseOptionUnderlyingListRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseOptionUnderlyingListRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toUnderlyingList(req.params.getOptionType(), data.rsp.mapDict));
            return result;
        }
    }

    public static MarketResult parseXSBFXStockList(Context context, Request req, XSBFXStockListResponse data) {
        // The first requested market, vData and the request type go to toFXInfoList, and the
        // output is stored as securities.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseXSBFXStockListRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseXSBFXStockListRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setSecurities(DataConverter.toFXInfoList(req.params.getMarket(0), data.rsp.vData, req.params.getType()));
            return result;
        }
    }

    public static MarketResult parseXSBYYStockList(Context context, Request req, XSBYYStockListResponse data) {
        // The first requested market and vData go to toYYInfoList, and the output is stored as
        // indices.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseXSBYYStockListRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseXSBYYStockListRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setIndices(DataConverter.toYYInfoList(req.params.getMarket(0), data.rsp.vData));
            return result;
        }
    }

    //异动数据
    static MarketResult parseStockChange(Context context, Request req, StockChangeResponse data) {
        // Change records from vData are converted with toLatestList, like parseL2Pool, and stored
        // as entries.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockChangeRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockChangeRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setEntries(DataConverter.toLatestList(data.rsp.vData));
            return result;
        }
    }

    static MarketResult parseDXJL(Context context, Request req, DXJLResponse data) {
        // Records from vDxjl are converted by toDxjlList and stored as bars.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseDXJLRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseDXJLRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setBars(DataConverter.toDxjlList(data.rsp.vDxjl));
            return result;
        }
    }

    static MarketResult parseStockAuctionData(Context context, Request req, AuctionResponse data) {
        // The whole rsp is converted by toSnapRsp and stored as the batch.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockAuctionData--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockAuctionData--- success", req);
            MarketResult result = new MarketResult(req);
            result.setBatch(DataConverter.toSnapRsp(data.rsp));
            return result;
        }
    }

    static MarketResult parseStockPoolAdjustData(Context context, Request req, PoolAdjustResponse data) {
        // The whole rsp is converted by toAdjustmentList and passed to handleGroups.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockPoolAdjustData--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockPoolAdjustData--- success", req);
            MarketResult result = new MarketResult(req);
            result.handleGroups(DataConverter.toAdjustmentList(data.rsp));
            return result;
        }
    }

    static MarketResult parseStockPoolPreviewList(Context context, Request req, PoolPreviewResponse data) {
        // The context and the whole rsp go to parseStockPoolPreview, and the resulting list
        // becomes the stock infos.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseStockPoolPreviewList--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseStockPoolPreviewList--- success", req);
            MarketResult result = new MarketResult(req);
            List<StockInfo2> stockInfos = ProtocolDataConverter.parseStockPoolPreview(context, data.rsp);
            result.setStockInfos(stockInfos);
            return result;
        }
    }

    static MarketResult parseFutureNameList(Context context, Request req, FutureNameListResponse data) {
        // The mListName map is converted by toTagMap and stored as grouped items.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseFutureNameList--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseFutureNameList--- success", req);
            MarketResult result = new MarketResult(req);
            result.setGroupedItems(DataConverter.toTagMap(data.rsp.mListName));
            return result;
        }
    }

    // 分类个股数据
    static MarketResult parseCategory2Stock(Context context, Request req, Category2StockResponse data) {
        // Has the same shape as parseType2Stock. vStock becomes market data and the total count
        // iTotalNum goes into the page index.
        if (data.rsp == null) {
            MarketLogger.logError(context, "---parseCategory2StockRsp--- failed: _ret=" + data.ret, req);
            return new MarketResult(req, -3);
        } else {
            MarketLogger.logInfo(context, "---parseCategory2StockRsp--- success", req);
            MarketResult result = new MarketResult(req);
            result.setMarketData(DataConverter.toMarketDataList(data.rsp.vStock));
            result.setPageIndex(data.rsp.iTotalNum);
            return result;
        }
    }
}
