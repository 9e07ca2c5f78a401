package com.velrodor.search.manager;

public interface SearchCompleteListener {
    void onSearchComplete(UPSearchRequest request, SearchResult result);
}
