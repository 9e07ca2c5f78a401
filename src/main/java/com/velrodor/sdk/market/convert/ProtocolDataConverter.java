/*
 * Converts decoded market-data protocol structures into the SDK's own model objects: Packet lists
 * for per-entry indicator values, StockInfo2 lists for stock pools, and Series, Rank and Extension
 * for block and statistics data. Every method is a static converter with no shared mutable state;
 * the only shared data is the read-only tagNames table, used by parseStockIndexList. Most methods
 * walk SIndexDataNew records and read their string-keyed numeric map mField. An int type argument
 * picks which nested object to allocate, and only the keys that are present are copied into it, so
 * absent keys leave that object's defaults. parseFactorData, parseRegIndexData,
 * parseRegIndexStockList and parseStockPoolPreview first decode raw JCE byte buffers. They log any
 * decode exception through MarketLogger and go on with whatever the decoder filled in. Null or
 * empty inputs return null rather than an empty list in most methods, so callers must check for
 * null.
 */
package com.velrodor.sdk.market.convert;

import android.content.Context;
import android.util.SparseArray;

import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.model.Extension;
import com.velrodor.sdk.market.model.Packet;
import com.velrodor.sdk.market.model.Rank;
import com.velrodor.sdk.market.model.Series;
import com.velrodor.sdk.market.model.StockInfo2;
import com.velrodor.taf.protocol.HQSys.ExcraInfo;
import com.velrodor.taf.protocol.HQSys.FactorInfo;
import com.velrodor.taf.protocol.HQSys.SHotMoneyInfo;
import com.velrodor.taf.protocol.HQSys.SIndexDataNew;
import com.velrodor.taf.protocol.HQSys.SIndexNew;
import com.velrodor.taf.protocol.IC.SBlockChange;
import com.velrodor.taf.protocol.IC.SLeadBlkInfo;
import com.velrodor.taf.protocol.IC.SStocksInfo;
import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;
import com.velrodor.taf.protocol.IndicatorSys.StockIndexData;
import com.velrodor.taf.protocol.IndicatorSys.StockIndexItem;
import com.velrodor.taf.protocol.IndicatorSys.StockPoolPreviewBatchRsp;
import com.velrodor.taf.protocol.IndicatorSys.StockPoolPreviewRsp;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情数据转换相关方法.
 *
 */
public class ProtocolDataConverter {

    /**
     * Maps the field argument of parseStockIndexList, 0 to 18, to the mField key whose value is
     * read as a count for types 21 to 24. A field with no entry here makes that method drop every
     * entry that has a non-empty mField. Keys are appended out of order. SparseArray.append falls
     * back to a sorted insert when a key is not above the current largest, so get(field) still
     * finds every entry.
     */
    private static final SparseArray<String> tagNames = new SparseArray<String>() {
        {
            append(1, "CXZJ");
            append(2, "DXZJ");
            append(3, "YDSM");
            append(4, "RDJJ");
            append(0, "DXYJ");
            append(6, "ZLZD");
            append(7, "DBJJ");
            append(8, "ZJZX");
            append(9, "JCDL");
            append(5, "ZLCJ");
            append(11, "SZLD");
            append(12, "FJLD");
            append(13, "DDLD");
            append(14, "ZZLD");
            append(10, "YZGW");
            append(16, "JSCP");
            append(17, "FZJJ");
            append(18, "ZJBD");
            append(15, "CPYJ");
        }
    };

