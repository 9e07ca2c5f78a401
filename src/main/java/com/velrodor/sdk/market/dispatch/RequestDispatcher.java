package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.velrodor.common.util.AppContextHelper;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.convert.DataConverter;
import com.velrodor.sdk.market.convert.MarketLogger;
import com.velrodor.sdk.market.model.Tick;
import com.velrodor.sdk.market.model.Trade;
import com.velrodor.sdk.market.model.Trend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one slot per request id and replays each request on the main-looper handler, using the
 * request id as the message "what", so at most one pending send exists per id.
 */
public class RequestDispatcher implements Handler.Callback {
    private final SparseArray<RequestSlot> requests = new SparseArray<>();
    private final Map<String, List<Trade>> rspListCache = new HashMap<>();
    private final Map<String, List<Tick>> pushListCache = new HashMap<>();
    private final Map<String, Trend> mergedCache = new HashMap<>();

    private final Handler handler;

    private final Context context;
    private final int defaultTimeout;

    private boolean fixedTimeout;

    RequestDispatcher(final Context context) {
        this(context, 3000, false);
    }

    public RequestDispatcher(final Context context, final int defaultTimeout, final boolean fixedTimeout) {
        this.context = AppContextHelper.getApplicationContext(context);
        this.handler = new Handler(Looper.getMainLooper(), this);
        // A non-positive timeout falls back to 3000 ms.
        this.defaultTimeout = defaultTimeout <= 0 ? 3000 : defaultTimeout;
        this.fixedTimeout = fixedTimeout;
    }

    public void requestWithMode(int requestId, int type, final MarketParams params, final MarketDataCallback callback, int mode) {
        MarketParams mp = params;
        if (mp == null) {
            mp = new MarketParams();
        }
        // 伴随请求使用 Integer.MAX_VALUE - requestId 作为 id
        if (mode != 0 && mp.getScope() != 3 && !mp.isHighPriority()) {
            // Mode 1 adds a scope-4 companion request, which request() first sends after 10000 ms;
            // any other non-zero mode only turns the main request into scope 1 with no companion.
            if (mode == 1) {
                MarketParams pushParams = mp.clone();
                pushParams.setScope((byte) 4);
                request(Integer.MAX_VALUE - requestId, type, pushParams, callback);
            }
            // This mutates the caller's MarketParams unless it was null; the Request built later
            // keeps its own clone.
            mp.setScope((byte) 1);
        } else {
            // Scope 3, high-priority params or mode 0 take no companion, so one left over from an
            // earlier call with the same id is dropped here.
            removeRequest(Integer.MAX_VALUE - requestId);
        }
        request(requestId, type, mp, callback);
    }

    /**
     * Removing a push (scope 1) slot clears its merged list cache and submits a scope-2 request
     * with the same reqId and no callback; nothing else follows it.
     */
    private void removeRequest(int requestId) {
        // The pending send is cancelled even when no slot exists, so a stray message cannot
        // resubmit.
        handler.removeMessages(requestId);
        RequestSlot slot = requests.get(requestId);
        if (slot == null) {
            return;
        }
        requests.remove(requestId);
        if (slot.request.isPush()) {
            clearCache(slot);
            slot.request.params.setScope((byte) 2);
            Request rsp = RequestFactory2.createWithId(context, slot.request.reqId, slot.request.type, slot.request.params, null);
            MarketManager.submit(context, rsp);
        }
    }

