/*
 * Turns quote-protocol structures from the HQSys and HQExtend packages into the SDK's market
 * models through stateless static methods. Most public converters return null for null or empty
 * input and build one model per element, copying fields, dividing percent fields by 100 and
 * deriving values such as net money flow, inflow ratios and merged trading sessions.
 * fillMarketData fills a UPMarketData from each optional HStockHq sub-block, lazily creating
 * shared detail and params holders, then copies results into alias fields. Helpers such as
 * fillTradeBlock, fillLimitUp and toMoneyFlow serve several converters, and toOptStockList falls
 * back to the quote cache through MarketApi.
 */
package com.velrodor.sdk.market.convert;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.RequestContext;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.sdk.market.quote.QuoteSnapshot;
import com.velrodor.sdk.market.model.Batch;
import com.velrodor.sdk.market.model.Bar;
import com.velrodor.sdk.market.model.Board;
import com.velrodor.sdk.market.model.CYQItem;
import com.velrodor.sdk.market.model.DailyBar;
import com.velrodor.sdk.market.model.EmptyPayload;
import com.velrodor.sdk.market.model.FundQuote;
import com.velrodor.sdk.market.model.Group;
import com.velrodor.sdk.market.model.IndexQuote;
import com.velrodor.sdk.market.model.Index;
import com.velrodor.sdk.market.model.Infos;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Lookup;
import com.velrodor.sdk.market.model.MarketEntry;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.NamedValue;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.market.model.Depth;
import com.velrodor.sdk.market.model.Ranking;
import com.velrodor.sdk.market.model.Sector;
import com.velrodor.sdk.market.model.Security;
import com.velrodor.sdk.market.model.StockQuote;
import com.velrodor.sdk.market.model.Stock2;
import com.velrodor.sdk.market.model.Summary;
import com.velrodor.sdk.market.model.Trade;
import com.velrodor.sdk.market.model.Tick;
import com.velrodor.sdk.market.model.Trend;
import com.velrodor.sdk.market.model.Value;
import com.velrodor.taf.protocol.HQExtend.CYQData;
import com.velrodor.taf.protocol.HQExtend.CYQDataByDate;
import com.velrodor.taf.protocol.HQExtend.CYQDataSimple;
import com.velrodor.taf.protocol.HQExtend.CYQRsp;
import com.velrodor.taf.protocol.HQExtend.LatestData;
import com.velrodor.taf.protocol.HQExtend.PriceVolume;
import com.velrodor.taf.protocol.HQExtend.StockHq;
import com.velrodor.taf.protocol.HQSys.BlockBasicInfo;
import com.velrodor.taf.protocol.HQSys.HAHItem;
import com.velrodor.taf.protocol.HQSys.HAHStock;
import com.velrodor.taf.protocol.HQSys.HAnalyData;
import com.velrodor.taf.protocol.HQSys.HBlockIndexHq;
import com.velrodor.taf.protocol.HQSys.HBrokerData;
import com.velrodor.taf.protocol.HQSys.HBrokerQueue;
import com.velrodor.taf.protocol.HQSys.HDDERank;
import com.velrodor.taf.protocol.HQSys.HDDZData;
import com.velrodor.taf.protocol.HQSys.HDxjl;
import com.velrodor.taf.protocol.HQSys.HFXInfo;
import com.velrodor.taf.protocol.HQSys.HHqSnapRsp;
import com.velrodor.taf.protocol.HQSys.HKZZInfo;
import com.velrodor.taf.protocol.HQSys.HMFlowRank;
import com.velrodor.taf.protocol.HQSys.HMFlowTrend;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfo;
import com.velrodor.taf.protocol.HQSys.HOptionHq;
import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictInfo;
import com.velrodor.taf.protocol.HQSys.HOrderQueue;
import com.velrodor.taf.protocol.HQSys.HOrderQueuePrice;
import com.velrodor.taf.protocol.HQSys.HOrderSumStat;
import com.velrodor.taf.protocol.HQSys.HPriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.HRTMinData;
import com.velrodor.taf.protocol.HQSys.HRTMinDataSimp;
import com.velrodor.taf.protocol.HQSys.HStaticDataHK;
import com.velrodor.taf.protocol.HQSys.HStatisticTransData;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfo;
import com.velrodor.taf.protocol.HQSys.HStockCwHq;
import com.velrodor.taf.protocol.HQSys.HStockExHq;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.protocol.HQSys.HStockQhHq;
import com.velrodor.taf.protocol.HQSys.HStockRankData;
import com.velrodor.taf.protocol.HQSys.HStockSimHq;
import com.velrodor.taf.protocol.HQSys.HStockTB;
import com.velrodor.taf.protocol.HQSys.HStockZQHq;
import com.velrodor.taf.protocol.HQSys.HTickData;
import com.velrodor.taf.protocol.HQSys.HTolMoneyFlow;
import com.velrodor.taf.protocol.HQSys.HTradeTime;
import com.velrodor.taf.protocol.HQSys.HTransaction;
import com.velrodor.taf.protocol.HQSys.HTypeStatusData;
import com.velrodor.taf.protocol.HQSys.HVolPriceRsp;
import com.velrodor.taf.protocol.HQSys.HWarrantData;
import com.velrodor.taf.protocol.HQSys.HWarrantHkData;
import com.velrodor.taf.protocol.HQSys.HYYInfo;
import com.velrodor.taf.protocol.HQSys.OptStockHqEx;
import com.velrodor.taf.protocol.HQSys.RelationStock;
import com.velrodor.taf.protocol.HQSys.SIndexDataNew;
import com.velrodor.taf.protocol.HQSys.SIndexNew;
import com.velrodor.taf.protocol.HQSys.SQXChgData;
import com.velrodor.taf.protocol.HQSys.SQXData;
import com.velrodor.taf.protocol.HQSys.SShortLineData;
import com.velrodor.taf.protocol.HQSys.SZTData;
import com.velrodor.taf.protocol.HQSys.StockAdjustmentRsp;
import com.velrodor.taf.protocol.HQSys.TagInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Converts HQ protocol structures into market data models.
 */
public final class DataConverter {

    /**
     * Builds a UPMarketData from one code-table entry, copying identity, precision, status and tag
     * fields; a null entry gives null.
     */
    public static UPMarketData toMarketData(final CodeEntity entry) {
        if (entry == null) {
            return null;
        }
        UPMarketData data = new UPMarketData();
        data.market = entry.setCode;
        data.code = entry.code;
        data.name = entry.name;
        data.statusCode = entry.statusCode;
        // Only a statusCode of exactly 200 keeps the entry's own type; any other value makes the
        // type come from RequestHeaders.toKindId over the market and that status code.
        if (data.statusCode != 200) {
            data.type = RequestHeaders.toKindId(data.market, data.statusCode);
        } else {
            data.type = entry.type;
        }
        data.changeRate = entry.changeRate;
        data.precision = entry.precision;
        data.status = entry.status;
        data.tag = entry.codeExt;
        // the code table keeps market, kind and precision under these names
        data.setCode = entry.setCode;
        data.category = entry.category;
        data.precise = entry.precise;
        return data;
    }

    /**
     * Net money flow over all four order-size tiers: the four inflows summed minus the four
     * outflows. For example ins of 10, 5, 3 and 2 (20) against outs of 4 each (16) give 4.
     * fillMarketData stores this in params.valueA, beside calcNetInflow, which uses only the two
     * largest tiers.
     */
    private static double getNetMoneyFlow(final HTolMoneyFlow tmf) {
        return tmf.fSuperIn
                + tmf.fBigIn
                + tmf.fMidIn
                + tmf.fSmallIn
                - tmf.fSuperOut
                - tmf.fBigOut
                - tmf.fMidOut
                - tmf.fSmallOut;
    }

    /**
     * Copies the eight tier amounts of an HTolMoneyFlow into a Depth one to one, without netting;
     * null gives null. toDDZList calls it once each for the amount, volume and count flows of a
     * time point.
     */
    public static Depth toMoneyFlow(final HTolMoneyFlow tmf) {
        if (tmf == null) {
            return null;
        }
        final Depth money = new Depth();
        money.superLargeIn = tmf.fSuperIn;
        money.superLargeOut = tmf.fSuperOut;
        money.largeIn = tmf.fBigIn;
        money.largeOut = tmf.fBigOut;
        money.mediumIn = tmf.fMidIn;
        money.mediumOut = tmf.fMidOut;
        money.smallIn = tmf.fSmallIn;
        money.smallOut = tmf.fSmallOut;
        return money;
    }

    /**
     * Flattens a level to (tag id to text) map into level to list of NamedValue, one NamedValue
     * per inner entry in the inner map's iteration order. A null or empty outer map gives null,
     * but levels whose inner map is null or empty are skipped, so an input holding only such
     * levels yields an empty map rather than null.
     */
    public static Map<Short, List<NamedValue>> toTagMap(final Map<Short, Map<Short, String>> input) {
        if (input == null || input.isEmpty()) {
            return null;
        }
        Map<Short, List<NamedValue>> result = new HashMap<>();
        Iterator<Entry<Short, Map<Short, String>>> it = input.entrySet().iterator();
        while (it.hasNext()) {
            Entry<Short, Map<Short, String>> entry = it.next();
            Short level = entry.getKey();
            Map<Short, String> tagInfo = entry.getValue();
            if (tagInfo != null && !tagInfo.isEmpty()) {
                List<NamedValue> list = new ArrayList<>();
                Iterator<Entry<Short, String>> tit = tagInfo.entrySet().iterator();
                while (tit.hasNext()) {
                    Entry<Short, String> tag = tit.next();
                    list.add(new NamedValue(tag.getKey(), tag.getValue()));
                }
                result.put(level, list);
            }
        }
        return result;
    }

