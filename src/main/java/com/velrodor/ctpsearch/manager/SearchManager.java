package com.velrodor.ctpsearch.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.velrodor.ctpsearch.engine.StockSearchEngine;
import com.velrodor.ctpsearch.history.SearchHistoryStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs contract searches and history reads on a worker thread and answers on the main thread.
 */
public class SearchManager {
    private final Context context;
    private final List<StockSearchEngine> engines = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HandlerThread thread;
    private final Handler workHandler;
    private volatile boolean shutdown;

    public SearchManager(Context context) {
        this.context = context.getApplicationContext();
        thread = new HandlerThread("UPCtpSearchManager");
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    public void setEngines(StockSearchEngine... list) {
        engines.clear();
        engines.addAll(Arrays.asList(list));
    }

    public void search(UPSearchRequest request, SearchCallback callback) {
        post(request, callback, false);
    }

    public void requestHistory(SearchCallback callback) {
        UPSearchRequest request = new UPSearchRequest();
        request.reqType = UPSearchRequest.ReqType.HISTORY;
        post(request, callback, false);
    }

    public void clearHistory(SearchCallback callback) {
        UPSearchRequest request = new UPSearchRequest();
        request.reqType = UPSearchRequest.ReqType.HISTORY;
        post(request, callback, true);
    }

    private void post(final UPSearchRequest request, final SearchCallback callback, final boolean clear) {
        if (shutdown) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                final SearchResult result = new SearchResult();
                try {
                    if (request.reqType == UPSearchRequest.ReqType.HISTORY) {
                        if (clear) SearchHistoryStore.getInstance(context).clear();
                        result.history = SearchHistoryStore.getInstance(context).getAll();
                    } else {
                        for (StockSearchEngine engine : engines) {
                            engine.search(request, result);
                        }
                    }
                    result.success = true;
                } catch (Exception e) {
                    result.success = false;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!shutdown && callback != null) {
                            callback.onSearchComplete(request, result);
                        }
                    }
                });
            }
        });
    }

    public void shutdown() {
        shutdown = true;
        mainHandler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