    /**
     * 解析指数数据。
     *
     * @param type  类型
     * @param sidns 原始数据
     * @return 指数数据
     */
    public static List<Packet> parseIndexData(int type, SIndexDataNew[] sidns) {
        // Null or empty input gives null, not an empty list. Otherwise the result holds one Packet
        // per input element, in input order, whatever the type.
        if (sidns == null || sidns.length == 0) {
            return null;
        }

        List<Packet> result = new ArrayList<>();
        for (SIndexDataNew sidn : sidns) {
            Packet item = new Packet();
            // kind and flags are set for every element before type is checked. The cast to short
            // keeps only the low 16 bits of iTime, so values above 32767 wrap: 150000 becomes
            // 18928.
            item.kind = sidn.iDate;
            item.flags = (short) sidn.iTime;

            // With a null or empty mField the packet keeps only kind and flags. A type with no
            // branch below, such as 4 or 10, gives the same bare packet.
            if (sidn.mField != null && sidn.mField.size() > 0) {
                // Boolean fields are stored as value != 0, so any nonzero value, negatives and
                // fractions included, counts as true. intValue truncates star: 3.7 becomes 3.
                if (type == 1) {
                    item.option = new Packet.Option();
                    if (sidn.mField.containsKey("B")) {
                        item.option.on = sidn.mField.get("B") != 0;
                    }
                    if (sidn.mField.containsKey("S")) {
                        item.option.active = sidn.mField.get("S") != 0;
                    }
                    if (sidn.mField.containsKey("star")) {
                        item.option.count = sidn.mField.get("star").intValue();
                    }

                } else if (type == 2) {
                    // Each key is copied unchanged only when present, so a missing key leaves the
                    // matching Sheet field at its default. The same QS key feeds range.mid in type
                    // 38.
                    item.sheet = new Packet.Sheet();
                    if (sidn.mField.containsKey("DWX")) {
                        item.sheet.open = sidn.mField.get("DWX");
                    }
                    if (sidn.mField.containsKey("GWX")) {
                        item.sheet.close = sidn.mField.get("GWX");
                    }
                    if (sidn.mField.containsKey("YellowLight")) {
                        item.sheet.high = sidn.mField.get("YellowLight");
                    }
                    if (sidn.mField.containsKey("RedLight")) {
                        item.sheet.low = sidn.mField.get("RedLight");
                    }
                    if (sidn.mField.containsKey("GreenLight")) {
                        item.sheet.volume = sidn.mField.get("GreenLight");
                    }
                    if (sidn.mField.containsKey("DXBuy")) {
                        item.sheet.amount = sidn.mField.get("DXBuy");
                    }
                    if (sidn.mField.containsKey("DXSell")) {
                        item.sheet.change = sidn.mField.get("DXSell");
                    }
                    if (sidn.mField.containsKey("VAR1")) {
                        item.sheet.rate = sidn.mField.get("VAR1");
                    }
                    if (sidn.mField.containsKey("QS")) {
                        item.sheet.peak = sidn.mField.get("QS");
                    }
                    if (sidn.mField.containsKey("QSDX")) {
                        item.sheet.trough = sidn.mField.get("QSDX");
                    }

                } else if (type == 3) {
                    // Five keys map straight onto Metrics fields, with no scaling or checks.
                    item.metrics = new Packet.Metrics();
                    if (sidn.mField.containsKey("TJ")) {
                        item.metrics.open = sidn.mField.get("TJ");
                    }
                    if (sidn.mField.containsKey("HD")) {
                        item.metrics.close = sidn.mField.get("HD");
                    }
                    if (sidn.mField.containsKey("MMJC")) {
                        item.metrics.high = sidn.mField.get("MMJC");
                    }
                    if (sidn.mField.containsKey("HCLP2")) {
                        item.metrics.low = sidn.mField.get("HCLP2");
                    }
                    if (sidn.mField.containsKey("HCLP3")) {
                        item.metrics.volume = sidn.mField.get("HCLP3");
                    }

                } else if (type == 5) {
                    // Only two flags, each true for any nonzero value.
                    item.sign = new Packet.Sign();
                    if (sidn.mField.containsKey("B")) {
                        item.sign.positive = sidn.mField.get("B") != 0;
                    }
                    if (sidn.mField.containsKey("S")) {
                        item.sign.negative = sidn.mField.get("S") != 0;
                    }

                } else if (type == 6) {
                    // upside and below are copied as numbers, while B and S become flags through
                    // the same != 0 test.
                    item.mark = new Packet.Mark();
                    if (sidn.mField.containsKey("upside")) {
                        item.mark.start = sidn.mField.get("upside");
                    }
                    if (sidn.mField.containsKey("below")) {
                        item.mark.end = sidn.mField.get("below");
                    }
                    if (sidn.mField.containsKey("B")) {
                        item.mark.pinned = sidn.mField.get("B") != 0;
                    }
                    if (sidn.mField.containsKey("S")) {
                        item.mark.done = sidn.mField.get("S") != 0;
                    }

                } else if (type == 7) {
                    // Reads the same three keys as type 1, but into the Count object instead of
                    // Option.
                    item.count = new Packet.Count();
                    if (sidn.mField.containsKey("B")) {
                        item.count.on = sidn.mField.get("B") != 0;
                    }
                    if (sidn.mField.containsKey("S")) {
                        item.count.active = sidn.mField.get("S") != 0;
                    }
                    if (sidn.mField.containsKey("star")) {
                        item.count.count = sidn.mField.get("star").intValue();
                    }

                } else if (type == 8) {
                    // Four keys copied unchanged into the Pivot fields.
                    item.pivot = new Packet.Pivot();
                    if (sidn.mField.containsKey("DLValue")) {
                        item.pivot.high = sidn.mField.get("DLValue");
                    }
                    if (sidn.mField.containsKey("DLStrong")) {
                        item.pivot.low = sidn.mField.get("DLStrong");
                    }
                    if (sidn.mField.containsKey("DLMiddle")) {
                        item.pivot.close = sidn.mField.get("DLMiddle");
                    }
                    if (sidn.mField.containsKey("DLWeak")) {
                        item.pivot.open = sidn.mField.get("DLWeak");
                    }

                } else if (type == 9) {
                    // Two flags from PBQY and QTCH. A key that is present with value 0 sets false
                    // explicitly rather than leaving the default.
                    item.flagged = new Packet.Flagged();
                    if (sidn.mField.containsKey("PBQY")) {
                        item.flagged.enabled = sidn.mField.get("PBQY") != 0;
                    }
                    if (sidn.mField.containsKey("QTCH")) {
                        item.flagged.locked = sidn.mField.get("QTCH") != 0;
                    }

                } else if (type == 11) {
                    // Two values copied into Point, with no conversion.
                    item.point = new Packet.Point();
                    if (sidn.mField.containsKey("YLW")) {
                        item.point.price = sidn.mField.get("YLW");
                    }
                    if (sidn.mField.containsKey("ZCW")) {
                        item.point.time = sidn.mField.get("ZCW");
                    }

                } else if (type == 12) {
                    // Same B and S flags as type 1, but the count comes from dayNum instead of
                    // star, truncated by intValue.
                    item.level = new Packet.Level();
                    if (sidn.mField.containsKey("B")) {
                        item.level.on = sidn.mField.get("B") != 0;
                    }
                    if (sidn.mField.containsKey("S")) {
                        item.level.active = sidn.mField.get("S") != 0;
                    }
                    if (sidn.mField.containsKey("dayNum")) {
                        item.level.count = sidn.mField.get("dayNum").intValue();
                    }

                } else if (type == 14) {
                    // SEGMENT and WAVE are numeric. CD and TD become flags.
                    item.window = new Packet.Window2();
                    if (sidn.mField.containsKey("SEGMENT")) {
                        item.window.start = sidn.mField.get("SEGMENT");
                    }
                    if (sidn.mField.containsKey("WAVE")) {
                        item.window.end = sidn.mField.get("WAVE");
                    }
                    if (sidn.mField.containsKey("CD")) {
                        item.window.active = sidn.mField.get("CD") != 0;
                    }
                    if (sidn.mField.containsKey("TD")) {
                        item.window.done = sidn.mField.get("TD") != 0;
                    }

                } else if (type == 25) {
                    // parseRegIndexData reads these same two keys for its own type 25.
                    item.gate = new Packet.Gate();
                    if (sidn.mField.containsKey("normalB")) {
                        item.gate.open = sidn.mField.get("normalB") != 0;
                    }
                    if (sidn.mField.containsKey("selectB")) {
                        item.gate.locked = sidn.mField.get("selectB") != 0;
                    }

                } else if (type == 26) {
                    // Mixes numeric copies with two flags, many and empty, that are true when
                    // nonzero.
                    item.trail = new Packet.Trail();
                    if (sidn.mField.containsKey("buyChip")) {
                        item.trail.open = sidn.mField.get("buyChip");
                    }
                    if (sidn.mField.containsKey("sellChip")) {
                        item.trail.close = sidn.mField.get("sellChip");
                    }
                    if (sidn.mField.containsKey("many")) {
                        item.trail.rising = sidn.mField.get("many") != 0;
                    }
                    if (sidn.mField.containsKey("empty")) {
                        item.trail.falling = sidn.mField.get("empty") != 0;
                    }
                    if (sidn.mField.containsKey("BalanceCtrl")) {
                        item.trail.peak = sidn.mField.get("BalanceCtrl");
                    }
                    if (sidn.mField.containsKey("ZLQC")) {
                        item.trail.trough = sidn.mField.get("ZLQC");
                    }
                    if (sidn.mField.containsKey("PSQC")) {
                        item.trail.spread = sidn.mField.get("PSQC");
                    }

                } else if (type == 27) {
                    // The up and down keys become flags. The two wave-trend values are copied as
                    // numbers.
                    item.bound = new Packet.Bound();
                    if (sidn.mField.containsKey("RedWaveTrend")) {
                        item.bound.low = sidn.mField.get("RedWaveTrend");
                    }
                    if (sidn.mField.containsKey("BlueWaveTrend")) {
                        item.bound.high = sidn.mField.get("BlueWaveTrend");
                    }
                    if (sidn.mField.containsKey("up")) {
                        item.bound.flag = sidn.mField.get("up") != 0;
                    }
                    if (sidn.mField.containsKey("down")) {
                        item.bound.active = sidn.mField.get("down") != 0;
                    }

                } else if (type == 37) {
                    // StickLineType is truncated to int by intValue, so 2.9 becomes 2.
                    item.stat = new Packet.Stat();
                    if (sidn.mField.containsKey("XB")) {
                        item.stat.mean = sidn.mField.get("XB");
                    }
                    if (sidn.mField.containsKey("XBCD")) {
                        item.stat.deviation = sidn.mField.get("XBCD");
                    }
                    if (sidn.mField.containsKey("StickLineType")) {
                        item.stat.count = sidn.mField.get("StickLineType").intValue();
                    }

                } else if (type == 38) {
                    // QS goes to mid here, whereas type 2 stores the same key in sheet.peak.
                    item.range = new Packet.Range();
                    if (sidn.mField.containsKey("YJ")) {
                        item.range.low = sidn.mField.get("YJ");
                    }
                    if (sidn.mField.containsKey("CP")) {
                        item.range.high = sidn.mField.get("CP");
                    }
                    if (sidn.mField.containsKey("QS")) {
                        item.range.mid = sidn.mField.get("QS");
                    }
                    if (sidn.mField.containsKey("HJK")) {
                        item.range.spread = sidn.mField.get("HJK");
                    }
                    if (sidn.mField.containsKey("B")) {
                        item.range.flag = sidn.mField.get("B") != 0;
                    }

                } else if (type == 39) {
                    // ZLZD is truncated into level here. The same string also appears in tagNames,
                    // where parseStockIndexList uses it as a count key.
                    item.quota = new Packet.Quota();
                    if (sidn.mField.containsKey("ZLZD")) {
                        item.quota.level = sidn.mField.get("ZLZD").intValue();
                    }
                    if (sidn.mField.containsKey("JM")) {
                        item.quota.low = sidn.mField.get("JM");
                    }
                    if (sidn.mField.containsKey("ZZZJXC")) {
                        item.quota.high = sidn.mField.get("ZZZJXC");
                    }
                    if (sidn.mField.containsKey("JSDYDX")) {
                        item.quota.amount = sidn.mField.get("JSDYDX");
                    }

                } else if (type == 40) {
                    // Here S is read into flag and B into active.
                    item.span = new Packet.Span();
                    if (sidn.mField.containsKey("GP")) {
                        item.span.low = sidn.mField.get("GP");
                    }
                    if (sidn.mField.containsKey("DX")) {
                        item.span.high = sidn.mField.get("DX");
                    }
                    if (sidn.mField.containsKey("S")) {
                        item.span.flag = sidn.mField.get("S") != 0;
                    }
                    if (sidn.mField.containsKey("B")) {
                        item.span.active = sidn.mField.get("B") != 0;
                    }

                }

            }
            // Added even when no branch matched, which keeps the result the same length as the
            // input.
            result.add(item);
        }
        return result;
    }

