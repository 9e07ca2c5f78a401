package com.velrodor.search.manager;

/**
 * Looks up one kind of result; called on the search thread.
 */
public interface Searcher {
    boolean accept(UPSearchRequest request);

    void search(UPSearchRequest request, SearchResult result);
}
