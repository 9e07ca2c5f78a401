// Stand-in for the index servant "ic_index": the L2 indicator lists of getIndexByDate (main money
// in or out, the sharpest five-minute rise or fall, tractor, top-level and main-force orders),
// keyed as asked (RequestHeaders.toField of the app's type) and computed from the quote server's
// own stocks. Served by TafStubServer.
package com.velrodor.sdk.market.stub;

import com.velrodor.taf.protocol.HQSys.SGetIndexByDateReq;
import com.velrodor.taf.protocol.HQSys.SGetIndexStockListRsp;
import com.velrodor.taf.protocol.HQSys.SIndexDataNew;
import com.velrodor.taf.protocol.HQSys.SIndexNew;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IndexServant implements TafStubServer.Servant {
    @Override
    public int call(String func, WupPacket req, WupPacket rsp) {
        if (!"getIndexByDate".equals(func)) {
            return -404;
        }
        SGetIndexByDateReq r = req.get("stReq", new SGetIndexByDateReq());
        SGetIndexStockListRsp o = new SGetIndexStockListRsp();
        o.mData = new HashMap<>();
        for (int key : r.eType == null ? new int[0] : r.eType) {
            List<SIndexDataNew> list = new ArrayList<>();
            for (StockData.Stock s : StockData.all()) {
                Map<String, Double> field = s.category == 5 || s.category == 9 || s.category == 13 ? null : indicator(s, key);
                if (field != null) {
                    SIndexDataNew item = new SIndexDataNew();
                    item.shtMarket = (short) s.market;
                    item.sCode = s.code;
                    item.sName = s.name;
                    item.iDate = StockData.dateInt(StockData.now());
                    item.mField = field;
                    list.add(item);
                }
            }
            SIndexNew index = new SIndexNew();
            index.vData = list.toArray(new SIndexDataNew[0]);
            index.iTotalStkNum = list.size();
            o.mData.put(key, index);
        }
        rsp.put("stRsp", o);
        return 0;
    }

    /**
     * A stock's entry in the short-line lists, null when it has none: the buy (up tick) and sell
     * (down tick) orders' times, volume and amount, counting for key 1 (tractor orders) the ticks
     * from the third on of a run in one direction, for 127 (top-level orders) ticks in the top
     * quarter of the volume range, for 133 (main force) ticks in its top half.
     */
    private static Map<String, Double> shortLine(StockData.Stock s, int key, Map<String, Double> field) {
        int units = StockData.units(s);
        double[] buy = new double[3];
        double[] sell = new double[3];
        List<double[]> ticks = StockData.ticksUntilNow(s);
        int run = 0;
        for (int i = 0; i < ticks.size(); i++) {
            double[] t = ticks.get(i);
            int size = (int) (t[2] / 100 - 1) * 4 / units;
            run = i > 0 && t[3] != 0 && t[3] == ticks.get(i - 1)[3] ? run + 1 : 1;
            boolean counts = key == 1 ? run >= 3 : key == 127 ? size == 3 : size >= 2;
            if (counts && t[3] != 0) {
                double[] side = t[3] > 0 ? buy : sell;
                side[0]++;
                side[1] += t[2];
                side[2] += t[1] * t[2];
            }
        }
        if (buy[0] + sell[0] == 0) {
            return null;
        }
        field.put("buyTimes", buy[0]);
        field.put("buyVolume", buy[1]);
        field.put("buyTotal", buy[2]);
        field.put("sellTimes", sell[0]);
        field.put("sellVolume", sell[1]);
        field.put("sellTotal", sell[2]);
        return field;
    }

    /**
     * A stock's entry in indicator list key, null when it is not in that list: 7 and 8 hold stocks
     * with main (super and big) money net in or out, with its strength and the main and retail
     * shares of the day's amount in percent; 9 and 10 hold stocks whose sharpest five-minute rise
     * or fall reached 1% (KSLS past 2%, KNLS below), with its time, how many minutes reached it,
     * and star ratings (0-5) of its size, volume, count and the day's change.
     */
    private static Map<String, Double> indicator(StockData.Stock s, int key) {
        Calendar today = StockData.now();
        double[] day = StockData.daySoFar(s, today);
        double prev = StockData.prevClose(s, today);
        Map<String, Double> field = new HashMap<>();
        field.put("PriceNow", day[3]);
        field.put("RiseNow", (day[3] - prev) / prev);
        if (key == 7 || key == 8) {
            double[] mf = StockData.moneyFlow(s);
            double main = mf[0] + mf[1] - mf[4] - mf[5];
            double total = 0;
            for (double v : mf) {
                total += v;
            }
            if (total == 0 || (key == 7 ? main <= 0 : main >= 0)) {
                return null;
            }
            field.put("ZJQD", main / total * 100);
            field.put("ZLZB", (mf[0] + mf[1] + mf[4] + mf[5]) / total * 100);
            field.put("SHZB", (mf[2] + mf[3] + mf[6] + mf[7]) / total * 100);
            return field;
        }
        if (key == 1 || key == 127 || key == 133) {
            return shortLine(s, key, field);
        }
        if (key != 9 && key != 10) {
            return null;
        }
        double[][] m = StockData.minuteBars(s, today);
        int upTo = Math.min(m.length, StockData.minuteOfSession(today) + 1);
        double sign = key == 9 ? 1 : -1;
        double best = 0;
        int at = -1;
        int count = 0;
        for (int i = 5; i < upTo; i++) {
            double move = sign * (m[i][0] - m[i - 5][0]) / m[i - 5][0] * 100;
            if (move >= 1) {
                count++;
            }
            if (move > best) {
                best = move;
                at = i;
            }
        }
        if (best < 1) {
            return null;
        }
        double volume = 0;
        for (int i = at - 4; i <= at; i++) {
            volume += m[i][2];
        }
        double average = day[4] / upTo * 5;
        field.put("time", (double) StockData.hhmm(at));
        field.put("count", (double) count);
        field.put(best >= 2 ? "KSLS" : "KNLS", 1.0);
        field.put("TJSD", (double) Math.min(5, Math.round(best * 2)));
        field.put("CJQD", (double) Math.min(5, Math.round(volume / average * 2.5)));
        field.put("TJNL", (double) Math.min(5, count));
        field.put("TJZL", (double) Math.min(5, Math.round(Math.abs(day[3] - prev) / prev * 100)));
        return field;
    }
}