    /**
     * 解析数据。
     *
     * @param type  类型
     * @param field 附加字段
     * @param sidns 原始数据
     * @return 个股列表数据
     */
    public static List<StockInfo2> parseStockIndexList(int type, int field, Map<Integer, SIndexNew> sidns) {
        // 一旦置位便不再清除,之后的条目都按代码合并
        boolean exists = false;
        // Null or empty map gives null.
        if (sidns == null || sidns.size() == 0) {
            return null;
        }

        // The map is keyed by RequestHeaders.toField(type), so only the one SIndexNew for this
        // type is read. A missing entry or a null vData gives null.
        SIndexNew sin = sidns.get(RequestHeaders.toField(type));
        if (sin == null || sin.vData == null) {
            return null;
        }

        List<StockInfo2> result = new ArrayList<>();
        // Holds, by code, the first StockInfo2 kept for that code. It is consulted only after
        // exists has been set.
        Map<String, StockInfo2> map = new HashMap<>();
        for (SIndexDataNew sidn : sin.vData) {
            StockInfo2 item = new StockInfo2();
            // index comes from iDate and is compared later by the merge step for types 21 to 24.
            item.index = sidn.iDate;

            int time = sidn.iTime;
            item.type = sidn.shtMarket;
            item.code = sidn.sCode;
            item.name = sidn.sName;
            if (sidn.mField != null && sidn.mField.size() > 0) {
                if (type == 4) {
                    item.period = new StockInfo2.Unit();
                    if (sidn.mField.containsKey("time")) {
                        item.period.index = sidn.mField.get("time").intValue();
                    }
                    if (sidn.mField.containsKey("price")) {
                        item.period.open = sidn.mField.get("price");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.period.close = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("Rise_NextDay")) {
                        item.period.high = sidn.mField.get("Rise_NextDay");
                    }
                    // The checks run in the order ZT, CC, XN and the first nonzero one wins: CC=1
                    // with XN=1 gives kind 2. When none is nonzero, kind keeps its default.
                    if (sidn.mField.containsKey("ZT") && sidn.mField.get("ZT") != 0) {
                        item.period.kind = 3;
                    } else if (sidn.mField.containsKey("CC") && sidn.mField.get("CC") != 0) {
                        item.period.kind = 2;
                    } else if (sidn.mField.containsKey("XN") && sidn.mField.get("XN") != 0) {
                        item.period.kind = 1;
                    }

                } else if (type == 13 || type == 35 || type == 34 || type == 36) {
                    // Four types share one layout. text comes from mTagField, a separate string
                    // map checked apart from mField, so it can be set while the numeric keys are
                    // absent.
                    item.tag = new StockInfo2.Tag();
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.tag.high = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("PriceNow")) {
                        item.tag.low = sidn.mField.get("PriceNow");
                    }
                    if (sidn.mField.containsKey("rgType")) {
                        item.tag.level = sidn.mField.get("rgType").intValue();
                    }
                    if (sidn.mTagField != null && sidn.mTagField.size() > 0 && sidn.mTagField.containsKey("tag")) {
                        item.tag.text = sidn.mTagField.get("tag");
                    }

                } else if (type == 15 || type == 16) {
                    // XL and QD are truncated to int. The other three keys are copied unchanged.
                    item.stats = new StockInfo2.Stats();
                    if (sidn.mField.containsKey("PriceNow")) {
                        item.stats.open = sidn.mField.get("PriceNow");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.stats.close = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("XL")) {
                        item.stats.count = sidn.mField.get("XL").intValue();
                    }
                    if (sidn.mField.containsKey("QD")) {
                        item.stats.rank = sidn.mField.get("QD").intValue();
                    }
                    if (sidn.mField.containsKey("XG")) {
                        item.stats.value = sidn.mField.get("XG");
                    }

                } else if (type == 17 || type == 18) {
                    // Five keys copied straight into Weights, with no derived values.
                    item.weights = new StockInfo2.Weights();
                    if (sidn.mField.containsKey("PriceNow")) {
                        item.weights.bid = sidn.mField.get("PriceNow");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.weights.ask = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("ZJQD")) {
                        item.weights.mid = sidn.mField.get("ZJQD");
                    }
                    if (sidn.mField.containsKey("ZLZB")) {
                        item.weights.spread = sidn.mField.get("ZLZB");
                    }
                    if (sidn.mField.containsKey("SHZB")) {
                        item.weights.imbalance = sidn.mField.get("SHZB");
                    }

                } else if (type == 19 || type == 20) {
                    // Several counts are truncated from map values by intValue, for example time
                    // 14.0 becomes ups 14.
                    item.tally = new StockInfo2.Tally();
                    if (sidn.mField.containsKey("PriceNow")) {
                        item.tally.open = sidn.mField.get("PriceNow");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.tally.close = sidn.mField.get("RiseNow");
                    }
                    // The KSLS check runs after the KNLS check, so when both are at least 1, downs
                    // ends as 2. When neither is, downs keeps its default.
                    if (sidn.mField.containsKey("KNLS") && sidn.mField.get("KNLS").intValue() >= 1) {
                        item.tally.downs = 1;
                    }
                    if (sidn.mField.containsKey("KSLS") && sidn.mField.get("KSLS").intValue() >= 1) {
                        item.tally.downs = 2;
                    }
                    if (sidn.mField.containsKey("time")) {
                        item.tally.ups = sidn.mField.get("time").intValue();
                    }
                    if (sidn.mField.containsKey("count")) {
                        item.tally.flats = sidn.mField.get("count").intValue();
                    }
                    if (sidn.mField.containsKey("TJSD")) {
                        item.tally.holds = sidn.mField.get("TJSD").intValue();
                    }
                    if (sidn.mField.containsKey("CJQD")) {
                        item.tally.adds = sidn.mField.get("CJQD").intValue();
                    }
                    if (sidn.mField.containsKey("TJNL")) {
                        item.tally.cuts = sidn.mField.get("TJNL").intValue();
                    }
                    if (sidn.mField.containsKey("TJZL")) {
                        item.tally.trades = sidn.mField.get("TJZL").intValue();
                    }

                } else if (type == 21 || type == 22 || type == 23 || type == 24) {
                    // type and field are fixed for the whole call. A field with no tagNames entry
                    // therefore skips every entry whose mField is non-empty, and none of them
                    // reach the result.
                    if (tagNames.get(field) == null) {
                        continue;
                    }
                    item.counter = new StockInfo2.Counter();
                    // Entries that lack the key, or whose count is zero or less, are dropped, yet
                    // they still turn on merging by code for the rest of the call.
                    if (!sidn.mField.containsKey(tagNames.get(field))) {
                        exists = true;
                        continue;
                    }
                    // The tag count is truncated to int and stored as kind: 2.0 gives kind 2.
                    int count = sidn.mField.get(tagNames.get(field)).intValue();
                    if (count <= 0) {
                        exists = true;
                        continue;
                    }
                    item.counter.index = field;
                    item.counter.kind = count;
                    // time goes into counter.count, which the merge step uses to break ties
                    // between entries with equal index.
                    if (sidn.mField.containsKey("time")) {
                        item.counter.count = sidn.mField.get("time").intValue();
                    }
                    if (sidn.mField.containsKey("PriceYesterday")) {
                        item.counter.close = sidn.mField.get("PriceYesterday");
                    }
                    // low is derived as (high - close) / close, using the PriceYesterday value
                    // read just above, so that read must stay first. With close 10 and High 11,
                    // low is 0.1. A zero close skips the division and low keeps its default.
                    if (sidn.mField.containsKey("High")) {
                        item.counter.high = sidn.mField.get("High");
                        if (item.counter.close != 0) {
                            item.counter.low = (item.counter.high - item.counter.close) / item.counter.close;
                        }
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.counter.open = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.counter.open = sidn.mField.get("RiseNow");
                    }
                    // Set for every entry accepted in this branch.
                    exists = true;

                } else if (type == 28) {
                    // Three keys copied into Peak. Type 29 reads the same keys into Triple.
                    item.peak = new StockInfo2.Peak();
                    if (sidn.mField.containsKey("PriceNow")) {
                        item.peak.open = sidn.mField.get("PriceNow");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.peak.close = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("RiseMax")) {
                        item.peak.high = sidn.mField.get("RiseMax");
                    }

                } else if (type == 29) {
                    item.triple = new StockInfo2.Triple();
                    if (sidn.mField.containsKey("PriceNow")) {
                        item.triple.first = sidn.mField.get("PriceNow");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.triple.second = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("RiseMax")) {
                        item.triple.third = sidn.mField.get("RiseMax");
                    }

                } else if (type == 30) {
                    item.record = new StockInfo2.Record();
                    // The date value is truncated to int by intValue.
                    if (sidn.mField.containsKey("date")) {
                        item.record.date = sidn.mField.get("date").intValue();
                    }

                } else if (type == 31) {
                    item.range = new StockInfo2.Range();
                    if (sidn.mField.containsKey("signalPrice")) {
                        item.range.low = sidn.mField.get("signalPrice");
                    }
                    if (sidn.mField.containsKey("MaxRise_FiveDays")) {
                        item.range.high = sidn.mField.get("MaxRise_FiveDays");
                    }
                    if (sidn.mField.containsKey("stockPoolType")) {
                        int stockPoolType = sidn.mField.get("stockPoolType").intValue();
                        // Only 11 and 12 are recognised, mapping to 1 and 2. Any other
                        // stockPoolType leaves count at its default.
                        if (stockPoolType == 11) {
                            item.range.count = 1;
                        } else if (stockPoolType == 12) {
                            item.range.count = 2;
                        }
                    }

                } else if (type == 32) {
                    item.pick = new StockInfo2.Pick();
                    if (sidn.mField.containsKey("buyPrice")) {
                        item.pick.price = sidn.mField.get("buyPrice");
                    }
                    if (sidn.mField.containsKey("MaxRise_FiveDays")) {
                        item.pick.maxRise = sidn.mField.get("MaxRise_FiveDays");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.pick.rise = sidn.mField.get("RiseNow");
                    }

                } else if (type == 44 || type == 43) {
                    item.span = new StockInfo2.Span();
                    // start is taken from the record's iDate, not from mField, so it is set even
                    // when holdDayNum and the other keys are absent.
                    item.span.start = sidn.iDate;
                    if (sidn.mField.containsKey("holdDayNum")) {
                        item.span.end = sidn.mField.get("holdDayNum").intValue();
                    }
                    if (sidn.mField.containsKey("rangeRise")) {
                        item.span.high = sidn.mField.get("rangeRise");
                    }
                    if (sidn.mField.containsKey("signalPrice")) {
                        item.span.low = sidn.mField.get("signalPrice");
                    }

                } else if (type == 49 || type == 48) {
                    item.signals = new StockInfo2.Signals();
                    // count is taken from iDate. holdDayNum is truncated into level.
                    item.signals.count = sidn.iDate;
                    if (sidn.mField.containsKey("holdDayNum")) {
                        item.signals.level = sidn.mField.get("holdDayNum").intValue();
                    }
                    if (sidn.mField.containsKey("rangeRise")) {
                        item.signals.score = sidn.mField.get("rangeRise");
                    }
                    if (sidn.mField.containsKey("signalPrice")) {
                        item.signals.strength = sidn.mField.get("signalPrice");
                    }

                } else if (type == 52 || type == 53) {
                    item.label = new StockInfo2.Label();
                    // index comes from iDate. text comes from mTagField, as in the types 13, 34,
                    // 35 and 36 branch.
                    item.label.index = sidn.iDate;
                    if (sidn.mField.containsKey("buyPrice")) {
                        item.label.low = sidn.mField.get("buyPrice");
                    }
                    if (sidn.mField.containsKey("MaxRise_FiveDays")) {
                        item.label.high = sidn.mField.get("MaxRise_FiveDays");
                    }
                    if (sidn.mTagField != null && sidn.mTagField.size() > 0 && sidn.mTagField.containsKey("tag")) {
                        item.label.text = sidn.mTagField.get("tag");
                    }

                } else if (type == 57 || type == 59 || type == 61) {
                    // These type numbers fill anchor here, while parseRegIndexStockList maps the
                    // same numbers to extremes with different keys.
                    item.anchor = new StockInfo2.Anchor();
                    if (sidn.mField.containsKey("RiseMax")) {
                        item.anchor.price = sidn.mField.get("RiseMax");
                    }
                    if (sidn.mField.containsKey("RiseNow")) {
                        item.anchor.time = sidn.mField.get("RiseNow");
                    }
                    if (sidn.mField.containsKey("holdDayNum")) {
                        item.anchor.index = sidn.mField.get("holdDayNum").intValue();
                    }

                } else if (type == 58 || type == 60 || type == 62) {
                    item.extremes = new StockInfo2.Extremes();
                    // index comes from iDate. holdDays is truncated from holdDayNum.
                    item.extremes.index = sidn.iDate;
                    if (sidn.mField.containsKey("holdDayNum")) {
                        item.extremes.holdDays = sidn.mField.get("holdDayNum").intValue();
                    }
                    if (sidn.mField.containsKey("rangeRise")) {
                        item.extremes.rangeRise = sidn.mField.get("rangeRise");
                    }

                } else if (type == 67 || type == 66) {
                    item.limits = new StockInfo2.Limits();
                    // low is filled from iDate, and holdDayNum is truncated into count.
                    item.limits.low = sidn.iDate;
                    if (sidn.mField.containsKey("holdDayNum")) {
                        item.limits.count = sidn.mField.get("holdDayNum").intValue();
                    }
                    if (sidn.mField.containsKey("rangeRise")) {
                        item.limits.lower = sidn.mField.get("rangeRise");
                    }
                    if (sidn.mField.containsKey("signalPrice")) {
                        item.limits.upper = sidn.mField.get("signalPrice");
                    }

                }

            }
            // Until exists is set, every item is appended as is. After that, items are grouped by
            // code.
            if (exists) {
                StockInfo2 old = map.get(item.code);
                // The first item seen for a code is stored and appended, so result order follows
                // first appearance. Later items with that code are folded into it and never
                // appended.
                if (old == null) {
                    map.put(item.code, item);
                    result.add(item);
                } else {
                    // Folding happens only when both items carry a counter. Otherwise the later
                    // duplicate is discarded.
                    if (item.counter != null && old.counter != null) {
                        // An earlier index wins: old takes the new index and the new time count,
                        // but keeps its own kind.
                        if (item.index < old.index) {
                            old.index = item.index;
                            old.counter.count = item.counter.count;
                        } else if (item.index == old.index) {
                            // On equal index the smaller count is kept, otherwise the newer kind
                            // replaces the old one. Old (index 5, count 930, kind 2) and new
                            // (index 5, count 1000, kind 3) leave count 930 and kind 3.
                            if (item.counter.count < old.counter.count) {
                                old.counter.count = item.counter.count;
                            } else {
                                old.counter.kind = item.counter.kind;
                            }
                        } else {
                            // A later index updates only kind. old's index and count stay as they
                            // were.
                            old.counter.kind = item.counter.kind;
                        }
                    }
                }
            } else {
                // Reached while exists is still false, so these items are appended without any
                // check for duplicate codes.
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 解析因子板块数据。
     *
     * @param context 上下文
     * @param mRsp    原始数据结构
     * @param type    数据类型
     * @return 因子数据
     */
    public static List<Packet> parseFactorData(Context context, Map<Integer, FactorInfo> mRsp, int type) {
        // Null gives null. An empty map gives an empty list.
        if (mRsp == null) {
            return null;
        }

        List<Packet> result = new ArrayList<>();
        // Result order follows the map's entry iteration order, which depends on the map
        // implementation the caller passes.
        for (Map.Entry<Integer, FactorInfo> entry : mRsp.entrySet()) {
            int index = entry.getKey();
            FactorInfo factorInfo = entry.getValue();
            Packet fidi = new Packet();
            // The map key becomes kind for every packet, whatever the type.
            fidi.kind = index;
            if (type == 2) {
                // vJceBuf is decoded into a new ExcraInfo. If readFrom throws, the error is logged
                // and the packet is still built from whatever fields were set before the failure,
                // or from the freshly constructed defaults.
                ExcraInfo excraInfo = new ExcraInfo();
                try {
                    excraInfo.readFrom(new JceInputStream(factorInfo.vJceBuf));
                } catch (Exception e) {
                    MarketLogger.logError(context, "dataFromFactorData - ExcraInfo readFrom byte Exception!", e.getMessage());
                }
                fidi.tagged = new Packet.Tagged();
                fidi.tagged.kind = excraInfo.iDate;
                fidi.tagged.score = excraInfo.lTradeAmount;
                fidi.tagged.serial = excraInfo.lTradeNum;
                fidi.tagged.status = excraInfo.iTypeCode;
                // label comes from FactorInfo.strUrl rather than from the decoded buffer.
                fidi.tagged.label = factorInfo.strUrl;

            } else if (type == 9) {
                // Decoded the same way as type 2, and a failure is likewise only logged.
                SHotMoneyInfo hotMoneyInfo = new SHotMoneyInfo();
                try {
                    hotMoneyInfo.readFrom(new JceInputStream(factorInfo.vJceBuf));
                } catch (Exception e) {
                    MarketLogger.logError(context, "dataFromFactorData - SHotMoneyInfo readFrom byte Exception!", e.getMessage());
                }
                // An entry is skipped when iUpStopType is 0 or iLastDownStopTime exceeds
                // iLastUpStopTime. With iLastUpStopTime 1000 and iLastDownStopTime 1030, the entry
                // is skipped and no packet is added.
                if (hotMoneyInfo.iUpStopType == 0 || hotMoneyInfo.iLastDownStopTime > hotMoneyInfo.iLastUpStopTime) {
                    continue;
                }
                fidi.code = new Packet.Code();
                fidi.code.kind = hotMoneyInfo.iTradeDate;
                fidi.code.subkind = hotMoneyInfo.iFirstUpStopTime;
                fidi.code.sequence = hotMoneyInfo.iLastUpStopTime;
                fidi.code.status = hotMoneyInfo.iShutUpStopNum;
                fidi.code.label = hotMoneyInfo.strStopReason;
            }
            // For a type other than 2 or 9, the packet carries only kind.
            result.add(fidi);
        }
        return result;
    }

    /**
     * 解析信号统计数据。统计值只被读取,不写入返回对象。
     *
     * @param indexMaps 原始数据
     * @param type      类型
     * @return 统计数据
     */
    public static Extension parseSignalStats(Map<Integer, Map<String, Float>> indexMaps, int type) {
        // Null gives null. Otherwise a new Extension is returned even when the map has no entry
        // for this type.
        if (indexMaps == null) {
            return null;
        }
        Extension stat = new Extension();
        // Uses the same type-to-key translation as parseStockIndexList.
        int field = RequestHeaders.toField(type);
        if (indexMaps.containsKey(field)) {
            Map<String, Float> map = indexMaps.get(field);
            // Type 33 uses capitalised key names, and the other listed types use lower-case ones,
            // so the key casing depends on the type group.
            if (type == 33) {
                if (map.containsKey("AvgIncome")) {
                    map.get("AvgIncome").doubleValue();
                }
                if (map.containsKey("SuccessRate")) {
                    map.get("SuccessRate").doubleValue();
                }

            } else if (type == 45 || type == 50 || type == 54 || type == 68) {
                if (map.containsKey("successRate")) {
                    map.get("successRate").doubleValue();
                }
                if (map.containsKey("avgIncome")) {
                    map.get("avgIncome").doubleValue();
                }
                if (map.containsKey("risk")) {
                    map.get("risk").doubleValue();
                }
                if (map.containsKey("income")) {
                    map.get("income").doubleValue();
                }
            }
        }
        return stat;
    }

    /**
     * 解析板块异动数据。
     *
     * @param changes 原始数据
     * @return 板块异动数据
     */
    public static List<Series> parseBlockChanges(SBlockChange[] changes) {
        // Null or empty input gives null. Otherwise there is one Series per change, in input
        // order.
        if (changes == null || changes.length == 0) {
            return null;
        }

        List<Series> result = new ArrayList<>();
        for (SBlockChange change : changes) {
            Series series = new Series();
            // Each field is copied unchanged from the change record, with no unit or type
            // conversion beyond assignment.
            series.name = change.sName;
            series.code = change.sCode;
            series.count = change.shtMarket;
            series.price = change.fRise;
            series.level = change.eType;
            series.stage = change.iTime;
            series.size = change.iDate;
            String desc = change.sCopywriting;
            SStocksInfo[] members = change.vLeadStocks;
            // members stays at its default when the change has no lead stocks.
            if (members != null && members.length > 0) {
                // The array is sized to vLeadStocks, and each slot is filled from the record at
                // the same index, so lengths and order match the input.
                series.members = new Series.Member[members.length];
                for(int i = 0 ; i < change.vLeadStocks.length; i++) {
                    series.members[i] = new Series.Member();
                    series.members[i].index = change.vLeadStocks[i].iMarket;
                    series.members[i].label = change.vLeadStocks[i].sCode;
                    series.members[i].unit = change.vLeadStocks[i].sName;
                    series.members[i].value = change.vLeadStocks[i].fRise;
                }
            }
            result.add(series);
        }
        return result;
    }

    /**
     * 解析领涨板块数据。
     *
     * @param leadBlks 原始数据
     * @return 领涨板块数据
     */
    public static List<Rank> parseLeadBlocks(SLeadBlkInfo[] leadBlks) {
        // Null or empty input gives null.
        if (leadBlks == null || leadBlks.length == 0) {
            return null;
        }

        List<Rank> result = new ArrayList<>();
        for (SLeadBlkInfo leadBlk : leadBlks) {
            // One Rank per input entry, in input order. Only name, count, rank and level are
            // filled.
            Rank rank = new Rank();
            rank.name = leadBlk.sName;
            String code = leadBlk.sCode;
            int market = leadBlk.iMarket;
            rank.count = leadBlk.eType;
            rank.rank = leadBlk.iTime;
            rank.level = leadBlk.iDate;
            result.add(rank);
        }
        return result;
    }

    /**
     * 解析注册板数据。
     *
     * @param context 上下文
     * @param type    类型
     * @param isp     原始数据
     * @return 指数数据
     */
    public static List<Packet> parseRegIndexData(Context context, int type, StockIndexData isp) {
        // isp must not be null, because it is dereferenced at once. Only eBusType 2 with mode 1
        // and a non-empty vData is converted. Anything else gives null.
        if (isp.eBusType != 2 || isp.vData == null || isp.vData.length == 0 || isp.mode != 1) {
            return null;
        }

        List<Packet> result = new ArrayList<>();
        for(StockIndexItem item : isp.vData) {
            // Null items and items with no data are skipped outright, so the result can be shorter
            // than vData or empty.
            if (item != null && item.data != null && item.data.length > 0) {
                Packet fidi = new Packet();
                // kind comes from the outer item's iDate, not from the decoded record.
                fidi.kind = item.iDate;
                SIndexDataNew sidn = new SIndexDataNew();
                try {
                    // A decode failure is logged, and the packet is still built from whatever
                    // readFrom filled in.
                    sidn.readFrom(new JceInputStream(item.data));
                } catch (Exception e) {
                    MarketLogger.logError(context, "dataFromRegIndexData - SIndexDataNew readFrom byte Exception!", e.getMessage());
                }

                // When the decoded mField is empty, the packet is still added, carrying only kind.
                if (sidn.mField != null && sidn.mField.size() > 0) {
                    if (type == 42) {
                        // star is truncated into level. B and S become flags.
                        fidi.limit = new Packet.Limit();
                        if (sidn.mField.containsKey("B")) {
                            fidi.limit.on = sidn.mField.get("B").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("S")) {
                            fidi.limit.active = sidn.mField.get("S").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("star")) {
                            fidi.limit.level = sidn.mField.get("star").intValue();
                        }

                    } else if (type == 47) {
                        // Only the two flags B and S.
                        fidi.toggle = new Packet.Toggle();
                        if (sidn.mField.containsKey("B")) {
                            fidi.toggle.on = sidn.mField.get("B").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("S")) {
                            fidi.toggle.active = sidn.mField.get("S").intValue() != 0;
                        }

                    } else if (type == 55) {
                        fidi.pricing = new Packet.Pricing();
                        if (sidn.mField.containsKey("B")) {
                            fidi.pricing.flag = sidn.mField.get("B").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("S")) {
                            fidi.pricing.active = sidn.mField.get("S").intValue() != 0;
                        }
                        // Each later check overrides the earlier ones, in the order 1, 2, 3, 5, 4,
                        // 6, so the last nonzero key wins: redZT and whiteTP both nonzero give
                        // level 4. With none set, level keeps its default.
                        if (sidn.mField.containsKey("redZT") && sidn.mField.get("redZT").intValue() != 0) {
                            fidi.pricing.level = 1;
                        }
                        if (sidn.mField.containsKey("blueDT") && sidn.mField.get("blueDT").intValue() != 0) {
                            fidi.pricing.level = 2;
                        }
                        if (sidn.mField.containsKey("yellowKB") && sidn.mField.get("yellowKB").intValue() != 0) {
                            fidi.pricing.level = 3;
                        }
                        if (sidn.mField.containsKey("whiteZD") && sidn.mField.get("whiteZD").intValue() != 0) {
                            fidi.pricing.level = 5;
                        }
                        if (sidn.mField.containsKey("whiteTP") && sidn.mField.get("whiteTP").intValue() != 0) {
                            fidi.pricing.level = 4;
                        }
                        if (sidn.mField.containsKey("whiteFT") && sidn.mField.get("whiteFT").intValue() != 0) {
                            fidi.pricing.level = 6;
                        }
                        // htb and gjb are copied only when nonzero, so a zero value leaves price
                        // or cost at its default.
                        if (sidn.mField.containsKey("htb") && sidn.mField.get("htb") != 0) {
                            fidi.pricing.price = sidn.mField.get("htb");
                        }
                        if (sidn.mField.containsKey("gjb") && sidn.mField.get("gjb") != 0) {
                            fidi.pricing.cost = sidn.mField.get("gjb");
                        }

                    } else if (type == 56) {
                        fidi.amount = new Packet.Amount();
                        // E takes precedence. M is used only when E is absent or zero, and with
                        // both zero, value keeps its default.
                        if (sidn.mField.containsKey("E") && sidn.mField.get("E") != 0) {
                            fidi.amount.value = sidn.mField.get("E");
                        } else if (sidn.mField.containsKey("M") && sidn.mField.get("M") != 0) {
                            fidi.amount.value = sidn.mField.get("M");
                        }

                    } else if (type == 25) {
                        fidi.gate = new Packet.Gate();
                        // Each flag is set from its field value, as in parseIndexData for type 25.
                        if (sidn.mField.containsKey("selectB")) {
                            fidi.gate.locked = sidn.mField.get("selectB").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("normalB")) {
                            fidi.gate.open = sidn.mField.get("normalB").intValue() != 0;
                        }

                    } else if (type == 63) {
                        // XNZS is copied as a number, and G becomes a flag.
                        fidi.rate = new Packet.Rate();
                        if (sidn.mField.containsKey("XNZS")) {
                            fidi.rate.value = sidn.mField.get("XNZS");
                        }
                        if (sidn.mField.containsKey("G")) {
                            fidi.rate.flag = sidn.mField.get("G").intValue() != 0;
                        }

                    } else if (type == 64) {
                        // CJZS is copied as a number, and S becomes a flag.
                        fidi.ratio = new Packet.Ratio();
                        if (sidn.mField.containsKey("CJZS")) {
                            fidi.ratio.value = sidn.mField.get("CJZS");
                        }
                        if (sidn.mField.containsKey("S")) {
                            fidi.ratio.flag = sidn.mField.get("S").intValue() != 0;
                        }
                    } else if (type == 65) {
                        // Each of the four keys sets its own flag, true when nonzero.
                        fidi.switches = new Packet.Switches();
                        if (sidn.mField.containsKey("APOINT")) {
                            fidi.switches.enabled = sidn.mField.get("APOINT").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("BPOINT")) {
                            fidi.switches.visible = sidn.mField.get("BPOINT").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("CPOINT")) {
                            fidi.switches.pinned = sidn.mField.get("CPOINT").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("S")) {
                            fidi.switches.locked = sidn.mField.get("S").intValue() != 0;
                        }

                    } else if (type == 69) {
                        fidi.flagSet = new Packet.FlagSet();
                        if (sidn.mField.containsKey("B")) {
                            fidi.flagSet.enabled = sidn.mField.get("B").intValue() != 0;
                        }
                        if (sidn.mField.containsKey("S")) {
                            fidi.flagSet.active = sidn.mField.get("S").intValue() != 0;
                        }

                    }
                }
                // Added for every item that passed the data check, whether or not any type branch
                // matched.
                result.add(fidi);
            }
        }

        return result;
    }

    /**
     * Decodes a single SIndexNew from indexSerial.data and turns each non-null record into a
     * StockInfo2 carrying market, code, name and index. One nested object is filled for types 41,
     * 46, 51, 57/59/61 and 65. indexSerial must not be null. Null is returned unless eBusType is
     * 2, mode is 1 and data is non-empty.
     */
    public static List<StockInfo2> parseRegIndexStockList(Context context, int type, IndexSerialData indexSerial) {
        if (indexSerial.eBusType != 2
                || indexSerial.data == null || indexSerial.data.length == 0
                || indexSerial.mode != 1) {
            return null;
        }

        List<StockInfo2> result = new ArrayList<>();
        SIndexNew sin = new SIndexNew();
        try {
            // A decode failure is only logged. If vData ends up null or empty, the method returns
            // an empty list rather than null.
            sin.readFrom(new JceInputStream(indexSerial.data));
        } catch (Exception e) {
            MarketLogger.logError(context, "dataFromRegIndexStockList - SIndexNew readFrom byte Exception!", e.getMessage());
        }

        if (sin.vData != null && sin.vData.length > 0) {
            for (SIndexDataNew sidn : sin.vData) {
                // Null records are skipped. Every other record is added, even with an empty
                // mField.
                if (sidn != null) {
                    StockInfo2 item = new StockInfo2();
                    item.type = sidn.shtMarket;
                    item.code = sidn.sCode;
                    item.name = sidn.sName;
                    item.index = sidn.iDate;
                    if (sidn.mField != null && sidn.mField.size() > 0) {
                        if (type == 41) {
                            item.span = new StockInfo2.Span();
                            // start comes from iDate. holdDayNum is truncated into end.
                            item.span.start = sidn.iDate;
                            if (sidn.mField.containsKey("holdDayNum")) {
                                item.span.end = sidn.mField.get("holdDayNum").intValue();
                            }
                            if (sidn.mField.containsKey("signalPrice")) {
                                item.span.low = sidn.mField.get("signalPrice");
                            }
                            if (sidn.mField.containsKey("rangeRise")) {
                                item.span.high = sidn.mField.get("rangeRise");
                            }
                        } else if (type == 46) {
                            item.signals = new StockInfo2.Signals();
                            item.signals.count = sidn.iDate;
                            // in and out become buy and sell flags. tag is read from mField here
                            // as a number, not from mTagField.
                            if (sidn.mField.containsKey("in")) {
                                item.signals.buy = sidn.mField.get("in").intValue() != 0;
                            }
                            if (sidn.mField.containsKey("out")) {
                                item.signals.sell = sidn.mField.get("out").intValue() != 0;
                            }
                            if (sidn.mField.containsKey("holdDayNum")) {
                                item.signals.level = sidn.mField.get("holdDayNum").intValue();
                            }
                            if (sidn.mField.containsKey("signalPrice")) {
                                item.signals.strength = sidn.mField.get("signalPrice");
                            }
                            if (sidn.mField.containsKey("rangeRise")) {
                                item.signals.score = sidn.mField.get("rangeRise");
                            }
                            if (sidn.mField.containsKey("gjb")) {
                                item.signals.weight = sidn.mField.get("gjb");
                            }
                            if (sidn.mField.containsKey("htb")) {
                                item.signals.bias = sidn.mField.get("htb");
                            }
                            if (sidn.mField.containsKey("tag")) {
                                item.signals.stage = sidn.mField.get("tag").intValue();
                            }
                        } else if (type == 51) {
                            item.label = new StockInfo2.Label();
                            item.label.index = sidn.iDate;
                            // The key here is singlePrice, whereas parseStockIndexList reads
                            // buyPrice for its label types 52 and 53.
                            if (sidn.mField.containsKey("singlePrice")) {
                                item.label.low = sidn.mField.get("singlePrice");
                            }
                            if (sidn.mField.containsKey("MaxRise_FiveDays")) {
                                item.label.high = sidn.mField.get("MaxRise_FiveDays");
                            }
                            if (sidn.mTagField != null && sidn.mTagField.size() > 0 && sidn.mTagField.containsKey("tag")) {
                                item.label.text = sidn.mTagField.get("tag");
                            }
                        } else if (type == 57
                                || type == 59
                                || type == 61) {
                            // The same type numbers fill anchor in parseStockIndexList. Here they
                            // fill extremes from the rise keys.
                            item.extremes = new StockInfo2.Extremes();
                            item.extremes.index = sidn.iDate;
                            if (sidn.mField.containsKey("riseAfterPick")) {
                                item.extremes.price = sidn.mField.get("riseAfterPick");
                            }
                            if (sidn.mField.containsKey("rise5Days")) {
                                item.extremes.low = sidn.mField.get("rise5Days");
                            }
                            if (sidn.mField.containsKey("rise10Days")) {
                                item.extremes.open = sidn.mField.get("rise10Days");
                            }
                            if (sidn.mField.containsKey("rise20Days")) {
                                item.extremes.close = sidn.mField.get("rise20Days");
                            }
                            if (sidn.mField.containsKey("rise50Days")) {
                                item.extremes.volume = sidn.mField.get("rise50Days");
                            }
                        } else if (type == 65) {
                            item.limits = new StockInfo2.Limits();
                            // low comes from iDate and holdDayNum is truncated into count, as in
                            // parseStockIndexList types 66 and 67.
                            item.limits.low = sidn.iDate;
                            if (sidn.mField.containsKey("holdDayNum")) {
                                item.limits.count = sidn.mField.get("holdDayNum").intValue();
                            }
                            if (sidn.mField.containsKey("signalPrice")) {
                                item.limits.upper = sidn.mField.get("signalPrice");
                            }
                            if (sidn.mField.containsKey("rangeRise")) {
                                item.limits.lower = sidn.mField.get("rangeRise");
                            }
                        }
                    }
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Merges several preview responses into one StockInfo2 per stock. Each response's iType
     * decides which nested object is filled on that stock. req must not be null. Null is returned
     * only when vData is null or empty.
     */
    public static List<StockInfo2> parseStockPoolPreview(Context context, StockPoolPreviewBatchRsp req) {
        if (req.vData == null || req.vData.length == 0) {
            return null;
        }
        List<StockInfo2> result = new ArrayList<>();
        // Keyed by MarketDataCache.getStockKey(market, code), so a stock that appears in several
        // responses maps to a single shared StockInfo2.
        SparseArray<StockInfo2> array = new SparseArray<>();
        for(StockPoolPreviewRsp item : req.vData) {
            // Only responses with eBusType 2 and non-empty data are decoded. Others are skipped
            // without logging.
            if (item.eBusType != 2 || item.data == null || item.data.length == 0) {
                continue;
            }
            SIndexNew sin = new SIndexNew();
            try {
                // A decode failure is only logged, and the response then contributes whatever
                // records were read.
                sin.readFrom(new JceInputStream(item.data));
            } catch (Exception e) {
                MarketLogger.logError(context, "dataFromStockPoolPreviewRsp - SIndexNew readFrom byte Exception!", e.getMessage());
            }

            if (sin.vData != null && sin.vData.length > 0) {
                for (SIndexDataNew sidn : sin.vData) {
                    if (sidn != null) {
                        int id = MarketDataCache.getStockKey(sidn.shtMarket, sidn.sCode);
                        StockInfo2 item2 = array.get(id);
                        // The first sighting creates the item and appends it, which fixes its
                        // place in the result. Later sightings reuse it.
                        if (item2 == null) {
                            item2 = new StockInfo2();
                            item2.type = sidn.shtMarket;
                            item2.code = sidn.sCode;
                            item2.name = sidn.sName;
                            result.add(item2);
                            array.put(id, item2);
                        }
                        if (sidn.mField != null && sidn.mField.size() > 0) {
                            // iType comes from the outer response, not from a method argument. A
                            // stock seen under 341, 358 and 356 gets all three objects, while a
                            // repeat of the same iType replaces the earlier object.
                            if (item.iType == 341) {
                                item2.signals = new StockInfo2.Signals();
                                item2.signals.count = sidn.iDate;
                                if (sidn.mField.containsKey("in")) {
                                    item2.signals.buy = sidn.mField.get("in").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("out")) {
                                    item2.signals.sell = sidn.mField.get("out").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("B")) {
                                    item2.signals.hold = sidn.mField.get("B").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("S")) {
                                    item2.signals.alert = sidn.mField.get("S").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("holdDayNum")) {
                                    item2.signals.level = sidn.mField.get("holdDayNum").intValue();
                                }
                                if (sidn.mField.containsKey("signalPrice")) {
                                    item2.signals.strength = sidn.mField.get("signalPrice");
                                }
                                if (sidn.mField.containsKey("days")) {
                                    item2.signals.rank = sidn.mField.get("days").intValue();
                                }
                                if (sidn.mField.containsKey("rangeRise")) {
                                    item2.signals.score = sidn.mField.get("rangeRise");
                                }
                                if (sidn.mField.containsKey("gjb")) {
                                    item2.signals.weight = sidn.mField.get("gjb");
                                }
                                if (sidn.mField.containsKey("htb")) {
                                    item2.signals.bias = sidn.mField.get("htb");
                                }
                                if (sidn.mField.containsKey("tag")) {
                                    item2.signals.stage = sidn.mField.get("tag").intValue();
                                }
                            } else if (item.iType == 358) {
                                // level comes from iDate, and four flags come from in, out, B and
                                // S.
                                item2.flags = new StockInfo2.Flags();
                                item2.flags.level = sidn.iDate;
                                if (sidn.mField.containsKey("in")) {
                                    item2.flags.enabled = sidn.mField.get("in").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("out")) {
                                    item2.flags.active = sidn.mField.get("out").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("B")) {
                                    item2.flags.locked = sidn.mField.get("B").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("S")) {
                                    item2.flags.hidden = sidn.mField.get("S").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("holdDayNum")) {
                                    item2.flags.rank = sidn.mField.get("holdDayNum").intValue();
                                }
                                if (sidn.mField.containsKey("signalPrice")) {
                                    item2.flags.weight = sidn.mField.get("signalPrice");
                                }
                                if (sidn.mField.containsKey("days")) {
                                    item2.flags.count = sidn.mField.get("days").intValue();
                                }
                                if (sidn.mField.containsKey("rangeRise")) {
                                    item2.flags.score = sidn.mField.get("rangeRise");
                                }

                            } else if (item.iType == 356) {
                                // The same keys as 341, but stored in Limits. days is truncated
                                // into high.
                                item2.limits = new StockInfo2.Limits();
                                item2.limits.low = sidn.iDate;
                                if (sidn.mField.containsKey("in")) {
                                    item2.limits.up = sidn.mField.get("in").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("out")) {
                                    item2.limits.down = sidn.mField.get("out").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("B")) {
                                    item2.limits.halted = sidn.mField.get("B").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("S")) {
                                    item2.limits.suspended = sidn.mField.get("S").intValue() != 0;
                                }
                                if (sidn.mField.containsKey("holdDayNum")) {
                                    item2.limits.count = sidn.mField.get("holdDayNum").intValue();
                                }
                                if (sidn.mField.containsKey("signalPrice")) {
                                    item2.limits.upper = sidn.mField.get("signalPrice");
                                }
                                if (sidn.mField.containsKey("days")) {
                                    item2.limits.high = sidn.mField.get("days").intValue();
                                }
                                if (sidn.mField.containsKey("rangeRise")) {
                                    item2.limits.lower = sidn.mField.get("rangeRise");
                                }

                            }
                        }
                    }
                }
            }
        }
        // A list is returned whenever vData is non-empty, possibly empty if every response was
        // skipped or decoded nothing.
        return result;
    }

}
