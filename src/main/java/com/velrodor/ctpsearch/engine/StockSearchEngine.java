package com.velrodor.ctpsearch.engine;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.ctpsearch.manager.SearchResult;
import com.velrodor.ctpsearch.manager.UPSearchRequest;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks contracts up in the code table by code, name or initials, one page at a time.
 */
public class StockSearchEngine {
    private final Context context;

    public StockSearchEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public void search(UPSearchRequest request, SearchResult result) {
        if (request.reqType != UPSearchRequest.ReqType.STOCK) return;
        String query = request.query == null ? "" : request.query.trim();
        List<UPMarketData> found = TextUtils.isEmpty(query) ? null
                : MarketApi.getQuoteListDetailed(context, query, true, false, request.market);
        List<UPMarketData> page = new ArrayList<>();
        if (found != null) {
            int to = Math.min(found.size(), Math.max(0, request.startNum) + Math.max(1, request.pageSize));
            for (int i = Math.max(0, request.startNum); i < to; i++) {
                page.add(found.get(i));
            }
        }
        result.stocks = page;
    }
}