    public void request(int requestId, int type, final MarketParams params, final MarketDataCallback callback) {
        // Re-requesting an id first tears down the old slot, so a push request for this id gets
        // its scope-2 follow-up before the new one starts.
        removeRequest(requestId);
        Request request = RequestFactory2.createTagged(context, requestId, type, params, responseCallback);
        requests.put(requestId, new RequestSlot(request, callback));
        // Scope-4 companions wait 10000 ms before the first send; everything else goes out on the
        // next looper pass.
        if (params.getScope() == 4) {
            scheduleMessage(requestId, request, 10000L);
        } else {
            scheduleMessage(requestId, request, 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every scheduled message carries the Request in obj, whether it is a first send or a
        // later resend.
        MarketManager.submit(context, (Request) msg.obj);
        return true;
    }

    private final MarketDataCallback responseCallback = new MarketDataCallback() {
        @Override
        public void onResult(MarketResult result) {
            // The tag set by createTagged is the dispatcher request id; requests built with
            // createWithId have no tag and must not reach this callback.
            final int reqId = (Integer) result.session.tag;
            final RequestSlot slot = requests.get(reqId);
            if (slot == null || slot.request == null) return;
            // Results from a Request that has been replaced, for example by setStocks, no longer
            // match the slot and are dropped.
            if (result.session != slot.request) return;
            if (slot.request.isPush()) {
                mergeResponse(slot, result);
            }
            slot.callback.onResult(result);

            // The caller's callback may have cancelled or replaced this id, so the slot is looked
            // up again before rescheduling.
            RequestSlot s = requests.get(reqId);
            if (s == null) return;
            if (s.request != null) {
                s.request.refreshing = false;
            }
            // An unfinished result on a push request holds off the normal refresh of this id; the
            // companion's resend is pushed back instead.
            boolean isPushCPushMerged = (s.request != null && s.request.isPush() && !result.isFinished());
            if (!result.isDefaultMode()) {
                // Results outside the default mode are polled again after a fixed 3000 ms.
                scheduleMessage(reqId, s.request, 3000L);
            } else if (!isPushCPushMerged) {
                scheduleMessage(reqId, s.request, calcTimeout(s.request != null ? s.request.params : null));
            }
            if (isPushCPushMerged) {
                RequestSlot cpushSlot = requests.get(Integer.MAX_VALUE - reqId);
                if (cpushSlot == null) return;
                // The companion is delayed 7000 ms past the normal expiry so it does not fire
                // while push data is still arriving.
                scheduleMessage(Integer.MAX_VALUE - reqId, cpushSlot.request,
                                calcTimeout(s.request.params) + 7000L);
            }
        }
    };

    public void cancelRequest(int requestId) {
        removeRequest(requestId);
        removeRequest(Integer.MAX_VALUE - requestId);
    }

    /**
     * Keys are copied first because cancelRequest removes entries from the SparseArray while it is
     * being walked.
     */
    public void cancelAll() {
        int[] arr = new int[requests.size()];
        final int size = requests.size();
        for (int i = 0; i < size; i++) {
            arr[i] = requests.keyAt(i);
        }
        for (int requestId : arr) {
            cancelRequest(requestId);
        }
    }

    /**
     * The slot's Request is rebuilt from the edited params with the same tag and callback; the
     * pending message still holds the old Request until it is rescheduled.
     */
    public void setStocks(int reqId, List<Integer> types, List<String> names) {
        RequestSlot t_slot = requests.get(reqId);
        if (t_slot == null) return;
        t_slot.request.params.clear();
        t_slot.request.params.addCodes(types, names);
        t_slot.request = RequestFactory2.createTagged(context, reqId, t_slot.request.type, t_slot.request.params,
                                                      t_slot.request.callback);
    }

    public void setWn(int reqId, int wn) {
        RequestSlot t_slot = requests.get(reqId);
        if (t_slot == null) return;
        // The rebuild happens only when the value changes, so a resend already queued is not
        // replaced for nothing.
        if (t_slot.request.params.getPageSize() != wn) {
            t_slot.request.params.setCount(wn);
            t_slot.request = RequestFactory2.createTagged(context, reqId, t_slot.request.type, t_slot.request.params,
                                                          t_slot.request.callback);
        }
    }

    public void setSize(int reqId, int size) {
        RequestSlot t_slot = requests.get(reqId);
        if (t_slot == null) return;
        if (t_slot.request.params.getOffset() != size) {
            t_slot.request.params.setOffset(size);
            t_slot.request = RequestFactory2.createTagged(context, reqId, t_slot.request.type, t_slot.request.params,
                                                          t_slot.request.callback);
        }
    }

    private void scheduleMessage(int requestId, Request request, long delay) {
        // Removing before sending keeps at most one pending message per request id.
        handler.removeMessages(requestId);
        Message msg = handler.obtainMessage(requestId, request);
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Merges a push result into what is cached for the same first code: type 6 pads missing
     * quotes, types 8 and 7 build rolling lists, and type 50 sums points by value.
     */
    private void mergeResponse(RequestSlot slot, MarketResult rsp) {
        if (!rsp.isDefaultMode()) return;
        int maxCount = slot.request.params.getPageSize();
        String key = cacheKey(slot.request);
        if (slot.request.type == 6) {
            MarketParams params = slot.request.params;
            List<UPMarketData> stocks = rsp.getMarketData();
            // Only while refreshing and outside scope 2: when fewer quotes come back than codes
            // were asked for, the list is rebuilt in request order and missing codes are filled
            // from the local cache.
            if (slot.request.refreshing && params != null && params.getCodeSize() > (stocks == null ? 0 : stocks.size()) &&
                    (params.getScope() != 2)) {
                MarketLogger.logInfo(context, "handlePushRspData", "stockHq fill:" + params.getCodeSize() +
                        ", rsp:" + (stocks == null ? 0 : stocks.size()));
                SparseArray<UPMarketData> stockArr = new SparseArray<>();
                if (stocks != null) {
                    for (UPMarketData quote : stocks) {
                        stockArr.put(MarketDataCache.buildCacheKey(quote.market, quote.name), quote);
                    }
                }

                List<UPMarketData> newStocks = new ArrayList<>(params.getCodeSize());
                for (int i = 0; i < params.getCodeSize(); i++) {
                    UPMarketData quote = stockArr.get(
                            MarketDataCache.buildCacheKey(params.getCodeAt(i), params.getNameAt(i)));
                    if (quote != null) {
                        newStocks.add(quote);
                    } else {
                        quote = new UPMarketData(params.getCodeAt(i), params.getNameAt(i));
                        DataConverter.fillFromCache(context, quote);
                        newStocks.add(quote);
                    }
                }
                rsp.setMarketData(newStocks);
            }
        } else if (slot.request.type == 8) {
            List<Trade> list = rspListCache.get(key);
            if (list != null && list.size() > 0) {
                // A refreshing result replaces the history; otherwise new entries are appended to
                // it.
                if (slot.request.refreshing) {
                    list.clear();
                }
            }
            if (rsp.getTrades() != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.addAll(rsp.getTrades());
                // A page size of 0 or less caps the list at 500, keeping the newest entries; for
                // 520 entries the first 20 are dropped.
                if (maxCount <= 0) maxCount = 500;
                if (list.size() > maxCount) {
                    list = new ArrayList<>(list.subList(list.size() - maxCount, list.size()));
                }
                rspListCache.put(key, list);
            }
            // When the result carries no trades, the cached list is returned in its place, which
            // can be null.
            rsp.setTrades(rspListCache.get(key));
        } else if (slot.request.type == 7) {
            List<Tick> list = pushListCache.get(key);
            if (list != null && list.size() > 0) {
                if (slot.request.refreshing) {
                    list.clear();
                }
            }
            if (rsp.getTicks() != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.addAll(rsp.getTicks());
                if (maxCount <= 0) maxCount = 500;
                if (list.size() > maxCount) {
                    list = new ArrayList<>(list.subList(list.size() - maxCount, list.size()));
                }
                pushListCache.put(key, list);
            }
            rsp.setTicks(pushListCache.get(key));
        } else if (slot.request.type == 50) {
            Trend trend = mergedCache.get(key);
            // A refreshing result replaces the cached trend as it is, even when null, and a null
            // trend removes the cache entry.
            if (slot.request.refreshing) {
                trend = rsp.getTrend();
            } else if (rsp.getTrend() != null && rsp.getTrend().points != null) {
                if (trend == null) trend = new Trend();
                if (trend.points == null) trend.points = new ArrayList<>();
                for (Trend.Point point : rsp.getTrend().points) {
                    boolean found = false;
                    for (Trend.Point t : trend.points) {
                        // Points with the same value have their time summed; a new value is
                        // appended, so the order follows arrival.
                        if (point.value == t.value) {
                            t.time += point.time;
                            found = true;
                        }
                    }
                    if (!found) {
                        trend.points.add(point);
                    }
                }
                trend.last = rsp.getTrend().last;
            }

            // Unlike the lists, the trend is trimmed only when the page size is positive.
            if (maxCount > 0 && trend != null &&
                    trend.points != null && trend.points.size() > maxCount) {
                trend.points = new ArrayList<>(trend.points.subList(trend.points.size() - maxCount,
                                                                    trend.points.size()));
            }
            if (trend != null) {
                mergedCache.put(key, trend);
            } else {
                mergedCache.remove(key);
            }
            rsp.setTrend(trend);
        }
    }

    /**
     * The key uses only the first code and name, so requests sharing a first code share a cache;
     * params must hold at least one code.
     */
    private String cacheKey(Request request) {
        return request.params.getCodeAt(0) + "_" + request.params.getNameAt(0);
    }

    private void clearCache(RequestSlot slot) {
        String key = cacheKey(slot.request);
        // Type 50 trends in mergedCache are not cleared here.
        if (slot.request.type == 8) {
            rspListCache.remove(key);
        } else if (slot.request.type == 7) {
            pushListCache.remove(key);
        }
    }

    /**
     * The resend delay is the shortest remaining expiry over all codes, with group codes expanded
     * to their members; expiries of 0 or less count as defaultTimeout.
     */
    private long calcTimeout(MarketParams params) {
        if (fixedTimeout) return defaultTimeout;
        // With no codes, market 0's remaining expiry is used.
        if (params == null || params.getCodeSize() == 0) {
            long minExpire = MarketManager.getExpireRemaining(context, 0);
            if (minExpire <= 0) minExpire = defaultTimeout;
            return minExpire;
        }
        long minExpire = Long.MAX_VALUE;
        int count = params.getCodeSize();
        for (int i = 0; i < count; i++) {
            if (MarketConfig.getGroupCodes(params.getCodeAt(i)) != null) {
                for (short code : MarketConfig.getGroupCodes(params.getCodeAt(i))) {
                    long expire = MarketManager.getExpireRemaining(context, code);
                    if (expire <= 0) expire = defaultTimeout;
                    minExpire = Math.min(minExpire, expire);
                }
            } else {
                long expire = MarketManager.getExpireRemaining(context, params.getCodeAt(i));
                if (expire <= 0) expire = defaultTimeout;
                minExpire = Math.min(minExpire, expire);
            }
        }
        // Reached only if every group was empty.
        if (minExpire == Long.MAX_VALUE) minExpire = defaultTimeout;
        return minExpire;
    }

    /**
     * Request is not final so the setters can swap in a rebuilt Request while the callback stays
     * the same.
     */
    final class RequestSlot {
        Request request;
        final MarketDataCallback callback;

        RequestSlot(final Request request, final MarketDataCallback callback) {
            this.request = request;
            this.callback = callback;
        }
    }
}
