package com.velrodor.search.manager;

import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

public class SearchResult {
    /**
     * True when the search ran to its end (an empty list then means nothing matched); false when
     * it could not be done.
     */
    public boolean complete;
    public List<UPMarketData> stocks;
    public List<String> keywords;
}
