package com.velrodor.ctpsearch.manager;

import com.velrodor.sdk.market.UPMarketData;

import java.util.List;

public class SearchResult {
    public boolean success;
    public List<UPMarketData> stocks;
    public List<String> history;
}
