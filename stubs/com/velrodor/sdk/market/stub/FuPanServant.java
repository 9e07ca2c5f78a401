// Stand-in for the fu-pan (market review) servant "fuPanCfgData": the day's rise/fall counts of a
// market and the day's block (subject) changes, computed from the quote server's own stocks.
// Served by TafStubServer.
package com.velrodor.sdk.market.stub;

import com.velrodor.taf.protocol.FuPan.FBlkChangesRsp;
import com.velrodor.taf.protocol.FuPan.FLeadBlkRsp;
import com.velrodor.taf.protocol.FuPan.FMarketTrend;
import com.velrodor.taf.protocol.FuPan.FMarketTrendReq;
import com.velrodor.taf.protocol.FuPan.FMarketTrendVecRsp;
import com.velrodor.taf.protocol.FuPan.FTrendDate;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.protocol.IC.SBlockChange;
import com.velrodor.taf.protocol.IC.SLeadBlkInfo;
import com.velrodor.taf.protocol.IC.SStocksInfo;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public final class FuPanServant implements TafStubServer.Servant {
    @Override
    public int call(String func, WupPacket req, WupPacket rsp) {
        if ("getBlkChanges".equals(func) || "getLeadBlkByDate".equals(func)) {
            return blockChanges("getBlkChanges".equals(func), rsp);
        }
        if (!"marketTrendVec".equals(func)) {
            return -404;
        }
        FMarketTrendReq r = req.get("stReq", new FMarketTrendReq());
        FTrendDate[] types = r.vecType == null || r.vecType.length == 0 ? new FTrendDate[] {new FTrendDate()} : r.vecType;
        FMarketTrendVecRsp o = new FMarketTrendVecRsp();
        o.vecData = new FMarketTrend[types.length];
        for (int i = 0; i < types.length; i++) {
            FMarketTrend t = new FMarketTrend();
            t.iDate = types[i].iDate != 0 ? types[i].iDate : StockData.dateInt(StockData.now());
            // a market none of its stocks is in (the grail page asks 2, 4 and 6) counts them all
            boolean known = false;
            for (StockData.Stock s : StockData.all()) {
                known |= s.market == types[i].shtMarket;
            }
            for (StockData.Stock s : StockData.all()) {
                if (types[i].shtMarket != 0 && known && s.market != types[i].shtMarket) {
                    continue;
                }
                HStockHq hq = QuoteServer.quote(s);
                float ratio = hq.stSimHq.fChgRatio;
                if (ratio > 0) t.iUpNum++; else if (ratio < 0) t.iDownNum++; else t.iEqualNum++;
                if (ratio >= 9.9f) t.iZTNum++;
                if (ratio <= -9.9f) t.iDTNum++;
                t.fAmount += hq.stSimHq.fAmount;
            }
            o.vecData[i] = t;
        }
        rsp.put("stRsp", o);
        return 0;
    }

    /**
     * The day's block (subject) changes up to now, newest first: each minute a block's price moved
     * 1% or more over five minutes, a rapid rise (type 3) or a quick fall (5), with the block's
     * change then and its two most risen stocks (getBlkChanges); the rises alone as the leading
     * blocks (getLeadBlkByDate). Changes are fractions of the previous close.
     */
    private static int blockChanges(boolean changes, WupPacket rsp) {
        Calendar today = StockData.now();
        int date = StockData.dateInt(today);
        int upTo = Math.min(StockData.SESSION_MINUTES, StockData.minuteOfSession(today) + 1);
        List<SBlockChange> list = new ArrayList<>();
        for (StockData.Stock b : StockData.blocks(30)) {
            double[][] m = StockData.minuteBars(b, today);
            double prev = StockData.prevClose(b, today);
            for (int i = 5; i < upTo; i++) {
                double move = (m[i][0] - m[i - 5][0]) / m[i - 5][0];
                if (Math.abs(move) < 0.01 || (!changes && move < 0)) {
                    continue;
                }
                SBlockChange c = new SBlockChange();
                c.sName = b.name;
                c.sCode = b.code;
                c.shtMarket = (short) b.market;
                c.fRise = (float) ((m[i][0] - prev) / prev);
                c.eType = move > 0 ? 3 : 5;
                c.iTime = StockData.hhmm(i) * 100;
                c.iDate = date;
                List<SStocksInfo> lead = new ArrayList<>();
                for (StockData.Stock s : StockData.blockStocks(b.code)) {
                    SStocksInfo info = new SStocksInfo();
                    info.iMarket = s.market;
                    info.sCode = s.code;
                    info.sName = s.name;
                    double sPrev = StockData.prevClose(s, today);
                    info.fRise = (float) ((StockData.minuteBars(s, today)[i][0] - sPrev) / sPrev);
                    lead.add(info);
                }
                lead.sort(Comparator.comparingDouble((SStocksInfo info) -> info.fRise).reversed());
                c.vLeadStocks = lead.subList(0, Math.min(2, lead.size())).toArray(new SStocksInfo[0]);
                list.add(c);
            }
        }
        list.sort(Comparator.comparingInt((SBlockChange c) -> c.iTime).reversed());
        if (changes) {
            FBlkChangesRsp o = new FBlkChangesRsp();
            o.vecData = list.toArray(new SBlockChange[0]);
            rsp.put("stRsp", o);
            return 0;
        }
        FLeadBlkRsp o = new FLeadBlkRsp();
        o.vecData = new SLeadBlkInfo[list.size()];
        for (int i = 0; i < list.size(); i++) {
            SBlockChange c = list.get(i);
            o.vecData[i] = new SLeadBlkInfo();
            o.vecData[i].sName = c.sName;
            o.vecData[i].sCode = c.sCode;
            o.vecData[i].iMarket = c.shtMarket;
            o.vecData[i].eType = c.eType;
            o.vecData[i].iTime = c.iTime;
            o.vecData[i].iDate = c.iDate;
        }
        rsp.put("stRsp", o);
        return 0;
    }
}
