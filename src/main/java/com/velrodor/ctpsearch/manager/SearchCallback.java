package com.velrodor.ctpsearch.manager;

public interface SearchCallback {
    void onSearchComplete(UPSearchRequest request, SearchResult result);
}
