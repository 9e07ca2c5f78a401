/*
 * Merges tagged subscriptions into one polling request. register stores a PendingRequest under a
 * tag and reissues the combined MarketParams through RequestManager with fixed id 1000 and pool 6.
 * cancel removes a tag and reissues the smaller merge, or cancels id 1000 once no tags remain. One
 * shared callback splits each result so every subscriber gets only the rows its own params
 * contain.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;

import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestPoller {
    private static RequestPoller instance;
    private final RequestManager dispatcher;
    private Map<String, PendingRequest> pendingRequests = new HashMap<>();

    /**
     * Iterates over a copy of the values so a subscriber that cancels from inside onResult does
     * not change the map during iteration. Subscribers with no matching rows get no call.
     */
    private final MarketDataCallback pollCallback = new MarketDataCallback() {
        @Override
        public void onResult(MarketResult result) {
            if (pendingRequests.isEmpty()) {
                return;
            }
            List<PendingRequest> entries = new ArrayList<>(pendingRequests.values());
            for (PendingRequest pending : entries) {
                List<UPMarketData> filtered = new ArrayList<>();
                if (result.getMarketData() != null) {
                    for (UPMarketData stock : result.getMarketData()) {
                        if (pending.request.hasCode(stock.market, stock.name)) {
                            filtered.add(stock);
                        }
                    }
                }
                if (pending.callback != null && !filtered.isEmpty()) {
                    MarketResult poll = new MarketResult(result.session);
                    poll.setMarketData(filtered);
                    pending.callback.onResult(poll);
                }
            }
        }
    };

    private RequestPoller(Context context) {
        dispatcher = new RequestManager(context);
    }

    /**
     * Unknown tags are ignored, so nothing is reissued or cancelled for them.
     */
    public void cancel(String tag) {
        if (pendingRequests.get(tag) == null) {
            return;
        }
        pendingRequests.remove(tag);
        MarketParams request = buildMergedRequest();
        if (request != null) {
            dispatcher.requestWithMode(1000, 6, request, pollCallback, 1);
        } else {
            dispatcher.cancelRequest(1000);
        }
    }

    public static RequestPoller getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestPoller.class) {
                if (instance == null) {
                    instance = new RequestPoller(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only pool 6 is handled, and other pools are silently ignored. Reusing a tag replaces its
     * earlier request and callback.
     */
    public void register(String tag, int poolId, MarketParams request, MarketDataCallback callback) {
        if (poolId == 6) {
            pendingRequests.put(tag, new PendingRequest(request, callback));

            MarketParams request2 = buildMergedRequest();

            dispatcher.requestWithMode(1000, 6, request2, pollCallback, 1);
        }
    }

    /**
     * Keys are collected first because cancel changes the map. Each removed key reissues or
     * cancels the merged request, so n matches cause n calls.
     */
    public void cancelByPrefix(String prefix) {
        List<String> keysToRemove = new ArrayList<>();
        for (String key : pendingRequests.keySet()) {
            if (key.startsWith(prefix)) {
                keysToRemove.add(key);
            }
        }
        for (String key : keysToRemove) {
            cancel(key);
        }
    }

    /**
     * adjustType starts at 2 and ends as the minimum across subscribers; for example, values 1 and
     * 2 give 1. Pairs are deduplicated with hasCode, so a code shared by two tags is requested
     * once.
     */
    private MarketParams buildMergedRequest() {
        if (pendingRequests.isEmpty()) {
            return null;
        }
        MarketParams result = new MarketParams();
        result.setAdjustType((byte) 2);
        for (PendingRequest pending : pendingRequests.values()) {
            if (pending.request.getAdjustType() < result.getAdjustType()) {
                result.setAdjustType(pending.request.getAdjustType());
            }

            for (int i = 0; i < pending.request.getCodeSize(); ++i) {
                if (!result.hasCode(pending.request.getCodeAt(i), pending.request.getNameAt(i))) {
                    result.addCode(pending.request.getCodeAt(i), pending.request.getNameAt(i));
                }
            }
        }

        return result;
    }

    final class PendingRequest {
        MarketParams request;
        MarketDataCallback callback;

        PendingRequest(MarketParams request, MarketDataCallback callback) {
            this.request = request;
            this.callback = callback;
        }
    }
}
