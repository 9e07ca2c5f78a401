package com.velrodor.search;

import static com.velrodor.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.quote.CodeEntity;
import com.velrodor.search.history.SearchHistoryManager;
import com.velrodor.search.manager.SearchCompleteListener;
import com.velrodor.search.manager.SearchManager;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.searcher.StockSearcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Search job: stocks found by code, name or initials in the code table, and the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchStockTest {

    private static CodeEntity entity(int setCode, String code, String name, String pinyin) {
        CodeEntity e = new CodeEntity();
        e.setCode = setCode;
        e.code = code;
        e.normalizedCode = code;
        e.name = name;
        e.normalizedName = name;
        e.pinyin = pinyin;
        e.category = 1;
        return e;
    }

    private SearchResult run(SearchManager manager, UPSearchRequest request) throws InterruptedException {
        final SearchResult[] out = new SearchResult[1];
        manager.search(request, new SearchCompleteListener() {
            @Override
            public void onSearchComplete(UPSearchRequest r, SearchResult result) {
                out[0] = result;
            }
        });
        return await(() -> out[0]);
    }

    private UPSearchRequest request(String query) {
        UPSearchRequest request = new UPSearchRequest();
        request.query = query;
        request.reqType = UPSearchRequest.ReqType.STOCK;
        return request;
    }

    @Test
    public void findsStocksByCodeNameAndInitialsAndKeepsHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CodeCache.getInstance(context).saveEntities(Arrays.asList(
                entity(1, "600000", "浦发银行", "pu fa yin hang"),
                entity(0, "000001", "平安银行", "ping an yin hang")));
        SearchManager manager = new SearchManager(context);
        manager.setSearchers(new StockSearcher(context));

        SearchResult byCode = run(manager, request("600000"));
        assertTrue(byCode.complete);
        assertEquals("600000", byCode.stocks.get(0).code);
        assertEquals(1, byCode.stocks.get(0).market);
        assertEquals("平安银行", run(manager, request("平安")).stocks.get(0).name);
        assertEquals("600000", run(manager, request("pfyh")).stocks.get(0).code);

        UPMarketData found = byCode.stocks.get(0);
        SearchHistoryManager.getInstance(context).add(found.market + "_" + found.code + "_" + found.name + "_" + found.category);
        final SearchResult[] history = new SearchResult[1];
        manager.loadHistory(new SearchCompleteListener() {
            @Override
            public void onSearchComplete(UPSearchRequest r, SearchResult result) {
                history[0] = result;
            }
        });
        assertTrue(await(() -> history[0]).keywords.get(0).contains("_600000_"));
        final SearchResult[] cleared = new SearchResult[1];
        manager.clearHistory(new SearchCompleteListener() {
            @Override
            public void onSearchComplete(UPSearchRequest r, SearchResult result) {
                cleared[0] = result;
            }
        });
        assertTrue(await(() -> cleared[0]).keywords.isEmpty());
        manager.release();
    }
}
