// Stand-in for the fu-pan (market review) servant "fuPanCfgData": the day's rise/fall counts of a
// market, computed from the quote server's own stocks. Served by TafStubServer, which registers it
// when this class is present.
package com.velrodor.sdk.market.stub;

import com.velrodor.taf.protocol.FuPan.FMarketTrend;
import com.velrodor.taf.protocol.FuPan.FMarketTrendReq;
import com.velrodor.taf.protocol.FuPan.FMarketTrendVecRsp;
import com.velrodor.taf.protocol.FuPan.FTrendDate;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.taf.wup.WupPacket;


public final class FuPanServant implements TafStubServer.Servant {
    @Override
    public int call(String func, WupPacket req, WupPacket rsp) {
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
}