    /**
     * Converts trading sessions into rows of begin minute, end minute and flag, merging sessions
     * that touch. Each session is compared with the first session's iTradeDate, not with its
     * neighbour, and a session on any other date is converted with the second argument of
     * TimeUtil.toMinuteOfDay set to true. Null or empty input gives null; otherwise the result has
     * between one and input.length rows.
     */
    public static short[][] toTradeTimeRanges(final HTradeTime[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        // 分别为 开始时间 结束时间 类型
        short[][] output = new short[input.length][3];
        // count is the number of rows finished so far and also the index of the row being built; a
        // row freed by a merge is reused by the next session, which overwrites all three of its
        // cells.
        int t, count = 0;
        // The first session's date is the reference for the whole array.
        int tmpDay = input[0].iTradeDate;
        for (int i = 0; i < input.length; i++) {
            if (input[i].iTradeDate != tmpDay) {
                output[count][0] = TimeUtil.toMinuteOfDay(input[i].iBegTime, true);
                output[count][1] = TimeUtil.toMinuteOfDay(input[i].iEndTime, true);
            } else {
                output[count][0] = TimeUtil.toMinuteOfDay(input[i].iBegTime, false);
                output[count][1] = TimeUtil.toMinuteOfDay(input[i].iEndTime, false);
            }
            // The flag is written before the merge test; when this session merges, the earlier row
            // keeps its own flag and this one is dropped.
            output[count][2] = (short) input[i].iFlag;
            // 与上一段首尾相接时合并到上一段
            if (count > 0 && output[count][0] - output[count - 1][1] >= 0 && output[count][0] - output[count - 1][1] <= 1) {
                t = count - 1;
                output[t][1] = output[count][1];
                output[count][0] = 0;
                output[count][1] = 0;
            } else {
                count++;
            }
        }
        // Trims the working array to the count rows actually built; arraycopy copies the row
        // references, so res shares its inner arrays with output.
        short[][] res = new short[count][3];
        System.arraycopy(output, 0, res, 0, count);
        return res;
    }

    /**
     * Maps an HStockBaseInfo into a QuoteSnapshot field by field; many targets carry names
     * unrelated to their source fields, so follow the assignments rather than the names. status
     * comes from RequestHeaders.typeCodeWithSub over market, type and subtype, and level is
     * derived from that status by toSubType, so status must be set first. A null input gives null.
     */
    public static QuoteSnapshot toStockBaseInfo(final HStockBaseInfo orig) {
        if (orig == null) {
            return null;
        }
        QuoteSnapshot quote = new QuoteSnapshot();
        quote.marketType = orig.shtSetcode;
        quote.code = orig.sCode;
        quote.name = orig.sName;
        quote.displayName = orig.sNameEx;
        quote.status = RequestHeaders.typeCodeWithSub(quote.marketType, orig.iType, orig.iSubType);
        quote.decimals = orig.cPrecise;
        quote.level = RequestHeaders.toSubType(quote.status, orig.iType, orig.iSubType);
        quote.ranking = orig.iType;
        quote.lastPrice = orig.dNetValue;
        quote.prevClose = orig.dDTSY;
        quote.bidPrice = orig.dMGSY;
        quote.tradeCount = RequestHeaders.intToLevel(orig.cCoinType);
        quote.volumeRatio = orig.dZGB;
        quote.amplitude = orig.fCirculationStocks;
        // A mark counts as set only when it is 'y', 'Y', 't' or 'T'; every other character,
        // including zero, leaves isIndex false here. The same rule applies to bSecuritiesMark and
        // isHalted below.
        quote.isIndex = orig.bMarginMark == 'y' || orig.bMarginMark == 'Y' || orig.bMarginMark == 't'
                || orig.bMarginMark == 'T';
        quote.isHalted = orig.bSecuritiesMark == 'y' || orig.bSecuritiesMark == 'Y' || orig.bSecuritiesMark == 't'
                || orig.bSecuritiesMark == 'T';
        quote.isDelisted = orig.eTarget == 1;
        TagInfo[] tagInfo = orig.vTags;
        // levels receives one tag type per TagInfo in order; any tag whose type is 1 forces both
        // isIndex and isHalted to true, whatever the two mark characters said. With no tags,
        // levels is not assigned.
        if (tagInfo != null && tagInfo.length > 0) {
            quote.levels = new int[tagInfo.length];
            for (int i = 0; i < orig.vTags.length; i++) {
                quote.levels[i] = orig.vTags[i].shtType;
                if (quote.levels[i] == 1) {
                    quote.isIndex = true;
                    quote.isHalted = true;
                }
            }
        }
        quote.flagS = orig.bDiffRight;
        quote.flagT = orig.bCDR;
        quote.flagU = orig.bGDR;
        quote.suspended = orig.bIpoPrime;
        quote.limitUp = orig.bIpoFlag;
        quote.sequence = orig.iIPODate;
        quote.issuePrice = orig.dFXJ;
        quote.changeRate = orig.dFXGB;
        quote.askPrice = orig.dDivide_TTM;
        quote.bidVolume = orig.dDivide_LFY;
        // Both dividend-rate fields arrive in percent and are scaled to fractions, so 3.5 becomes
        // 0.035.
        quote.askVolume = orig.dDivideRate_TTM / 100.0;
        quote.dividend = orig.dDivideRate_LFY / 100.0;
        quote.count = orig.iUnit;
        quote.fund = orig.dPE_Static;
        quote.open = orig.dPE_TTM;
        quote.high = orig.fZDLimit;
        quote.isOpen = orig.bDeficit;
        quote.isFavorite = orig.bProControl;
        quote.visible = orig.iSwitch == 1;
        // Related stocks go through toRelationList; a null array stays null and an empty one
        // becomes an empty list.
        quote.ticks = toRelationList(orig.vRelationStock);

        quote.margin = orig.dZCZB;
        quote.subject = orig.sHyBlockCode;
        quote.owner = orig.sHyBlockName;
        quote.pending = orig.cFlag == 1;
        quote.timestamp = orig.iEndDate;
        quote.relationBlockId = orig.sRelationBlockId;
        quote.settlePrice = orig.fMGSYBase;
        quote.turnover = orig.dMGSYTTM;
        // These three use float division by 100.0F, so results carry float precision, e.g. 12.5
        // becomes 0.125.
        quote.upper = orig.fJZCSYL / 100.0F;
        quote.volume = orig.fYSZZL3Y / 100.0F;
        quote.weight = orig.fJLRZZL3Y / 100.0F;
        // The HK block is optional; without it the five fields it feeds keep whatever the
        // QuoteSnapshot constructor gave them.
        HStaticDataHK extend = orig.stHK;
        if (extend != null) {
            quote.yFlag = extend.bCAS;
            quote.xFlag = extend.bVCM;
            quote.zFlag = extend.bPOS;
            quote.bPrice = extend.dOpenHighLimitPrice;
            quote.avgPrice = extend.dOpenLowLimitPrice;
        }

        quote.cFlag = orig.bLXBD;
        quote.dFlag = orig.bTSZLSR;

        quote.eText = orig.sCodeExt;

        return quote;
    }


    /**
     * Picks one status row and passes its iStatus to RequestHeaders.toByteCode. For parameter 0 or
     * 1 the first row whose eType equals the parameter is chosen; when no row matches, or
     * parameter has any other value, the first row is used. Null or empty input gives null;
     * otherwise a new EmptyPayload is returned.
     */
    public static EmptyPayload toTypeStatus(final int parameter, final long payload, final HTypeStatusData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        EmptyPayload res = new EmptyPayload();
        for (HTypeStatusData t : input) {
            if (parameter == 0) {
                if (t.eType == 0) {
                    RequestHeaders.toByteCode(t.iStatus);
                    return res;
                }
            } else if (parameter == 1 && t.eType == 1) {
                RequestHeaders.toByteCode(t.iStatus);
                return res;
            }
        }
        RequestHeaders.toByteCode(input[0].iStatus);
        return res;
    }

    /**
     * Builds one UPMarketData per quote through fillMarketData. A null element still adds a
     * default UPMarketData, because fillMarketData returns at once for null, so the list length
     * always equals input.length.
     */
    public static List<UPMarketData> toMarketDataList(final HStockHq[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<UPMarketData> output = new ArrayList<>();
        for (HStockHq hq : input) {
            UPMarketData data = new UPMarketData();
            fillMarketData(hq, data);
            output.add(data);
        }
        return output;
    }

    /**
     * Fills obj from an HStockHq in a fixed order: basic fields, then each optional sub-block
     * (simple, extended, futures, block index, derived, financial, money flow, bond, trade block,
     * option, HK) only when present, then alias fields. The detail and params holders are created
     * by whichever block first needs them and reused afterwards, so fields from different blocks
     * accumulate on one object. The alias step reads values set above and must stay last.
     */
    private static void fillMarketData(final HStockHq content, final UPMarketData obj) {
        if (content == null) {
            return;
        }
        obj.market = content.shtSetcode;
        obj.code = content.sCode;
        obj.name = content.sName;
        obj.precision = content.shtPrecise;
        HStockSimHq simHq = content.stSimHq;
        if (simHq != null) {
            obj.price = simHq.fNowPrice;
            obj.change = simHq.fChgValue;
            // Percent fields become fractions by dividing by 100: fChgRatio 2.5 gives 0.025, and
            // fZhenfu is scaled the same way.
            obj.changeRatio = simHq.fChgRatio / 100.0;
            obj.openPrice = simHq.fZhenfu / 100.0;
            obj.highPrice = simHq.fOpen;
            obj.lowPrice = simHq.fHigh;
            obj.closePrice = simHq.fLow;
            obj.prevClose = simHq.fClose;
            obj.volume = simHq.lVolume;
            obj.turnover2 = simHq.fAmount;
            obj.averagePrice = simHq.dOpenAmount;
            obj.totalVolume = simHq.lOpenVolume;

            // fillLimitUp writes labels, adjusted, holidayType and extras onto obj; it runs only
            // when the simple block exists.
            fillLimitUp(simHq.ztData, simHq.leadBlock, obj);
        }
        HStockExHq exHq = content.stExHq;
        if (exHq != null) {
            obj.timestamp2 = exHq.lNowVol;
            obj.flag = exHq.iBSFlag;
            obj.bidVolume = exHq.lInside;
            obj.askVolume = exHq.lOutside;
            obj.askPrice2 = exHq.fAveragePrice;
            obj.limitUp2 = exHq.fZTPrice;
            obj.limitDown2 = exHq.fDTPrice;
            obj.lastPrice = exHq.fTurnoverRate / 100.0;
            obj.tradeStatus = exHq.bZDMark;
            // This status is provisional: for markets 0, 1, 3, 64, 10 and 12 the derived block
            // below replaces it with RequestHeaders.toTypeByte of eStatus when that block is
            // present.
            obj.status = RequestHeaders.toKey(exHq.bTransactionStatus);
            obj.extraFlagA = content.stExHq.iTradeDate;
            obj.extraFlagB = content.stExHq.iTradeTime;
            obj.decimalPlaces = content.stExHq.iTradeMin;

            // detail is created only when missing, so the derived block below adds to the same
            // holder instead of replacing what this block wrote.
            if (obj.detail == null) {
                obj.detail = new UPMarketData.KlineData();
            }
            obj.detail.priceArray = content.stExHq.vBuyp;
            obj.detail.timeArray = content.stExHq.vBuyv;
            obj.detail.volumeArray = content.stExHq.vSellp;
            obj.detail.amountArray = content.stExHq.vSellv;
            obj.detail.tickIndexes = content.stExHq.vBuyNum;
            obj.detail.tickCounts = content.stExHq.vSellNum;
        }
        HStockQhHq qhHq = content.stQhHq;
        if (qhHq != null) {
            obj.prevClose2 = qhHq.dSettlementPrice;
            obj.bidPrice2 = qhHq.dPreSettlementPrice;
            // Open interest arrives as a double and is truncated toward zero into a long, so
            // 1234.9 becomes 1234.
            obj.openInterest2 = (long) qhHq.dOpenInterest;
            obj.ma5 = qhHq.dDayIncrease;
        }
        HBlockIndexHq blockIndexHq = content.stBlockHq;
        if (blockIndexHq != null) {
            obj.count = blockIndexHq.iStockNum;
            obj.rankIndex = blockIndexHq.iUpNum;
            obj.stepCount = blockIndexHq.iDownNum;
            obj.periodType = blockIndexHq.iEqualNum;
            obj.tradeCount2 = blockIndexHq.iZTNum;

            obj.tradeLevel = blockIndexHq.sHeadMarket;
            obj.symbol = blockIndexHq.sHeadCode;
            obj.remark2 = blockIndexHq.sHeadName;
            obj.rawOpen = blockIndexHq.fHeadNow;
            // rawHigh is the lead stock's change (now minus close) and rawLow its ratio to the
            // close: now 11 and close 10 give 1 and 0.1. A zero close skips the division, leaving
            // rawLow at its earlier value instead of dividing by zero.
            obj.rawHigh = blockIndexHq.fHeadNow - blockIndexHq.fHeadClose;
            if (blockIndexHq.fHeadClose != 0) {
                obj.rawLow = obj.rawHigh / blockIndexHq.fHeadClose;
            }
            obj.status2 = blockIndexHq.iUpNDay;
            // Both market values are multiplied by 1000 when stored, so 2.5 becomes 2500.
            obj.circulationMarketValue = blockIndexHq.dCirculationMarketValue * 1000.0;
            obj.totalMarketValue = blockIndexHq.dTotalMarketValue * 1000.0;
        }
        if (content.stDeriveHq != null) {
            // Only these six market codes take their status from the derived block's eStatus
            // through toTypeByte; other markets keep the value RequestHeaders.toKey gave in the
            // extended block, or none if that block was absent. toMFlowRankList and toOptStockList
            // test the same six codes.
            if (content.shtSetcode == 0 || content.shtSetcode == 1 || content.shtSetcode == 3 || content.shtSetcode == 64
                    || content.shtSetcode == 10 || content.shtSetcode == 12) {
                obj.status = RequestHeaders.toTypeByte(content.stDeriveHq.eStatus);
            }
            obj.weightedPrice = content.stDeriveHq.dLiangBi;
            obj.settlePrice = content.stDeriveHq.dUpSpeed / 100.0;

            if (obj.detail == null) {
                obj.detail = new UPMarketData.KlineData();
            }
            obj.detail.scoreA = content.stDeriveHq.dBuyAvg;
            obj.detail.scoreB = content.stDeriveHq.dSellAvg;
            obj.detail.scoreC = content.stDeriveHq.lBuyPriceNum;
            obj.detail.scoreD = content.stDeriveHq.lSellPriceNum;
            obj.detail.scoreE = content.stDeriveHq.lBuyVol;
            obj.detail.scoreF = content.stDeriveHq.lSellVol;

            // countA is the total of buy and sell volume and countB the buy surplus; scoreG is
            // their ratio, e.g. buy 600 and sell 400 give 1000, 200 and 0.2. The double cast
            // forces floating division, and a zero total leaves scoreG at 0 rather than dividing
            // by zero.
            obj.detail.countA = content.stDeriveHq.lBuyVol + content.stDeriveHq.lSellVol;
            obj.detail.countB = content.stDeriveHq.lBuyVol - content.stDeriveHq.lSellVol;
            obj.detail.scoreG = 0D;
            if (obj.detail.countA != 0) {
                obj.detail.scoreG = obj.detail.countB / (double) obj.detail.countA;
            }
            obj.detail.ratioA = content.stDeriveHq.dAtpAmount;
            obj.detail.countC = content.stDeriveHq.lAtpVolume;
            obj.detail.startPos = content.stDeriveHq.iGzhgAvgBP;
            obj.detail.endPos = content.stDeriveHq.iGzhgBP;
            obj.detail.changeValue = content.stDeriveHq.d10DayReturnRate / 100.0;
            obj.detail.openValue = content.stDeriveHq.d52WeekMax;
            obj.detail.closeValue = content.stDeriveHq.d52WeekMin;
            obj.detail.highestValue = content.stDeriveHq.dHistoryMax;
            obj.detail.lowestValue = content.stDeriveHq.dHistoryMin;
            obj.detail.ratioB = content.stDeriveHq.dMatchPrice;
            obj.detail.timeA = content.stDeriveHq.lMatchVol;
            obj.detail.timeB = content.stDeriveHq.lNoMatchVol;
            obj.detail.rateValue = content.stDeriveHq.dRefBeginPrice;
            obj.detail.avgOpenInterest = content.stDeriveHq.dRefEndPrice;

            // params is shared with the money-flow section below, which also creates it on demand,
            // so whichever runs first creates it and the other adds to it.
            if (obj.params == null) {
                obj.params = new UPMarketData.Indicators();
            }
            obj.params.valueB = content.stDeriveHq.d3DayNetInflow;
            obj.params.valueC = content.stDeriveHq.d5DayNetInflow;
            obj.params.valueD = content.stDeriveHq.d10DayNetInflow;
            obj.params.valueE = content.stDeriveHq.d20DayNetInflow;
            // The period change fields arrive as percents and are divided by 100, so 8 becomes
            // 0.08.
            obj.detail.ratioC = content.stDeriveHq.d5DayChg / 100.0;
            obj.detail.avgVolume = content.stDeriveHq.d10DayChg / 100.0;
            obj.detail.avgAmount = content.stDeriveHq.d20DayChg / 100.0;
            obj.detail.ratioD = content.stDeriveHq.dMonthChg / 100.0;
            obj.detail.highValue = content.stDeriveHq.dSeasonChg / 100.0;
            obj.detail.lowValue = content.stDeriveHq.dYearChg / 100.0;
            obj.detail.ratioE = content.stDeriveHq.dThisYearChg / 100.0;
            obj.detail.trendType = RequestHeaders.charToFlag(content.stDeriveHq.bActBSFlag);
            obj.detail.ratioF = content.stDeriveHq.fLastChg;
            obj.detail.isComplete = content.stDeriveHq.bBlockTrade;

            obj.detail.ratioG = content.stDeriveHq.dTotalChg / 100.0;
            obj.detail.rangeValue = content.stDeriveHq.dIOPV;
        }
        HStockCwHq cwHq = content.stCwHq;
        if (cwHq != null) {
            obj.bookValuePerShare = cwHq.dMGJZC;
            obj.roeRate = cwHq.dJZCSYL / 100.0;
            obj.revenueGrowth3Y = cwHq.dYSZZL3Y / 100.0;
            obj.profitGrowth3Y = cwHq.dJLSZZL3Y / 100.0;
        }
        // The params holder is created when any of the six money-flow windows is present. For each
        // window present, the main-fund net inflow from calcNetInflow and its ratio to turnover
        // from calcInflowRatio go into a fixed pair of params fields; the whole-day flow also sets
        // valueA to the four-tier net from getNetMoneyFlow.
        if (content.stMF != null
                || content.st3MinMF != null
                || content.st5MinMF != null
                || content.st10MinMF != null
                || content.st30MinMF != null
                || content.st60MinMF != null) {
            if (obj.params == null) {
                obj.params = new UPMarketData.Indicators();
            }
            if (content.stMF != null) {
                // Example: ins 300, 200, 100 and 50 with outs 100, 150, 120 and 80 give valueA
                // 200, valueF 250 and, with a total of 1100, valueG 2 x 250 / 1100, about 0.4545.
                obj.params.valueA = getNetMoneyFlow(content.stMF);
                obj.params.valueF = calcNetInflow(content.stMF);
                obj.params.valueG = calcInflowRatio(obj.params.valueF, content.stMF);
            }
            if (content.st3MinMF != null) {
                obj.params.valueL = calcNetInflow(content.st3MinMF);
                obj.params.valueM = calcInflowRatio(obj.params.valueL, content.st3MinMF);
            }
            if (content.st5MinMF != null) {
                obj.params.valueN = calcNetInflow(content.st5MinMF);
                obj.params.valueO = calcInflowRatio(obj.params.valueN, content.st5MinMF);
            }
            if (content.st10MinMF != null) {
                obj.params.valueP = calcNetInflow(content.st10MinMF);
                obj.params.valueQ = calcInflowRatio(obj.params.valueP, content.st10MinMF);
            }
            if (content.st30MinMF != null) {
                obj.params.valueR = calcNetInflow(content.st30MinMF);
                obj.params.valueS = calcInflowRatio(obj.params.valueR, content.st30MinMF);
            }
            if (content.st60MinMF != null) {
                obj.params.valueT = calcNetInflow(content.st60MinMF);
                obj.params.valueU = calcInflowRatio(obj.params.valueT, content.st60MinMF);
            }
        }
        HStockZQHq zqHq = content.stZQhq;
        if (zqHq != null) {
            // The bond summary is created fresh each time, replacing any earlier one on obj.
            obj.summary = new UPMarketData.Summary();
            obj.summary.minValue = zqHq.fRoRPerYear / 100.0F;
            obj.summary.maxValue = zqHq.dRatePer10w;
            obj.summary.avgValue = zqHq.dRatePer1k;
            // weight is 100 plus a tenth of avgValue, truncated toward zero by the int cast:
            // avgValue 25 gives 102 and -25 gives 97.
            obj.summary.weight = (int) (100 + obj.summary.avgValue / 10D);
            obj.summary.flagA = zqHq.shtDays;
            obj.summary.flagB = zqHq.shtZkDays;
            obj.summary.type = zqHq.iJxFrom;
            obj.summary.count = zqHq.iJxTo;
            obj.summary.level = zqHq.iTodayBuy;
            obj.summary.index = zqHq.iZjUserDay;
            obj.summary.rank = zqHq.iZjFetchDay;
            obj.summary.ratioA = zqHq.fYJL;
            obj.summary.ratioB = zqHq.fGZJZ;
        }
        HStockTB tb = content.stTB;
        if (tb != null) {
            // fillTradeBlock replaces obj.flags with a new Flags object built from this block.
            fillTradeBlock(obj, tb);
        }
        HOptionHq optHq = content.stOpt;
        if (optHq != null) {
            obj.ma10 = optHq.fInstrinsicValue;
            // Premium and leverage ratios are percents scaled by 100.0F into fractions.
            obj.ma20 = optHq.fPremiumRatio / 100.0F;
            obj.ma60 = optHq.fImpliedVolatility;
            obj.ma120 = optHq.fLeverageRatio / 100.0F;
        }
        if (content.stHK != null) {
            // The HK snapshot is created new, so a reused obj loses its previous snapshot when
            // this block is present and keeps it otherwise.
            obj.snapshot = new UPMarketData.Quote();
            obj.snapshot.open = content.stHK.dBalancePrice;
            obj.snapshot.volume = content.stHK.lBalanceVol;
            obj.snapshot.high = content.stHK.dReferencePrice;
            obj.snapshot.low = content.stHK.dLowLimitPrice;
            obj.snapshot.close = content.stHK.dHighLimitPrice;
            obj.snapshot.flagValue = content.stHK.cDirection;
            obj.snapshot.amount = content.stHK.lImbalanceVol;
            obj.snapshot.bid = content.stHK.dBuyLowLimitPrice;
            obj.snapshot.ask = content.stHK.dBuyHighLimitPrice;
            obj.snapshot.prevClose = content.stHK.dSellLowLimitPrice;
            obj.snapshot.change = content.stHK.dSellHighLimitPrice;
        }
        // the quote views read these names
        obj.setCode = obj.market;
        obj.nowPrice = obj.price;
        obj.precise = obj.precision;
        obj.changeValue = obj.change;
        obj.type = obj.precision;
        obj.open = obj.preClosePrice = obj.prevClose;
        obj.high = obj.change;
        obj.low = obj.changeRatio;
        obj.turnover = obj.dealAmount = obj.turnover2;
        obj.dealVolume = (long) obj.volume;
        obj.turnoverRate = (float) obj.lastPrice;
        obj.swingRatio = obj.openPrice;
        // the minute chart's middle price: the pre-settlement of futures, else the previous close
        if (qhHq == null) {
            obj.bidPrice2 = obj.prevClose;
        }
    }

    /**
     * One Tick per element, copying minute, price, volume, in/out flag and volume-in-stock
     * difference; null or empty input gives null.
     */
    public static List<Tick> toTickList(final HTickData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Tick> output = new ArrayList<>();
        for (HTickData t : input) {
            Tick tick = new Tick();
            tick.type = t.shtMinute;
            int tickTime = t.iTime;
            tick.price = t.fNowPrice;
            tick.volume = t.uiNowVol;
            tick.direction = t.shtInOutFlag;
            tick.time = t.iVolInStockDif;
            output.add(tick);
        }
        return output;
    }

    /**
     * One Trade per element; lTime is narrowed to int for seq, so values beyond the int range wrap
     * around.
     */
    public static List<Trade> toTransactionList(final HTransaction[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Trade> output = new ArrayList<>();
        for (HTransaction t : input) {
            Trade trade = new Trade();
            trade.seq = (int) t.lTime;
            trade.price = t.dPrice;
            trade.volume = t.lVolume;
            trade.direction = t.bType;
            output.add(trade);
        }
        return output;
    }

    /**
     * Wraps one type and its base price into single-entry maps and delegates to toRTMinMap with
     * ignoreNull false, so the result always holds exactly one Period, with null items when input
     * is null or empty.
     */
    public static List<Period> toRTMinList(final int type, final double price, final HRTMinData[] input) {
        Map<Integer, HRTMinData[]> dataMap = new HashMap<>(1);
        dataMap.put(type, input);

        Map<Integer, Double> priceMap = new HashMap<>(1);
        priceMap.put(type, price);
        return toRTMinMap(dataMap, priceMap, false);
    }

    /**
     * Builds one Period per priceMap entry, looking up its minute data in dataMap by the same
     * type; types present only in dataMap are ignored, and dataMap must be non-null whenever
     * priceMap has entries. A type with null or empty data yields a Period with only kind and
     * price, unless ignoreNull is set, which drops it. Null or empty priceMap gives null.
     */
    public static List<Period> toRTMinMap(Map<Integer, HRTMinData[]> dataMap, Map<Integer, Double> priceMap, final boolean ignoreNull) {
        if (priceMap == null || priceMap.size() == 0) {
            return null;
        }
        List<Period> output = new ArrayList<>();
        for (Entry<Integer, Double> entry : priceMap.entrySet()) {
            Integer type = entry.getKey();
            Double price = entry.getValue();
            HRTMinData[] input = dataMap.get(type);
            // 把每个分时组合成对象，按类型升序存储
            Period line = new Period();
            line.kind = type;
            line.price = price;
            if (input != null && input.length > 0) {
                line.items = new Period.Candle[input.length];
                int count = 0;
                for (int i = 0; i < input.length; i++) {
                    line.items[i] = new Period.Candle();
                    line.items[i].type = input[i].shtMinute;
                    line.items[i].open = input[i].fNow;
                    line.items[i].high = input[i].fAverage;
                    line.items[i].volume = input[i].uiNowVol;
                    line.items[i].startTime = input[i].uiBuyv;
                    line.items[i].endTime = input[i].uiSellv;
                    line.items[i].low = input[i].dAmount;
                    line.items[i].turnover = input[i].uiVolInStock;
                    line.items[i].vwap = input[i].fLead;
                    line.items[i].closed = input[i].shtFlag == 1;
                    // count accumulates iDate across the candles, so each candle holds the running
                    // total: iDate values 1, 0 and 2 give 1, 1 and 3.
                    line.items[i].count = count + input[i].iDate;
                    count = line.items[i].count;
                }
            } else {
                if (ignoreNull) {
                    continue;
                }
            }

            // Insertion walks past every Period whose kind is at most this type: with kinds 1 and
            // 5 already present, type 3 goes in at index 1. Map keys are unique, so kinds never
            // tie.
            int pos = 0;
            while (pos < output.size() && output.get(pos).kind <= type) {
                pos++;
            }
            output.add(pos, line);
        }
        return output;
    }

    /**
     * One Movement per analysis row; several targets differ from their sources (prevClose takes
     * fAmount, amount the settlement price, change the ATP amount), so follow the assignments. The
     * date and time from sttDateTime go into market and kind only when that block is present.
     */
    public static List<Movement> toAnalyList(final HAnalyData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Movement> output = new ArrayList<>();
        for (HAnalyData data : input) {
            Movement day = new Movement();
            day.open = data.fOpen;
            day.high = data.fHigh;
            day.low = data.fLow;
            day.close = data.fClose;
            day.prevClose = data.fAmount;
            day.volume = data.lVolume;
            day.amount = data.dSettlementPrice;
            day.turnover = data.uiAtpVolume;
            day.change = data.dAtpAmount;
            long tradeCount = data.uiAtpTradeNum;
            if (data.sttDateTime != null) {
                day.market = data.sttDateTime.iDate;
                day.kind = data.sttDateTime.shtTime;
            }
            float change = data.fZhenfu;
            float changeRate = data.fTurnoverRate;
            output.add(day);
        }
        return output;
    }

    /**
     * One Lookup per row; its index map is keyed by each change record's lChanDate, and a later
     * record with the same date replaces the earlier one. Rows without change data keep a null
     * index.
     */
    public static List<Lookup> toSQXList(final SQXData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Lookup> output = new ArrayList<>();
        for (SQXData data : input) {
            Lookup quote = new Lookup();
            short market = data.shtMarket;
            String code = data.sCode;

            SQXChgData[] changeData = data.mChgData;
            if (changeData != null && changeData.length > 0) {
                quote.index = new HashMap<>();
                for (int i = 0; i < data.mChgData.length; i++) {
                    Lookup.Entry entry = new Lookup.Entry();
                    entry.id = changeData[i].lChanDate;
                    double cash = changeData[i].dCashBt;
                    double bonus = changeData[i].dBonusShr;
                    double share = changeData[i].dCapShr;
                    double allot = changeData[i].dAllotPct;
                    double allotPrice = changeData[i].dAllotPrice;
                    double issuePrice = changeData[i].dIssPri;
                    double issueVolume = changeData[i].dIssShareNum;
                    quote.index.put(entry.id, entry);
                }
            }

            output.add(quote);
        }
        return output;
    }

    /**
     * Converts each money-flow rank row into an IndexQuote: price, change and change ratio (fChg /
     * 100), a status chosen by market, money-flow trend windows in first through eighth, and
     * limit-up data through fillLimitUp. Null or empty input gives null.
     */
    public static List<IndexQuote> toMFlowRankList(final HMFlowRank[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<IndexQuote> output = new ArrayList<>();
        for (HMFlowRank rank : input) {
            IndexQuote data = new IndexQuote();
            short market = rank.shtSetcode;
            data.market = market;
            data.code = rank.sCode;
            data.name = rank.sName;
            data.price = rank.fNowPrice;
            data.high = rank.fChange;
            data.low = rank.fChg / 100.0;
            // The six market codes shared with fillMarketData use RequestHeaders.toTypeByte; every
            // other market uses RequestHeaders.toKey on the same status byte.
            if (market == 0
                    || market == 1
                    || market == 3
                    || market == 64
                    || market == 10
                    || market == 12) {
                data.status = RequestHeaders.toTypeByte(rank.bTransactionStatus);
            } else {
                data.status = RequestHeaders.toKey(rank.bTransactionStatus);
            }
            data.first = toMFlowTrend(rank.fDayMFlowTrend);
            data.second = toMFlowTrend(rank.f3DayMFlowTrend);
            data.third = toMFlowTrend(rank.f5DayMFlowTrend);
            data.fourth = toMFlowTrend(rank.f10DayMFlowTrend);
            data.fifth = toMFlowTrend(rank.f3MinMFlowTrend);
            data.sixth = toMFlowTrend(rank.f5MinMFlowTrend);
            data.seventh = toMFlowTrend(rank.f10MinMFlowTrend);
            data.eighth = toMFlowTrend(rank.f30MinMFlowTrend);
            toMFlowTrend(rank.f60MinMFlowTrend);
            fillLimitUp(rank.ztData, rank.leadBlock, data);
            output.add(data);
        }
        return output;
    }

    /**
     * Keeps the main-fund inflow as value and rescales the main-fund ratio by 2 / 100, so 15
     * becomes 0.3; null gives null.
     */
    private static IndexQuote.Range toMFlowTrend(final HMFlowTrend input) {
        if (input == null) {
            return null;
        }
        IndexQuote.Range result = new IndexQuote.Range();
        result.value = input.fMainMoneyInflow;
        result.ratio = input.fMainMoneyRatio * 2d / 100;
        double retailMoneyInflow = input.fRetailMoneyInflow;
        double retailMoneyRatio = input.fRetailMoneyRatio;
        double superLargeInflow = input.fSuperLargeInflow;
        double superLargeRatio = input.fSuperLargeRatio;
        double largeInflow = input.fLargeInflow;
        double largeRatio = input.fLargeRatio;
        double middleInflow = input.fMiddleInflow;
        double middleRatio = input.fMiddleRatio;
        double smallInflow = input.fSmallInflow;
        double smallRatio = input.fSmallRatio;

        return result;
    }

    /**
     * One DailyBar per queue level with price, volume, order count and side; each order in vOrder
     * becomes a BarTick whose time holds the order volume and whose kind is
     * RequestHeaders.toByteFlag of its status. Without orders, ticks stays null.
     */
    public static List<DailyBar> toOrderQueueList(final HOrderQueue[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<DailyBar> output = new ArrayList<>();
        for (HOrderQueue t : input) {
            DailyBar bar = new DailyBar();
            long time = t.lTime;
            bar.open = t.dPrice;
            bar.volume = t.lVolume;
            bar.amount = t.lOrderNum;
            bar.flag = t.bBuySell;
            if (t.vOrder != null && t.vOrder.length > 0) {
                bar.ticks = new DailyBar.BarTick[t.vOrder.length];
                for (int i = 0; i < t.vOrder.length; i++) {
                    bar.ticks[i] = new DailyBar.BarTick();
                    bar.ticks[i].time = t.vOrder[i].lVolume;
                    bar.ticks[i].kind = RequestHeaders.toByteFlag(t.vOrder[i].eStatus);
                }
            }
            output.add(bar);
        }
        return output;
    }

    /**
     * input must be non-null, since its fields are read directly. Buy and sell levels come from
     * toOrderQueuePrices; the support and obstruction entries of stSum become top and bottom only
     * when stSum and that entry exist, otherwise those stay null.
     */
    public static Ranking toPriceOrder(final HPriceOrderRsp input) {
        Ranking output = new Ranking();
        output.buys = toOrderQueuePrices(input.vBuyOrder);
        output.sells = toOrderQueuePrices(input.vSellOrder);
        HOrderSumStat statis = input.stSum;
        if (statis != null && statis.support != null) {
            output.top = new Ranking.Level();
            output.top.price = input.stSum.support.dPrice;
            output.top.volume = input.stSum.support.lVol;
        }
        if (statis != null && statis.obstruction != null) {
            output.bottom = new Ranking.Level();
            output.bottom.price = input.stSum.obstruction.dPrice;
            output.bottom.volume = input.stSum.obstruction.lVol;
        }
        return output;
    }

    /**
     * Maps each queue price to a Level of price, summed volume and big-order volume, in input
     * order; null or empty gives null.
     */
    private static Ranking.Level[] toOrderQueuePrices(final HOrderQueuePrice[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        Ranking.Level[] output = new Ranking.Level[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = new Ranking.Level();
            output[i].price = input[i].dPrice;
            output[i].volume = input[i].lSumVol;
            output[i].amount = input[i].lBigVol;
        }
        return output;
    }

    /**
     * Reads each row's mField string map, which must be non-null. PriceNow and RiseNow are parsed
     * outside any try, so a malformed value throws NumberFormatException out of the whole method.
     * The buy and sell sides are parsed in separate try blocks: a bad value stops the rest of its
     * own side, e.g. a non-numeric buyTimes leaves buyTotal and buyVolume unparsed, while the sell
     * side is still read.
     */
    public static List<StockQuote> toShortLineList(final SShortLineData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<StockQuote> output = new ArrayList<>();
        for (SShortLineData data : input) {
            StockQuote stock = new StockQuote();
            stock.market = data.shtMarket;
            stock.code = data.sCode;
            stock.name = data.sName;
            if (data.mField.containsKey("PriceNow")) {
                stock.price = Double.parseDouble(data.mField.get("PriceNow"));
            }
            if (data.mField.containsKey("RiseNow")) {
                stock.changeRatio = Double.parseDouble(data.mField.get("RiseNow"));
            }
            stock.first = new StockQuote.Extra();
            stock.second = new StockQuote.Extra();
            try {
                if (data.mField.containsKey("buyTimes")) {
                    stock.first.code = Integer.parseInt(data.mField.get("buyTimes"));
                }
                if (data.mField.containsKey("buyTotal")) {
                    stock.first.price = Double.parseDouble(data.mField.get("buyTotal"));
                }
                if (data.mField.containsKey("buyVolume")) {
                    // Volumes are parsed as double and truncated, so "1500.7" becomes 1500; counts
                    // use Integer.parseInt, so "3.0" throws and is caught.
                    stock.first.volume = (long) Double.parseDouble(data.mField.get("buyVolume"));
                }
            } catch (Exception ignored) {
            }
            try {
                if (data.mField.containsKey("sellTimes")) {
                    stock.second.code = Integer.parseInt(data.mField.get("sellTimes"));
                }
                if (data.mField.containsKey("sellTotal")) {
                    stock.second.price = Double.parseDouble(data.mField.get("sellTotal"));
                }
                if (data.mField.containsKey("sellVolume")) {
                    stock.second.volume = (long) Double.parseDouble(data.mField.get("sellVolume"));
                }
            } catch (Exception ignored) {
            }
            // the L2 tractor, top-level and main-exit pages read the same values under these names
            for (StockQuote.Extra e : new StockQuote.Extra[]{stock.first, stock.second}) {
                e.amount = e.code;
                e.count = e.code;
                e.first = e.volume;
                e.second = e.price;
            }
            stock.nowPrice = stock.price;
            stock.low = stock.changeRatio;
            output.add(stock);
        }
        return output;
    }

    /**
     * One Level2 per time point: the amount flow goes to last, the volume flow to bid and the
     * order-count flow to ask, each converted by toMoneyFlow and null when its flow is absent.
     */
    public static List<Level2> toDDZList(final HDDZData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Level2> output = new ArrayList<>();
        for (HDDZData t : input) {
            Level2 data = new Level2();
            data.count = t.iTime;
            Depth money = toMoneyFlow(t.stMfAmt);
            data.bid = toMoneyFlow(t.stMfVol);
            data.ask = toMoneyFlow(t.stMfNum);
            data.last = money;
            output.add(data);
        }
        return output;
    }

    /**
     * Null input gives null; otherwise the buy and sell sides are each converted by
     * toBrokerDataMap.
     */
    public static Infos toBrokerQueue(final HBrokerQueue input) {
        if (input == null) {
            return null;
        }
        Infos output = new Infos();
        short id = input.shtSetcode;
        String code = input.sCode;
        SparseArray<Infos.Info[]> buys = toBrokerDataMap(input.buySide);
        SparseArray<Infos.Info[]> sells = toBrokerDataMap(input.sellSide);
        return output;
    }

    /**
     * Converts a position to broker-rows map into a SparseArray keyed by the same integers,
     * skipping positions whose rows are null or empty. Each row's sId goes to code and its four
     * name fields to name, category, sector and note, in that order. Null or empty input gives
     * null.
     */
    private static SparseArray<Infos.Info[]> toBrokerDataMap(final Map<Integer, HBrokerData[]> input) {
        if (input == null || input.isEmpty()) {
            return null;
        }
        SparseArray<Infos.Info[]> output = new SparseArray<>();
        Iterator<Entry<Integer, HBrokerData[]>> it = input.entrySet().iterator();
        while (it.hasNext()) {
            Entry<Integer, HBrokerData[]> entry = it.next();
            Integer key = entry.getKey();
            HBrokerData[] brokerRows = entry.getValue();

            if (brokerRows != null && brokerRows.length > 0) {
                Infos.Info[] list = new Infos.Info[brokerRows.length];
                for (int i = 0; i < brokerRows.length; i++) {
                    list[i] = new Infos.Info();
                    list[i].code = brokerRows[i].sId;
                    list[i].name = brokerRows[i].sEnName;
                    list[i].category = brokerRows[i].sEnShtName;
                    list[i].sector = brokerRows[i].sChName;
                    list[i].note = brokerRows[i].sChShtName;
                }
                output.put(key, list);
            }
        }
        return output;
    }

    /**
     * One Summary per paired stock: fPremiumRate / 100 as a fraction in amount, the A item in
     * first and the H item in second, each converted by toAHItem.
     */
    public static List<Summary> toAHStockList(final HAHStock[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Summary> output = new ArrayList<>();
        for (HAHStock data : input) {
            Summary stock = new Summary();
            stock.amount = data.fPremiumRate / 100.0;
            stock.first = toAHItem(data.stAItem);
            stock.second = toAHItem(data.stHItem);
            output.add(stock);
        }
        return output;
    }

    /**
     * Wraps a single item into a one-element list, with preClose / 100 in amount. The item goes to
     * first when its market code is 0, 1, 66, 67 or 68 and to second otherwise. A null input, or
     * one whose sCode is empty, gives null.
     */
    public static List<Summary> toAHItemList(final HAHItem input, final double preClose) {
        Summary.Detail item = toAHItem(input);
        if (item == null || TextUtils.isEmpty(item.name)) {
            return null;
        }
        List<Summary> output = new ArrayList<>(1);
        Summary data = new Summary();
        data.amount = preClose / 100.0;
        if (item.code == 0
                || item.code == 1
                || item.code == 67
                || item.code == 66
                || item.code == 68) {
            data.first = item;
        } else {
            data.second = item;
        }
        output.add(data);
        return output;
    }

    /**
     * Here code holds the market number, name the security code and symbol the name; fChg becomes
     * a fraction by dividing by 100. Null gives null.
     */
    private static Summary.Detail toAHItem(final HAHItem input) {
        if (input == null) {
            return null;
        }
        Summary.Detail output = new Summary.Detail();
        output.code = input.shtMarket;
        output.name = input.sCode;
        output.symbol = input.sName;
        output.open = input.fNowPrice;
        output.close = input.fChg / 100.0;
        output.change = input.dChangeValue;
        return output;
    }

    /**
     * Returns one UPMarketData per requested code, in request order, so callers get a row even for
     * codes the response lacks. Response rows are indexed by MarketDataCache.buildCacheKey over
     * market and code; matching rows overwrite the request row's fields, and unmatched rows are
     * filled from the quote cache by fillFromCache. With no request the result is empty whatever
     * input holds; duplicate keys in input keep the last row.
     */
    public static List<UPMarketData> toOptStockList(final Context context, final RequestContext request, final OptStockHqEx[] input) {
        // Capacity is the requested count, or 0 without a request.
        List<UPMarketData> output = new ArrayList<>(request == null ? 0 : request.getCodeSize());
        SparseArray<OptStockHqEx> map = new SparseArray<>();
        int key;
        if (input != null && input.length > 0) {
            for (OptStockHqEx t : input) {
                key = MarketDataCache.buildCacheKey(t.shtSetcode, t.sCode);
                map.put(key, t);
            }
        }
        if (request != null && request.getCodeSize() > 0) {
            for (int i = 0; i < request.getCodeSize(); i++) {
                output.add(new UPMarketData(request.getCodeAt(i), request.getNameAt(i)));
            }
        }
        // The lookup key uses data.market and data.code as they stand after construction, so a
        // response row is found only when it carries the same pair.
        for (UPMarketData data : output) {
            key = MarketDataCache.buildCacheKey(data.market, data.code);
            OptStockHqEx stock = map.get(key);
            if (stock != null) {
                data.market = stock.shtSetcode;
                data.code = stock.sCode;
                data.name = stock.sName;
                data.price = stock.fNowPrice;
                data.change = stock.fChgValue;
                data.changeRatio = stock.fChg / 100.0;
                if (data.market == 0
                        || data.market == 1
                        || data.market == 3
                        || data.market == 64
                        || data.market == 10
                        || data.market == 12) {
                    data.status = RequestHeaders.toTypeByte(stock.bTransactionStatus);
                } else {
                    data.status = RequestHeaders.toKey(stock.bTransactionStatus);
                }
                data.lastPrice = stock.fTurnoverRate / 100.0;
                data.settlePrice = stock.dUpSpeed / 100.0;

                // A fresh params holder replaces any existing one; each main-fund ratio is
                // rescaled by 2 / 100 as in toMFlowTrend, so 12.5 becomes 0.25.
                data.params = new UPMarketData.Indicators();
                data.params.valueF = stock.fDayMainMoneyInflow;
                data.params.valueG = stock.fDayMainMoneyRatio * 2.0 / 100.0;
                data.params.valueH = stock.f3DayMainMoneyInflow;
                data.params.valueI = stock.f3DayMainMoneyRatio * 2.0 / 100.0;
                data.params.valueJ = stock.f5DayMainMoneyInflow;
                data.params.valueK = stock.f5DayMainMoneyRatio * 2.0 / 100.0;
                data.params.valueL = stock.f3MinMainMoneyInflow;
                data.params.valueM = stock.f3MinMainMoneyRatio * 2.0 / 100.0;
                data.params.valueN = stock.f5MinMainMoneyInflow;
                data.params.valueO = stock.f5MinMainMoneyRatio * 2.0 / 100.0;
                data.params.valueP = stock.f10MinMainMoneyInflow;
                data.params.valueQ = stock.f10MinMainMoneyRatio * 2.0 / 100.0;
                data.params.valueR = stock.f30MinMainMoneyInflow;
                data.params.valueS = stock.f30MinMainMoneyRatio * 2.0 / 100.0;
                data.params.valueT = stock.f60MinMainMoneyInflow;
                data.params.valueU = stock.f60MinMainMoneyRatio * 2.0 / 100.0;

                data.precision = stock.precise;
                data.highPrice = stock.dOpen;
                data.lowPrice = stock.dHigh;
                data.closePrice = stock.dLow;
                data.prevClose = stock.dPreClose;
                data.volume = stock.lVolume;
                data.turnover2 = stock.dAmount;
                data.openPrice = stock.fZhenfu / 100.0F;
                data.weightedPrice = stock.fLiangBi;
                // detail is created only if missing; here it receives just scoreG, fWeibi as a
                // fraction.
                if (data.detail == null) {
                    data.detail = new UPMarketData.KlineData();
                }
                data.detail.scoreG = stock.fWeibi / 100.0F;
                data.totalAmount = stock.uiLYBCurrDayRank;
                data.outerVolume = stock.uiLYBPreDayRank;
                data.changeRate2 = stock.f5DayChg / 100.0F;
                data.turnoverRate = stock.f10DayChg / 100.0F;

                data.amplitude2 = stock.f20DayChg / 100.0F;
                data.peRatio2 = stock.fMonthChg / 100.0F;
                data.pbRatio = stock.fSeasonChg / 100.0F;
                data.volumeRatio2 = stock.fThisYearChg / 100.0F;

                // Trade-block flags and limit-up data go through the same helpers fillMarketData
                // uses.
                HStockTB tb = stock.stTB;
                if (tb != null) {
                    fillTradeBlock(data, tb);
                }

                fillLimitUp(stock.ztData, stock.leadBlock, data);

                // The intraday points keep only minute, price and average price; without points
                // depth is not assigned.
                HRTMinDataSimp[] depth = stock.vRTMinData;
                if (depth != null && depth.length > 0) {
                    data.depth = new Period();
                    data.depth.items = new Period.Candle[stock.vRTMinData.length];
                    for (int i = 0; i < stock.vRTMinData.length; i++) {
                        HRTMinDataSimp min = stock.vRTMinData[i];
                        Period.Candle line = new Period.Candle();
                        line.type = min.shtMinute;
                        line.open = min.fNow;
                        line.high = min.fAverage;
                        data.depth.items[i] = line;
                    }
                }
            } else {
                // A requested code the response lacks keeps its requested identity and takes name,
                // type, status and precision from the cache.
                fillFromCache(context, data);
            }
        }
        return output;
    }

    /**
     * Copies name, type, statusCode, precision and status from the cached quote for data's market
     * and code. Null data or an empty code returns at once, and when MarketApi.getQuote gives null
     * the object is left as it was.
     */
    public static void fillFromCache(final Context context, final UPMarketData data) {
        if (data == null || TextUtils.isEmpty(data.code)) {
            return;
        }
        QuoteBase quote = MarketApi.getQuote(context, data.market, data.code);
        if (quote != null) {
            data.name = quote.name;
            data.type = quote.type;
            data.statusCode = quote.statusCode;
            data.precision = quote.precision;
            data.status = quote.status;
        }
    }

    /**
     * One UPMarketData per warrant with identity, price and turnover; the same direction value is
     * stamped on every row. Null or empty input gives null.
     */
    public static List<UPMarketData> toWarrantList(final int direction, final HWarrantData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<UPMarketData> output = new ArrayList<>();
        for (HWarrantData t : input) {
            UPMarketData warrant = new UPMarketData();
            warrant.market = t.shtMarket;
            warrant.code = t.sCode;
            warrant.name = t.sName;
            warrant.price = t.dNowPrice;
            warrant.turnover2 = t.dAmount;
            warrant.direction = direction;
            output.add(warrant);
        }
        return output;
    }

    /**
     * Concatenates the positive ranking in its given order with the negative ranking reversed:
     * positive a, b and negative x, y, z give a, b, z, y, x. Null only when both are null; a
     * single null side counts as empty, and two empty arrays give an empty list.
     */
    public static List<FundQuote> toRankList(final HStockRankData[] positive, final HStockRankData[] negative) {
        if (positive == null && negative == null) {
            return null;
        }
        List<FundQuote> output = new ArrayList<>();
        if (positive != null) {
            for (HStockRankData t : positive) {
                FundQuote stock = new FundQuote();
                stock.nav = t.dRankValue;
                stock.market = t.shtSetCode;
                stock.code = t.sCode;
                output.add(stock);
            }
        }
        if (negative != null && negative.length > 0) {
            for (int i = negative.length - 1; i >= 0; i--) {
                FundQuote net = new FundQuote();
                net.nav = negative[i].dRankValue;
                net.market = negative[i].shtSetCode;
                net.code = negative[i].sCode;
                output.add(net);
            }
        }
        return output;
    }

    /**
     * A non-null warrant always yields a single-element list holding identity, price, change and
     * change ratio (dChg / 100).
     */
    public static List<UPMarketData> toWarrantHkList(final HWarrantHkData input) {
        if (input == null) {
            return null;
        }
        List<UPMarketData> output = new ArrayList<>();
        UPMarketData data = new UPMarketData();
        data.market = input.shtMarket;
        data.code = input.sCode;
        data.name = input.sName;
        data.price = input.dNowPrice;
        data.change = input.dChgValue;
        data.changeRatio = input.dChg / 100.0;
        output.add(data);
        return output;
    }

    /**
     * Unlike most converters here, an empty array gives an empty list and only a null array gives
     * null. Null elements are skipped, so the list may be shorter than the input. Change and
     * turnover ratios are scaled to fractions; the DDE indicators are copied unchanged.
     */
    public static List<Board> toDDERankList(final HDDERank[] input) {
        if (input == null) {
            return null;
        }
        List<Board> output = new ArrayList<>();
        for (HDDERank rank : input) {
            if (rank != null) {
                Board stock = new Board();
                stock.market = rank.shtSetcode;
                stock.code = rank.sCode;
                stock.price = rank.fNowPrice;
                stock.name = rank.sName;
                stock.changeRatio = rank.fChg / 100.0;
                stock.turnoverRate = rank.fTurnoverRate / 100.0;

                stock.ddx = rank.fDDX;
                stock.ddy = rank.fDDY;
                stock.ddz = rank.fDDZ;
                stock.ddf = rank.fDDF;
                stock.ddx5 = rank.fDDX5;
                stock.ddy5 = rank.fDDY5;
                stock.ddx60 = rank.fDDX60;
                stock.ddy60 = rank.fDDY60;
                output.add(stock);
            }
        }
        return output;
    }

    /**
     * input must be non-null; null or empty vData gives null. Each day becomes a CYQItem with full
     * chip data from stData, simple chips from stMainData, and the Region90 and Region70 bounds
     * and concentration ratios copied as they come.
     */
    public static List<CYQItem> toCYQList(final Context context, final CYQRsp input) {
        if (input.vData == null || input.vData.length == 0) {
            return null;
        }
        List<CYQItem> output = new ArrayList<>();
        for (CYQDataByDate data : input.vData) {
            CYQItem stock = new CYQItem();
            String date = data.sDate;
            // Dashes are stripped from the date and the rest is test-parsed as an int; a failure
            // is only logged through MarketLog.logInfo, and the row is still converted and added.
            if (!TextUtils.isEmpty(data.sDate)) {
                date = data.sDate.replaceAll("-", "");
                try {
                    Integer.parseInt(date);
                } catch (Exception e) {
                    MarketLog.logInfo(context, "dataFromCYQRspData - date format error!", e.getMessage());
                }
            }
            double closePrice = data.dClosePrice;
            stock.detail = toCYQData(data.stData);
            stock.mainData = toCYQDataSimple(data.stMainData);
            toCYQData(data.stGainData);
            toCYQData(data.stLossData);
            stock.beginRegion90 = data.fBeginRegion90;
            stock.endRegion90 = data.fEndRegion90;
            stock.beginRegion70 = data.fBeginRegion70;
            stock.endRegion70 = data.fEndRegion70;
            stock.concenRatio90 = data.fConcenRatio90;
            stock.concenRatio70 = data.fConcenRatio70;
            output.add(stock);
        }
        return output;
    }

    /**
     * input must be non-null; a null or empty price to volume map gives null. Each entry becomes a
     * Point with the price in value and the volume in time, in the map's iteration order. The
     * largest transaction from statisticTrans, when present, becomes last.
     */
    public static Trend toVolPrice(final HVolPriceRsp input) {
        if (input.mVolPrice == null || input.mVolPrice.size() == 0) {
            return null;
        }
        Trend output = new Trend();
        List<Trend.Point> volumes = new ArrayList<>();
        Iterator<Entry<Double, Long>> it = input.mVolPrice.entrySet().iterator();
        while (it.hasNext()) {
            Entry<Double, Long> entry = it.next();
            Trend.Point v = new Trend.Point();
            v.value = entry.getKey();
            v.time = entry.getValue();
            volumes.add(v);
        }
        output.points = volumes;
        HStatisticTransData extra = input.statisticTrans;
        if (extra != null && extra.transMax != null) {
            output.last = new Trend.Point();
            output.last.value = input.statisticTrans.transMax.dPrice;
            output.last.time = input.statisticTrans.transMax.lVol;
        }
        return output;
    }

    /**
     * Maps option contract data into a Stock2: underlying code in pinyin and its market in market,
     * dExercisePrice in price, end date in lot, days left in digits and contract type in remark.
     * type is 1 when cCallOrPut is 'P' and 0 otherwise, through parseFlagP. Null gives null.
     */
    public static Stock2 toOptionBase(final HOptionBaseInfo input) {
        if (input == null) {
            return null;
        }
        Stock2 stock = new Stock2();
        stock.optionMarket = input.market;
        stock.code = input.sCode;
        stock.name = input.sName;
        stock.pinyin = input.sUnderlyingCode;
        String underlyingName = input.sUnerlyingName;
        stock.market = input.usUnderlyingMarket;
        stock.type = parseFlagP(input.cCallOrPut);// 认购/认沽
        short optionType = parseFlagA(input.cOptionType);
        stock.status = input.iContractMutiplierUnit;
        stock.price = input.dExercisePrice;
        stock.lot = input.iEndDate;
        int exerciseDate = input.iExerciseDate;
        double preClose = input.dPreClose;
        double preSettlePrice = input.dPreSettlPrice;
        double upLimit = input.dUpLimit;
        double downLimit = input.dDownLimit;
        int roundLot = input.iRoundLot;
        float tickSize = input.fTickSize;
        byte tradeFlag = input.cTradeFlag;
        byte tradePhase = input.cTradePhase;
        byte expireStatus = input.cExpireStatus;
        byte changeStatus = input.cChangeStatus;

        stock.digits = input.iDaysLeft;
        stock.remark = input.sContractType;
        return stock;
    }

    /**
     * Groups quotes into Sectors by trendData.remark, keeping first-seen group order before
     * MarketDataSorter.sortNestedLists runs; within a group, rows with the same trendData.price
     * share one SectorMember. A type of 0 sets the member's current, any other value its previous,
     * so a later row of the same group, price and type replaces the earlier. Rows without
     * trendData are skipped; input must be non-null.
     */
    public static List<Sector> toOptionChain(final List<UPMarketData> input) {
        List<Sector> output = new ArrayList<>();
        Map<String, Sector> types = new HashMap<>();
        Map<String, Map<Double, Sector.SectorMember>> datas = new HashMap<>();
        for (UPMarketData origin : input) {
            if (origin.trendData == null) {
                continue;
            }
            Sector type = types.get(origin.trendData.remark);
            // A new group takes its name, rank (digits) and count (lot) from the first row seen;
            // later rows of the group do not change them.
            if (type == null) {
                type = new Sector();
                types.put(origin.trendData.remark, type);
                type.name = origin.trendData.remark;
                type.rank = origin.trendData.digits;
                int underlyingMarket = origin.trendData.market;
                String underlyingCode = origin.trendData.pinyin;
                type.count = origin.trendData.lot;
                output.add(type);
            }
            if (type.members == null) {
                type.members = new ArrayList<>();
            }
            // datas is keyed by group name like types, giving each group its own price to member
            // index.
            Map<Double, Sector.SectorMember> typeData = datas.get(type.name);
            if (typeData == null) {
                typeData = new HashMap<>();
                datas.put(type.name, typeData);
            }
            // Prices are boxed Double keys compared with equals, so only bit-identical values meet
            // in one member.
            Sector.SectorMember data = typeData.get(origin.trendData.price);
            if (data == null) {
                data = new Sector.SectorMember();
                data.weight = origin.trendData.price;
                type.members.add(data);
                typeData.put(data.weight, data);
            }
            if (origin.trendData.type == 0) {
                data.current = origin;
            } else {
                data.previous = origin;
            }
        }
        return MarketDataSorter.sortNestedLists(output);
    }

    /**
     * Lists underlyings in the order of types, skipping types missing from the map or with no
     * entries; a type listed twice repeats its rows. types must be non-null when the map has
     * entries; a null or empty map gives null.
     */
    public static List<UPMarketData> toUnderlyingList(final List<Integer> types,
                                                     final Map<Integer, HOptionUnderlyingDictInfo[]> strings) {
        if (strings == null || strings.size() == 0) {
            return null;
        }
        List<UPMarketData> output = new ArrayList<>();
        for (Integer type : types) {
            HOptionUnderlyingDictInfo[] names = strings.get(type);
            if (names != null && names.length > 0) {
                for (HOptionUnderlyingDictInfo t : names) {
                    UPMarketData underlying = new UPMarketData();
                    underlying.market = t.shtSetcode;
                    underlying.code = t.sCode;
                    underlying.name = t.sName;
                    output.add(underlying);
                }
            }
        }
        return output;
    }

    /**
     * Skips every row whose shtType is 0; a type argument of 0 keeps all other rows, and any other
     * value keeps only rows of that type: with type 2, rows of types 0, 1 and 2 yield only the
     * type-2 row. The market argument is stamped on each result.
     */
    public static List<Security> toFXInfoList(final int market, final HFXInfo input[], final int type) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Security> output = new ArrayList<>();
        for (HFXInfo data : input) {
            if (data.shtType != 0) {
                if (type == 0 || type == data.shtType) {
                    output.add(toFXInfo(market, data));
                }
            }
        }
        return output;
    }

    /**
     * One Index per row through toYYInfo with the given market; a null element adds a null entry
     * to the list.
     */
    public static List<Index> toYYInfoList(final int market, final HYYInfo[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Index> output = new ArrayList<>();
        for (HYYInfo info : input) {
            output.add(toYYInfo(market, info));
        }
        return output;
    }

    /**
     * Keeps only rows with a quote and stock identity, so the list may be shorter than the input;
     * index comes from iType, and the quote carries identity, price and fZdf / 100 as a fraction.
     */
    public static List<MarketEntry> toLatestList(final LatestData[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<MarketEntry> output = new ArrayList<>();
        for (LatestData data : input) {
            MarketEntry quote = new MarketEntry();
            int type = data.eAnomalyType;
            quote.index = data.iType;
            StockHq hq = data.hq;
            if (hq != null && hq.stStock != null) {
                quote.data = new UPMarketData();
                quote.data.market = hq.stStock.shtMarket;
                quote.data.code = hq.stStock.sCode;
                quote.data.name = hq.stStock.sName;
                quote.data.price = hq.fPrice;
                quote.data.changeRatio = hq.fZdf / 100.0F;
                output.add(quote);
            }
        }
        return output;
    }

    /**
     * One Bar per row: market in index, price in open, fChg / 100 in high, order volume in close,
     * order time in volume and iShtType in trades.
     */
    public static List<Bar> toDxjlList(final HDxjl[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        List<Bar> output = new ArrayList<>();
        for (HDxjl data : input) {
            Bar stock = new Bar();
            stock.index = data.shtSetcode;
            stock.code = data.sCode;
            stock.name = data.sName;
            stock.open = data.fNowPrice;
            stock.high = data.fChg / 100.0;
            stock.close = data.dOrderVol;
            stock.volume = data.iOrderTime;
            stock.trades = data.iShtType;
            int count = data.iNum;
            output.add(stock);
        }
        return output;
    }

    /**
     * Builds one Record per snapshot quote; input and vecHq must be non-null, or null is returned.
     * Rows without an extended block are added with only their price. Rows with one are added only
     * when bTransactionStatus is 67 and, when both volume arrays have more than one entry, only
     * when their first entries match.
     */
    public static Batch toSnapRsp(final HHqSnapRsp input) {
        if (input == null || input.vecHq == null) {
            return null;
        }
        Batch data = new Batch();
        boolean more = input.bRemain;
        data.records = new ArrayList<>();
        for (HStockHq hq : input.vecHq) {
            Batch.Record stock = new Batch.Record();
            HStockSimHq simHq = hq.stSimHq;
            if (simHq != null) {
                stock.price = simHq.fNowPrice;
            }

            HStockExHq exHq = hq.stExHq;
            if (exHq != null) {
                stock.kind = exHq.iTradeMin;
                stock.count = exHq.iTradeTime;
                if (exHq.bTransactionStatus != 67) {
                    continue;
                }
                long[] buyArray = exHq.vBuyv;
                // When either array holds one entry or fewer, the row is added with price, kind
                // and count only.
                if (buyArray != null && buyArray.length > 1) {
                    long[] sellArray = exHq.vSellv;
                    if (sellArray != null && sellArray.length > 1) {
                        if (buyArray[0] != sellArray[0]) {
                            continue;
                        }
                        stock.volume = buyArray[0];

                        // The matching first entry is the volume; the second entries decide
                        // status: buy [500, 200] and sell [500, 0] give turnover 200 and status 1,
                        // buy [500, 0] and sell [500, 300] give 300 and status 2, and both zero
                        // give status 0.
                        if (buyArray[1] != 0) {
                            stock.turnover = buyArray[1];
                            stock.status = 1;
                        } else if (sellArray[1] != 0) {
                            stock.turnover = sellArray[1];
                            stock.status = 2;
                        } else {
                            stock.status = 0;
                        }
                    }
                }
            }
            data.records.add(stock);
        }
        return data;
    }

    /**
     * One Group per map entry with its key as groupId, then sorted by
     * MarketDataSorter.sortByKeyDesc. When an entry's value has rows, items holds one GroupItem
     * per row in order; a null value or no rows leaves items unset. Null input or map gives null.
     */
    public static List<Group> toAdjustmentList(final StockAdjustmentRsp input) {
        if (input == null || input.mData == null) {
            return null;
        }
        List<Group> output = new ArrayList<>();

        Iterator<Entry<Integer, SIndexNew>> it = input.mData.entrySet().iterator();
        while (it.hasNext()) {
            Entry<Integer, SIndexNew> entry = it.next();
            Integer rank = entry.getKey();
            SIndexNew raw = entry.getValue();
            Group group = new Group();
            group.groupId = rank;

            if (raw != null) {
                int amount = raw.iInStkNum;
                amount = raw.iOutStkNum;

                SIndexDataNew[] items = raw.vData;
                if (items != null && items.length > 0) {
                    group.items = new ArrayList<>(items.length);
                    for (SIndexDataNew sidn : raw.vData) {
                        Group.GroupItem stock = new Group.GroupItem();
                        short type = sidn.shtMarket;
                        String code = sidn.sCode;
                        String name = sidn.sName;
                        Map<String, Double> values = sidn.mField;
                        if (values != null && (!values.containsKey("B") || values.get("B").intValue() != 1)
                                && values.containsKey("S")) {
                            int reason = values.get("S").intValue();
                        }
                        group.items.add(stock);
                    }
                }
            }
            output.add(group);
        }

        return MarketDataSorter.sortByKeyDesc(output);
    }

    /**
     * Replaces obj.flags with a new Flags. Each coded field is copied only when it lies in its
     * accepted range (ZR type and status 1 to 5, FC and TP status 1 to 3, CQCX status 1 to 4,
     * diff-right 0 to 2); a value outside leaves the default, e.g. shtZRType 7 leaves typeA unset.
     */
    private static void fillTradeBlock(UPMarketData obj, HStockTB tb) {
        obj.flags = new UPMarketData.Flags();
        if (tb.shtZRType == 1) {
            obj.flags.typeA = 1;
        } else if (tb.shtZRType == 2) {
            obj.flags.typeA = 2;
        } else if (tb.shtZRType == 3) {
            obj.flags.typeA = 3;
        } else if (tb.shtZRType == 4) {
            obj.flags.typeA = 4;
        } else if (tb.shtZRType == 5) {
            obj.flags.typeA = 5;
        }
        if (tb.shtZRStatus == 1) {
            obj.flags.typeB = 1;
        } else if (tb.shtZRStatus == 2) {
            obj.flags.typeB = 2;
        } else if (tb.shtZRStatus == 3) {
            obj.flags.typeB = 3;
        } else if (tb.shtZRStatus == 4) {
            obj.flags.typeB = 4;
        } else if (tb.shtZRStatus == 5) {
            obj.flags.typeB = 5;
        }
        if (tb.shtFC == 1) {
            obj.flags.typeC = 1;
        } else if (tb.shtFC == 2) {
            obj.flags.typeC = 2;
        } else if (tb.shtFC == 3) {
            obj.flags.typeC = 3;
        }
        // shtType is narrowed to byte without a range check, so 300 becomes 44.
        obj.flags.typeD = (byte) tb.shtType;
        if (tb.shtTpStatus == 1) {
            obj.flags.typeE = 1;
        } else if (tb.shtTpStatus == 2) {
            obj.flags.typeE = 2;
        } else if (tb.shtTpStatus == 3) {
            obj.flags.typeE = 3;
        }
        if (tb.shtCQCXStatus == 1) {
            obj.flags.typeF = 1;
        } else if (tb.shtCQCXStatus == 2) {
            obj.flags.typeF = 2;
        } else if (tb.shtCQCXStatus == 3) {
            obj.flags.typeF = 3;
        } else if (tb.shtCQCXStatus == 4) {
            obj.flags.typeF = 4;
        }
        if (tb.cDiffRight == 0) {
            obj.flags.typeG = 0;
        } else if (tb.cDiffRight == 1) {
            obj.flags.typeG = 1;
        } else if (tb.cDiffRight == 2) {
            obj.flags.typeG = 2;
        }
        obj.flags.sequence = tb.shtMarketMakeCount;
    }

    /**
     * Applies limit-up and lead-block data to any QuoteBase. With se present, labels is replaced
     * by a new SparseArray, adjusted is set when bZT is 1 and only then holidayType gets
     * iBoardDays; a non-empty description is stored under key 100. With be present, extras is
     * replaced by a list holding one new Marker.
     */
    private static void fillLimitUp(SZTData se, BlockBasicInfo be, QuoteBase quote) {
        if (se != null) {
            quote.labels = new SparseArray<>();
            String summary = describeLimitUp(se);
            quote.adjusted = se.bZT == 1;
            if (quote.adjusted) {
                quote.holidayType = se.iBoardDays;
            }
            if (!TextUtils.isEmpty(summary)) {
                quote.labels.put(100, describeLimitUp(se));
            }
        }
        if (be != null) {
            quote.extras = new ArrayList<>();
            QuoteBase.Marker tag = new QuoteBase.Marker();
            int market = quote.market;
            String code = be.sCode;
            String name = be.sName;
            quote.extras.add(tag);
        }
    }

    /**
     * Takes the first matching case: bZT 1 gives "首板" for one board day or the day count plus
     * "连板", e.g. 3 gives "3连板"; else bPreZT 1 gives "昨日涨停" or, for 2 days, "昨日2连板"; else positive
     * iStrongDays and iZDTDays, e.g. 5 and 3, give "5天3板"; otherwise an empty string, which
     * fillLimitUp does not store. input must be non-null.
     */
    private static String describeLimitUp(final SZTData input) {
        if (input.bZT == 1) {
            return input.iBoardDays == 1
                    ? "首板"
                    : (input.iBoardDays + "连板");
        }
        if (input.bPreZT == 1) {
            return input.iBoardDays == 1
                    ? "昨日涨停"
                    : ("昨日" + input.iBoardDays + "连板");
        }
        if (input.iStrongDays > 0 && input.iZDTDays > 0) {
            return input.iStrongDays + "天" + input.iZDTDays + "板";
        }
        return "";
    }

    /**
     * Turnover is the sum of all eight tier amounts, ins and outs alike; the ratio is twice the
     * inflow over it, so inflow 50 against 1000 gives 0.1. A zero total returns 0 instead of
     * dividing.
     */
    private static double calcInflowRatio(final double inflow, final HTolMoneyFlow input) {
        final double amount = input.fSuperIn + input.fBigIn + input.fMidIn + input.fSmallIn + input.fSuperOut
                + input.fBigOut + input.fMidOut + input.fSmallOut;
        return amount != 0 ? inflow * 2 / amount : 0;
    }

    /**
     * Main-fund net inflow uses only the super-large and large tiers: ins 300 and 200 minus outs
     * 100 and 150 give 250; medium and small tiers are left out.
     */
    private static double calcNetInflow(final HTolMoneyFlow data) {
        return data.fSuperIn + data.fBigIn - data.fSuperOut - data.fBigOut;
    }

    /**
     * Maps a related-instrument row into an Index with the caller's market; several targets are
     * renamed (sBdCode in shortName, shtStatus in openCount, start and end dates in downCount and
     * upCount, dVol in flatCount). Null gives null.
     */
    private static Index toYYInfo(final int market, HYYInfo input) {
        if (input == null) {
            return null;
        }
        Index output = new Index();
        output.market = market;
        output.code = input.sCode;
        output.name = input.sName;
        output.shortName = input.sBdCode;
        double exProp = input.dBdPrice;
        short type = input.shtType;
        output.openCount = input.shtStatus;
        output.price = input.dPrice;
        output.downCount = input.iStartDate;
        output.upCount = input.iEndDate;
        output.flatCount = input.dVol;
        double yjl = input.dYJL;
        return output;
    }

    /**
     * Maps a row into a Security with the caller's market: low price in preClose, high price in
     * high, start and end dates in status and type, min and max volume in amount and volume, and
     * dVol in change. Null gives null.
     */
    private static Security toFXInfo(final int market, final HFXInfo input) {
        if (input == null) {
            return null;
        }
        Security output = new Security();
        output.market = market;
        output.code = input.sCode;
        output.name = input.sName;
        output.pinyin = input.sBdCode;
        short type = input.shtType;
        output.price = input.dPrice;
        output.preClose = input.dLowPrice;
        output.high = input.dHighPrice;
        output.status = input.iStartDate;
        output.type = input.iEndDate;
        output.amount = input.dMinVol;
        output.volume = input.dMaxVol;
        output.change = input.dVol;
        return output;
    }

    /**
     * Converts related stocks in order; null gives null and an empty array an empty list. count is
     * the type code from typeCodeWithSub over market, main type and subtype. shtType 1 attaches an
     * Index from toYYInfo as instrument and shtType 3 a Value from toKZZInfo; for other types both
     * stay null.
     */
    private static List<QuoteBase.OrderEntry> toRelationList(final RelationStock[] input) {
        if (input == null) {
            return null;
        }
        List<QuoteBase.OrderEntry> output = new ArrayList<>();
        for (RelationStock t : input) {
            QuoteBase.OrderEntry data = new QuoteBase.OrderEntry();
            data.index = t.shtMarket;
            data.code = t.sCode;
            data.name = t.sName;
            data.level = t.shtType;
            data.kind = t.shtMainType;
            data.count = RequestHeaders.typeCodeWithSub(data.index, data.kind, t.shtSubType);
            RequestHeaders.toSubType(data.count, data.kind, t.shtSubType);
            if (t.shtType == 2) {
                toFXInfo(t.shtMarket, t.sFXInfo);
            } else if (t.shtType == 1) {
                data.instrument = toYYInfo(t.shtMarket, t.sYYInfo);
            } else if (t.shtType == 3) {
                data.value = toKZZInfo(t.sKZZInfo);
            }
            output.add(data);
        }
        return output;
    }

    /**
     * Keeps fPrice in value and iEndDate in timestamp; null gives null.
     */
    private static Value toKZZInfo(final HKZZInfo input) {
        if (input == null) {
            return null;
        }
        Value value = new Value();
        value.value = input.fPrice;
        long startDate = input.iStartDate;
        value.timestamp = input.iEndDate;
        return value;
    }

    /**
     * Copies average cost, fEarningRatio / 100 as a fraction and the chip distribution as price
     * and volume levels in input order; with no chips the list stays null. Null gives null.
     */
    private static CYQItem.CYQDetail toCYQData(final CYQData input) {
        if (input == null) {
            return null;
        }
        CYQItem.CYQDetail data = new CYQItem.CYQDetail();
        data.avgCost = input.fAvgCost;
        double concentration = input.fConcentrationRatio;
        data.earningRatio = input.fEarningRatio / 100.0;
        double supportPrice = input.fSupportPrice;
        double pressurePrice = input.fPressurePrice;
        final PriceVolume[] piv = input.vChip;
        if (piv != null && piv.length > 0) {
            data.chips = new ArrayList<>();
            for (PriceVolume aPiv : piv) {
                CYQItem.ChipLevel cd = new CYQItem.ChipLevel();
                cd.price = aPiv.fPrice;
                cd.volume = aPiv.fVolume;
                data.chips.add(cd);
            }
        }
        return data;
    }

    /**
     * Same chip copy as toCYQData without the summary figures; null gives null.
     */
    private static CYQItem.CYQSimple toCYQDataSimple(final CYQDataSimple input) {
        if (input == null) {
            return null;
        }
        CYQItem.CYQSimple data = new CYQItem.CYQSimple();
        final PriceVolume[] piv = input.vChip;
        if (piv != null && piv.length > 0) {
            data.chips = new ArrayList<>();
            for (PriceVolume aPiv : piv) {
                CYQItem.ChipLevel cd = new CYQItem.ChipLevel();
                cd.price = aPiv.fPrice;
                cd.volume = aPiv.fVolume;
                data.chips.add(cd);
            }
        }
        return data;
    }

    /**
     * Combines market and code into a single integer key.
     */
    public static int makeSecurityKey(final int market, final int code) {
        // The key is (market + 1) x 10000 + code, so market 1 and code 600 give 20600. Keys stay
        // distinct only while code lies in 0 to 9999: market 0 with code 10005 and market 1 with
        // code 5 both give 20005.
        return (market + 1) * 10000 + code;
    }

    /**
     * 'P' maps to 1; 'C' and every other byte fall through to 0.
     */
    private static short parseFlagP(final byte flag) {
        short callType;
        switch (flag) {
            case 'P':
                callType = 1;
                break;
            case 'C':
            default:
                callType = 0;
                break;
        }
        return callType;
    }

    /**
     * 'A' maps to 1; 'E' and every other byte map to 0.
     */
    private static short parseFlagA(final byte flag) {
        short zhiKongType;
        switch (flag) {
            case 'A':
                zhiKongType = 1;
                break;
            case 'E':
            default:
                zhiKongType = 0;
                break;
        }
        return zhiKongType;
    }

}
