package com.velrodor.search.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.velrodor.search.history.SearchHistoryManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs searches and history reads on a worker thread and reports each result on the main thread.
 */
public class SearchManager {
    private final Context context;
    private final List<Searcher> searchers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread thread;
    private Handler workHandler;
    private volatile boolean released;

    public SearchManager(Context context) {
        this.context = context.getApplicationContext();
        thread = new HandlerThread("UPSearchManager");
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    public void setSearchers(Searcher... list) {
        searchers.clear();
        searchers.addAll(Arrays.asList(list));
    }

    public void search(final UPSearchRequest request, final SearchCompleteListener listener) {
        post(request, listener, null);
    }

    public void loadHistory(SearchCompleteListener listener) {
        UPSearchRequest request = new UPSearchRequest();
        request.reqType = UPSearchRequest.ReqType.HISTORY;
        post(request, listener, null);
    }

    public void clearHistory(SearchCompleteListener listener) {
        UPSearchRequest request = new UPSearchRequest();
        request.reqType = UPSearchRequest.ReqType.HISTORY;
        post(request, listener, new Runnable() {
            @Override
            public void run() {
                SearchHistoryManager.getInstance(context).clear();
            }
        });
    }

    private void post(final UPSearchRequest request, final SearchCompleteListener listener, final Runnable before) {
        if (released) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                final SearchResult result = new SearchResult();
                try {
                    if (request.reqType == UPSearchRequest.ReqType.HISTORY) {
                        if (before != null) {
                            before.run();
                        }
                        result.keywords = SearchHistoryManager.getInstance(context).getAll();
                        result.complete = true;
                    } else {
                        result.complete = true;
                        for (Searcher searcher : searchers) {
                            if (searcher.accept(request)) {
                                searcher.search(request, result);
                            }
                        }
                    }
                } catch (Exception e) {
                    result.complete = false;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released && listener != null) {
                            listener.onSearchComplete(request, result);
                        }
                    }
                });
            }
        });
    }

    public void release() {
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }
}
