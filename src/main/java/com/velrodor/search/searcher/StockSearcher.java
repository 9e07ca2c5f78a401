package com.velrodor.search.searcher;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.Searcher;
import com.velrodor.search.manager.UPSearchRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds stocks by code, name or name initials in the local code table of the market SDK.
 */
public class StockSearcher implements Searcher {
    private final Context context;

    public StockSearcher(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean accept(UPSearchRequest request) {
        return request.reqType == UPSearchRequest.ReqType.STOCK;
    }

    @Override
    public void search(UPSearchRequest request, SearchResult result) {
        String query = request.query == null ? "" : request.query.trim();
        List<UPMarketData> found = TextUtils.isEmpty(query) ? null
                : MarketApi.getQuoteListDetailed(context, query, true, false, request.where);
        List<UPMarketData> page = new ArrayList<>();
        if (found != null) {
            int from = Math.max(0, request.startNum);
            int to = Math.min(found.size(), from + Math.max(1, request.pageSize));
            for (int i = from; i < to; i++) {
                page.add(found.get(i));
            }
        }
        result.stocks = page;
    }
}
