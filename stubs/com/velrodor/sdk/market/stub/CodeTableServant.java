// Stand-in for the code-table servant "hq_feature" (getMarketsUpdate): the quote server's own
// stocks, paged by version (the version is the count of entries sent so far). Served by
// TafStubServer, which registers it when this class is present.
package com.velrodor.sdk.market.stub;

import com.velrodor.taf.protocol.HQSys.JMarketUpdate;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateReq;
import com.velrodor.taf.protocol.HQSys.JMarketsUpdateRsp;
import com.velrodor.taf.protocol.HQSys.JStockUpdate;
import com.velrodor.taf.stub.TafStubServer;
import com.velrodor.taf.wup.WupPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CodeTableServant implements TafStubServer.Servant {
    static final int PAGE = 12;

    @Override
    public int call(String func, WupPacket req, WupPacket rsp) {
        if (!"getMarketsUpdate".equals(func)) {
            return -404;
        }
        JMarketsUpdateReq r = req.get("stReq", new JMarketsUpdateReq());
        List<StockData.Stock> all = StockData.codeTable();
        int from = (int) Math.max(0, Math.min(r.lVersion, all.size()));
        int to = Math.min(all.size(), from + PAGE);
        Map<Short, List<JStockUpdate>> byMarket = new HashMap<>();
        for (StockData.Stock s : all.subList(from, to)) {
            JStockUpdate u = new JStockUpdate();
            u.sCode = s.code;
            u.sName = s.name;
            u.shtType = (short) s.category;
            u.shtUnit = (short) (s.category == 5 ? 1 : 100);
            u.cPrecise = 2;
            byMarket.computeIfAbsent((short) s.market, k -> new ArrayList<>()).add(u);
        }
        JMarketsUpdateRsp o = new JMarketsUpdateRsp();
        o.vMarketsUpdate = new HashMap<>();
        for (Map.Entry<Short, List<JStockUpdate>> e : byMarket.entrySet()) {
            JMarketUpdate m = new JMarketUpdate();
            m.vStockUpdate = e.getValue().toArray(new JStockUpdate[0]);
            o.vMarketsUpdate.put(e.getKey(), m);
        }
        o.lVersion = to;
        o.bRemain = to < all.size();
        rsp.put("stRsp", o);
        return 0;
    }
}
