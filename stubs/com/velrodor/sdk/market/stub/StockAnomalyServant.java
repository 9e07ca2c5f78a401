// Stand-in for the stock anomaly servant "stock_anomaly": getLatestData's change lists of the
// market home's abnormal moves (new highs, new lows, moves), computed from the quote server's own
// stocks. Served by TafStubServer.
package com.velrodor.sdk.market.stub;

import com.velrodor.taf.protocol.HQExtend.LatestData;
import com.velrodor.taf.protocol.HQExtend.LatestDataReq;
import com.velrodor.taf.protocol.HQExtend.LatestDataRsp;
import com.velrodor.taf.protocol.HQExtend.StockHq;
import com.velrodor.taf.protocol.HQExtend.StockKey;
import com.velrodor.taf.protocol.HQSys.HStockHq;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public final class StockAnomalyServant implements TafStubServer.Servant {
    @Override
    public int call(String func, WupPacket req, WupPacket rsp) {
        if (!"getLatestData".equals(func)) {
            return -404;
        }
        LatestDataReq r = req.get("stReq", new LatestDataReq());
        List<LatestData> list = new ArrayList<>();
        for (StockData.Stock s : StockData.aShares()) {
            int count = count(s, r.eType);
            if (count > 0) {
                HStockHq hq = QuoteServer.quote(s);
                LatestData d = new LatestData();
                d.eAnomalyType = r.eType;
                d.iType = count;
                d.hq = new StockHq();
                d.hq.stStock = new StockKey();
                d.hq.stStock.shtMarket = (short) s.market;
                d.hq.stStock.sCode = s.code;
                d.hq.stStock.sName = s.name;
                d.hq.fPrice = hq.stSimHq.fNowPrice;
                d.hq.fZdf = hq.stSimHq.fChgRatio;
                list.add(d);
            }
        }
        list.sort(Comparator.comparingInt((LatestData d) -> d.iType).reversed());
        LatestDataRsp o = new LatestDataRsp();
        o.vData = list.subList(0, r.iWantNum > 0 ? Math.min(r.iWantNum, list.size()) : list.size()).toArray(new LatestData[0]);
        rsp.put("stRsp", o);
        return 0;
    }

    /**
     * A stock's count in change list type: 1 (new high) the trade days, up to 60, before today
     * whose high today's high exceeds, 2 (new low) those whose low today's low is under, counted
     * when 5 or more; 3 (moves) the minutes whose five-minute move reached 1%.
     */
    private static int count(StockData.Stock s, int type) {
        Calendar today = StockData.now();
        if (type == 3) {
            double[][] m = StockData.minuteBars(s, today);
            int upTo = Math.min(m.length, StockData.minuteOfSession(today) + 1);
            int count = 0;
            for (int i = 5; i < upTo; i++) {
                count += Math.abs(m[i][0] - m[i - 5][0]) / m[i - 5][0] >= 0.01 ? 1 : 0;
            }
            return count;
        }
        if (type != 1 && type != 2) {
            return 0;
        }
        double[] day = StockData.daySoFar(s, today);
        List<Calendar> days = StockData.tradeDays(today, 61);
        int count = 0;
        for (int i = days.size() - 2; i >= 0; i--) {
            double[] past = StockData.daySoFar(s, days.get(i));
            if (type == 1 ? day[1] <= past[1] : day[2] >= past[2]) {
                break;
            }
            count++;
        }
        return count >= 5 ? count : 0;
    }
}
