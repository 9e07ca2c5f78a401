/*
 * Schedules repeated market-data requests per caller id and turns their network responses into
 * callbacks. request stores a slot holding a Request wired to the internal responseCallback and
 * posts it through a main-looper Handler whose message what is the id. Each result is merged for
 * push requests, handed to the caller's callback and then scheduled again according to its
 * outcome, and a companion request can live at Integer.MAX_VALUE minus the id. The static half
 * parses a raw response by type, may fill missing stock or option data with follow-up queries, and
 * posts the result on the main looper.
 */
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
import com.velrodor.sdk.market.convert.MarketDataSorter;
import com.velrodor.sdk.market.convert.RequestHeaders;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.market.model.Stock2;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.protocol.HQExtend.broker.BrokerBlock2StockRsp;
import com.velrodor.taf.protocol.HQExtend.change.ExtendStockChangeRsp;
import com.velrodor.taf.protocol.HQSys.block.ExtendBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.change.StockChangeRsp;
import com.velrodor.taf.protocol.HQSys.core.AHStockListRsp;
import com.velrodor.taf.protocol.HQSys.core.BatchDDERsp;
import com.velrodor.taf.protocol.HQSys.core.Block2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.Category2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.CustomType2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.DDERankRsp;
import com.velrodor.taf.protocol.HQSys.core.DateMinuteDataRsp;
import com.velrodor.taf.protocol.HQSys.core.ExtendDXJLRsp;
import com.velrodor.taf.protocol.HQSys.core.GlobalStocksInfoRsp;
import com.velrodor.taf.protocol.HQSys.core.HKWarrantRsp;
import com.velrodor.taf.protocol.HQSys.core.HisMinuteDataRsp;
import com.velrodor.taf.protocol.HQSys.core.IndexStockListReg2Rsp;
import com.velrodor.taf.protocol.HQSys.core.KLineDataRsp;
import com.velrodor.taf.protocol.HQSys.core.MarketStatusRsp;
import com.velrodor.taf.protocol.HQSys.core.MoneyRankRsp;
import com.velrodor.taf.protocol.HQSys.core.MoneyRankTopRsp;
import com.velrodor.taf.protocol.HQSys.core.OptStockRsp;
import com.velrodor.taf.protocol.HQSys.core.OptionBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.core.OptionStockListRsp;
import com.velrodor.taf.protocol.HQSys.core.OptionUnderlyingListRsp;
import com.velrodor.taf.protocol.HQSys.core.OrderQueueRsp;
import com.velrodor.taf.protocol.HQSys.core.PriceAmountRsp;
import com.velrodor.taf.protocol.HQSys.core.PriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.core.QXDataRsp;
import com.velrodor.taf.protocol.HQSys.core.RelatedAHStockRsp;
import com.velrodor.taf.protocol.HQSys.core.RtMinuteDataRsp;
import com.velrodor.taf.protocol.HQSys.core.Stock2BlockRsp;
import com.velrodor.taf.protocol.HQSys.core.StockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.core.StockDDERsp;
import com.velrodor.taf.protocol.HQSys.core.StockHqRsp;
import com.velrodor.taf.protocol.HQSys.core.TickDataRsp;
import com.velrodor.taf.protocol.HQSys.core.TransDataRsp;
import com.velrodor.taf.protocol.HQSys.core.Type2StockRsp;
import com.velrodor.taf.protocol.HQSys.core.WarrantRelatedStockRsp;
import com.velrodor.taf.protocol.HQSys.core.XSBYStockListRsp;
import com.velrodor.taf.protocol.HQSys.core.XtxGNNLeadSubjectRsp;
import com.velrodor.taf.protocol.HQSys.topic.BK2StockRsp;
import com.velrodor.taf.protocol.HQSys.topic.DXJLRsp;
import com.velrodor.taf.protocol.HQSys.topic.FutureNameListRsp;
import com.velrodor.taf.protocol.HQSys.topic.GNNLeadSubjectRsp;
import com.velrodor.taf.protocol.HQSys.topic.IndexStockListRegRsp;
import com.velrodor.taf.protocol.HQSys.topic.IndexStockListRsp;
import com.velrodor.taf.protocol.HQSys.topic.StockPoolAdjustRsp;
import com.velrodor.taf.protocol.IndicatorSys.core.Indicator2StockInfoRsp;
import com.velrodor.taf.protocol.IndicatorSys.core.Indicator2StockRsp;
import com.velrodor.taf.protocol.IndicatorSys.core.IndicatorDXJLRsp;
import com.velrodor.taf.protocol.IndicatorSys.core.IndicatorIndexStockListRegRsp;
import com.velrodor.taf.protocol.HQSys.index.PoolStatResponse;
import com.velrodor.taf.protocol.HQSys.index.StockIndexResponse;
import com.velrodor.taf.protocol.HQSys.factor.FactorDataResponse;
import com.velrodor.taf.protocol.HQSys.index.SubjectChangeResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.StockIndexRegResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.IndexHeartBeatResponse;
import com.velrodor.taf.protocol.HQExtend.chip.ChipDistributionResponse;
import com.velrodor.taf.protocol.HQSys.quote.XSBFXStockListResponse;
import com.velrodor.taf.protocol.HQSys.auction.AuctionResponse;
import com.velrodor.taf.protocol.IndicatorSys.indicator.PoolPreviewResponse;

public class RequestDispatcher implements Handler.Callback {
    /**
     * One slot per caller id; a companion request started by requestWithMode sits under
     * Integer.MAX_VALUE - id, so id 5 pairs with 2147483642.
     */
    private final SparseArray<RequestSlot> requests = new SparseArray<>();
    /**
     * Accumulated trade lists for type 8 push requests, keyed by cacheKey (first code and name);
     * mergeResponse grows and trims them.
     */
    private final Map<String, List<Trade>> rspListCache = new HashMap<>();
    /**
     * Same accumulation as rspListCache, for type 7 tick lists.
     */
    private final Map<String, List<Tick>> pushListCache = new HashMap<>();
    /**
     * Merged Trend per cacheKey for type 50 push requests; an entry is removed when a merge leaves
     * no trend.
     */
    private final Map<String, Trend> mergedCache = new HashMap<>();

    /**
     * Bound to the main looper with this class as callback; each message's what is the request id,
     * which lets scheduleMessage and removeRequest cancel a pending send by id.
     */
    private final Handler handler;

    private final Context context;
    private final int defaultTimeout;

    /**
     * When true, calcTimeout always returns defaultTimeout instead of the per-market expiry.
     */
    private boolean fixedTimeout;

    /**
     * Uses a 3000 ms default poll delay with adaptive timing.
     */
    RequestDispatcher(final Context context) {
        this(context, 3000, false);
    }

    public RequestDispatcher(final Context context, final int defaultTimeout, final boolean fixedTimeout) {
        this.context = AppContextHelper.getApplicationContext(context);
        this.handler = new Handler(Looper.getMainLooper(), this);
        // A zero or negative delay falls back to 3000 ms, so calcTimeout never returns a
        // non-positive delay.
        this.defaultTimeout = defaultTimeout <= 0 ? 3000 : defaultTimeout;
        this.fixedTimeout = fixedTimeout;
    }

    /**
     * Starts a request and, for a non-zero mode, also manages its companion: with mode 1 the
     * companion is a scope-4 clone queued under the mirrored id, and any non-zero mode turns the
     * main request to scope 1. Scope 3 and high-priority params skip this and instead drop any
     * companion left by an earlier call with the same id.
     */
    public void requestWithMode(int requestId, int type, final MarketParams params, final MarketDataCallback callback, int mode) {
        MarketParams mp = params;
        if (mp == null) {
            // A missing params object is replaced by an empty one so the scope checks below and
            // request() have something to read.
            mp = new MarketParams();
        }
        // 伴随请求使用 Integer.MAX_VALUE - requestId 作为 id
        if (mode != 0 && mp.getScope() != 3 && !mp.isHighPriority()) {
            if (mode == 1) {
                MarketParams pushParams = mp.clone();
                pushParams.setScope((byte) 4);
                request(Integer.MAX_VALUE - requestId, type, pushParams, callback);
            }
            // Changes mp itself, which is the caller's object whenever params was not null.
            mp.setScope((byte) 1);
        } else {
            removeRequest(Integer.MAX_VALUE - requestId);
        }
        request(requestId, type, mp, callback);
    }

    private void removeRequest(int requestId) {
        // Drops a not-yet-sent message first, even when no slot exists, so a delayed send cannot
        // fire after cancellation.
        handler.removeMessages(requestId);
        RequestSlot slot = requests.get(requestId);
        if (slot == null) {
            return;
        }
        requests.remove(requestId);
        // A scope-1 request is torn down by clearing its trade or tick cache and sending a scope-2
        // request with the same reqId and no callback; the slot's params are switched to scope 2
        // in place before that request is built.
        if (slot.request.isPush()) {
            clearCache(slot);
            slot.request.params.setScope((byte) 2);
            Request rsp = RequestFactory2.createWithId(context, slot.request.reqId, slot.request.type, slot.request.params, null);
            MarketManager.submit(context, rsp);
        }
    }

    /**
     * Replaces whatever slot holds requestId: the old one is removed first, then a new Request
     * tagged with the id and wired to responseCallback is stored together with the caller's
     * callback. Scope 4 is first sent after 10 seconds, any other scope at once.
     */
    public void request(int requestId, int type, final MarketParams params, final MarketDataCallback callback) {
        removeRequest(requestId);
        Request request = RequestFactory2.createTagged(context, requestId, type, params, responseCallback);
        requests.put(requestId, new RequestSlot(request, callback));
        if (params.getScope() == 4) {
            scheduleMessage(requestId, request, 10000L);
        } else {
            scheduleMessage(requestId, request, 0);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        MarketManager.submit(context, (Request) msg.obj);
        return true;
    }

    /**
     * Receives every result for requests built by request() and the set* methods, finds the slot
     * by the id stored in the session's tag, notifies the caller and then schedules the next send.
     */
    private final MarketDataCallback responseCallback = new MarketDataCallback() {
        @Override
        public void onResult(MarketResult result) {
            // The tag is the Integer id passed to createTagged, so this unboxes to the slot key.
            final int reqId = (Integer) result.session.tag;
            final RequestSlot slot = requests.get(reqId);
            // Results for a slot that was cancelled are dropped.
            if (slot == null || slot.request == null) return;
            // Results from a Request that has been replaced, for example by setStocks, no longer
            // match the slot and are dropped; the replacement is sent in their place.
            if (result.session != slot.request) {
                scheduleMessage(reqId, slot.request, 0);
                return;
            }
            // Push results are merged before the caller sees them, so the callback gets the
            // accumulated trades, ticks or trend rather than only this response's items.
            if (slot.request.isPush()) {
                mergeResponse(slot, result);
            }
            slot.callback.onResult(result);

            // Looked up again because the caller's callback may have cancelled the slot; nothing
            // is rescheduled then.
            RequestSlot s = requests.get(reqId);
            if (s == null) return;
            if (s.request != null) {
                s.request.refreshing = false;
            }
            // True for an unfinished push result: the main request is then not rescheduled here
            // and only the companion's next send is delayed.
            boolean isPushCPushMerged = (s.request != null && s.request.isPush() && !result.isFinished());
            // A result not in default mode is retried after a flat 3 seconds; otherwise polling
            // waits calcTimeout, e.g. 1200 ms when the nearest market expiry is 1200 ms.
            if (!result.isDefaultMode()) {
                scheduleMessage(reqId, s.request, 3000L);
            } else if (!isPushCPushMerged) {
                scheduleMessage(reqId, s.request, calcTimeout(s.request != null ? s.request.params : null));
            }
            if (isPushCPushMerged) {
                RequestSlot cpushSlot = requests.get(Integer.MAX_VALUE - reqId);
                if (cpushSlot == null) return;
                // The companion waits the poll delay plus 7000 ms; with a calcTimeout of 3000 that
                // is 10000 ms, the same first delay request() gives scope 4.
                scheduleMessage(Integer.MAX_VALUE - reqId, cpushSlot.request,
                                calcTimeout(s.request.params) + 7000L);
            }
        }
    };

    /**
     * Removes the request and its companion under the mirrored id; either one that is a scope-1
     * push also gets a scope-2 teardown sent.
     */
    public void cancelRequest(int requestId) {
        removeRequest(requestId);
        removeRequest(Integer.MAX_VALUE - requestId);
    }

    public void cancelAll() {
        // Keys are copied first because cancelRequest removes entries from the SparseArray, which
        // would shift indexes during a direct walk.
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
     * Rewrites the slot's stock list and swaps in a rebuilt Request without sending it; the next
     * result from the old Request fails the identity check in responseCallback, which then sends
     * this one. The rebuilt Request keeps the old one's callback, which is responseCallback for
     * slots made by request().
     */
    public void setStocks(int reqId, List<Integer> types, List<String> names) {
        RequestSlot t_slot = requests.get(reqId);
        if (t_slot == null) return;
        t_slot.request.params.clear();
        t_slot.request.params.addCodes(types, names);
        t_slot.request = RequestFactory2.createTagged(context, reqId, t_slot.request.type, t_slot.request.params,
                                                      t_slot.request.callback);
    }

    /**
     * Same swap as setStocks, done only when the page size actually changes, so an unchanged value
     * does not force a resend.
     */
    public void setWn(int reqId, int wn) {
        RequestSlot t_slot = requests.get(reqId);
        if (t_slot == null) return;
        if (t_slot.request.params.getPageSize() != wn) {
            t_slot.request.params.setCount(wn);
            t_slot.request = RequestFactory2.createTagged(context, reqId, t_slot.request.type, t_slot.request.params,
                                                          t_slot.request.callback);
        }
    }

    /**
     * Like setWn, for the offset.
     */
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
        // Removing first keeps at most one pending send per id, so a new schedule replaces the old
        // one rather than adding to it.
        handler.removeMessages(requestId);
        Message msg = handler.obtainMessage(requestId, request);
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Merges a default-mode push result with what earlier results for the same first stock left
     * behind, then writes the merged data back into rsp; other modes pass through untouched.
     */
    private void mergeResponse(RequestSlot slot, MarketResult rsp) {
        if (!rsp.isDefaultMode()) return;
        // Cap on the accumulated list length; for trades and ticks a non-positive value becomes
        // 500, for type 50 it disables trimming.
        int maxCount = slot.request.params.getPageSize();
        String key = cacheKey(slot.request);
        if (slot.request.type == 6) {
            MarketParams params = slot.request.params;
            List<UPMarketData> stocks = rsp.getMarketData();
            // Only a refresh that came back short, outside scope 2, is rebuilt; e.g. codes A, B, C
            // with a response holding A and C give A, a new B filled from the cache, then C, in
            // request order.
            if (slot.request.refreshing && params != null && params.getCodeSize() > (stocks == null ? 0 : stocks.size()) &&
                    (params.getScope() != 2)) {
                MarketLogger.logInfo(context, "handlePushRspData", "stockHq fill:" + params.getCodeSize() +
                        ", rsp:" + (stocks == null ? 0 : stocks.size()));
                SparseArray<UPMarketData> stockArr = new SparseArray<>();
                if (stocks != null) {
                    for (UPMarketData quote : stocks) {
                        // Indexed by the same market and code key used for the lookups below, so
                        // duplicate quotes for one stock keep only the last.
                        stockArr.put(MarketDataCache.buildCacheKey(quote.market, quote.code), quote);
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
            // A refresh clears the cached list in place, so the new batch replaces rather than
            // extends it.
            if (list != null && list.size() > 0) {
                if (slot.request.refreshing) {
                    list.clear();
                }
            }
            if (rsp.getTrades() != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.addAll(rsp.getTrades());
                if (maxCount <= 0) maxCount = 500;
                if (list.size() > maxCount) {
                    // Keeps only the newest maxCount entries; 480 cached plus 40 new with a cap of
                    // 500 drops the oldest 20.
                    list = new ArrayList<>(list.subList(list.size() - maxCount, list.size()));
                }
                rspListCache.put(key, list);
            }
            // Read back from the map so that a response without trades still returns the cached
            // list.
            rsp.setTrades(rspListCache.get(key));
        } else if (slot.request.type == 7) {
            List<Tick> list = pushListCache.get(key);
            // Same as the type 8 branch, with ticks and pushListCache.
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
            // A refresh replaces the cached trend, possibly with null, which clears the entry
            // below.
            if (slot.request.refreshing) {
                trend = rsp.getTrend();
            } else if (rsp.getTrend() != null && rsp.getTrend().points != null) {
                if (trend == null) trend = new Trend();
                if (trend.points == null) trend.points = new ArrayList<>();
                // Each incoming point adds its time to every cached point with a matching value
                // and is appended only if none matched; cached (10, time 5) plus incoming (10, 3)
                // and (11, 2) gives (10, 8) and (11, 2).
                for (Trend.Point point : rsp.getTrend().points) {
                    boolean found = false;
                    for (Trend.Point t : trend.points) {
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

    private String cacheKey(Request request) {
        // Uses only the first code and name, so push requests naming several stocks share one
        // cache entry per first stock.
        return request.params.getCodeAt(0) + "_" + request.params.getNameAt(0);
    }

    private void clearCache(RequestSlot slot) {
        // Drops the accumulated trade or tick list for the request's type so a later push starts
        // empty.
        String key = cacheKey(slot.request);
        if (slot.request.type == 8) {
            rspListCache.remove(key);
        } else if (slot.request.type == 7) {
            pushListCache.remove(key);
        }
    }

    /**
     * Returns the delay before the next poll: the smallest remaining expiry over every market the
     * request's codes touch, with a group code expanded into its member codes. Any non-positive
     * expiry counts as defaultTimeout; e.g. expiries 1200, 0 and 5000 give min(1200, 3000, 5000) =
     * 1200 with the 3000 ms default.
     */
    private long calcTimeout(MarketParams params) {
        if (fixedTimeout) return defaultTimeout;
        // With no codes the expiry for market 0 is asked instead.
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
        // Still MAX_VALUE only when every group list was empty, which leaves no expiry to compare.
        if (minExpire == Long.MAX_VALUE) minExpire = defaultTimeout;
        return minExpire;
    }

    /**
     * Pairs the current Request with the caller's callback; request is not final because
     * setStocks, setWn and setSize swap it.
     */
    final class RequestSlot {
        Request request;
        final MarketDataCallback callback;

        RequestSlot(final Request request, final MarketDataCallback callback) {
            this.request = request;
            this.callback = callback;
        }
    }


    /**
     * Shared by all static delivery paths so every callback runs on the main looper.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Parses the response for the request's type and routes the result to the post-processing that type needs.
    static void dispatchResponse(Context context, Request request, TafResponse response) {
        switch (request.type) {
            case 2:
                postCallback(MarketResponseParser.parseMarketStatus(context, request, (MarketStatusRsp) response.body), request.callback);
                break;
            case 3:
                postCallback(MarketResponseParser.parseStockBaseInfo(context, request, (StockBaseInfoRsp) response.body), request.callback);
                break;
            case 4:
                processWithFilter(context, MarketResponseParser.parseType2Stock(context, request, (Type2StockRsp) response.body), request);
                break;
            case 5:
                processWithFilter(context, MarketResponseParser.parseBlock2Stock(context, request, (Block2StockRsp) response.body), request);
                break;
            case 23:
                postCallback(MarketResponseParser.parseStock2Block(context, request, (Stock2BlockRsp) response.body), request.callback);
                break;
            case 6:
                processWithFilter(context, MarketResponseParser.parseStockHq(context, request, (StockHqRsp) response.body), request);
                break;
            case 7:
                postCallback(MarketResponseParser.parseStockTickData(context, request, (TickDataRsp) response.body), request.callback);
                break;
            case 8:
                postCallback(MarketResponseParser.parseStockTransData(context, request, (TransDataRsp) response.body), request.callback);
                break;
            case 9:
                RtMinuteDataRsp rtMinuteRsp = (RtMinuteDataRsp) response.body;
                MarketResult rtMinuteResult = MarketResponseParser.parseStockRtMinuteData(context, request, rtMinuteRsp);
                // With a page size above 1 the earlier pages are fetched before delivery.
                if (request.params.getPageSize() > 1) {
                    fetchPreviousPage(context, rtMinuteResult, request);
                } else {
                    postCallback(rtMinuteResult, request.callback);
                }
                break;
            case 10:
                postCallback(MarketResponseParser.parseStockHisMinuteData(context, request, (HisMinuteDataRsp) response.body), request.callback);
                break;
            case 11:
                postCallback(MarketResponseParser.parseStockDateMinuteData(context, request, (DateMinuteDataRsp) response.body), request.callback);
                break;
            case 12:
                postCallback(MarketResponseParser.parseStockKLineData(context, request, (KLineDataRsp) response.body), request.callback);
                break;
            case 62:
                postCallback(MarketResponseParser.parseStockQXData(context, request, (QXDataRsp) response.body), request.callback);
                break;
            case 13:
                postCallback(MarketResponseParser.parseStockMoneyFlow(context, request, (StockHqRsp) response.body), request.callback);
                break;
            case 14:
                processWithFilter(context, MarketResponseParser.parseStockMoneyRank(context, request, (MoneyRankRsp) response.body), request);
                break;
            case 15:
                postCallback(MarketResponseParser.parseStockOrderQueue(context, request, (OrderQueueRsp) response.body), request.callback);
                break;
            case 16:
                postCallback(MarketResponseParser.parseStockPriceOrder(context, request, (PriceOrderRsp) response.body), request.callback);
                break;
            case 17:
                postCallback(MarketResponseParser.parseIndexStockListReg(context, request, (IndexStockListRegRsp) response.body), request.callback);
                break;
            case 18:
                postCallback(MarketResponseParser.parseStockDDE(context, request, (StockDDERsp) response.body), request.callback);
                break;
            case 19:
                postCallback(MarketResponseParser.parseStockIndex(context, request, (StockIndexResponse) response.body), request.callback);
                break;
            case 22:
                postCallback(MarketResponseParser.parseIndexStockList(context, request, (IndexStockListRsp) response.body), request.callback);
                break;
            case 20:
                postCallback(MarketResponseParser.parseIndexStockListReg(context, request, (IndexStockListReg2Rsp) response.body), request.callback);
                break;
            case 21:
                postCallback(MarketResponseParser.parseAHStockList(context, request, (AHStockListRsp) response.body), request.callback);
                break;
            case 24:
                postCallback(MarketResponseParser.parseRelatedAHStock(context, request, (RelatedAHStockRsp) response.body), request.callback);
                break;
            case 26:
                processWithFilter(context, MarketResponseParser.parseOptStock(context, request, (OptStockRsp) response.body), request);
                break;
            case 27:
                postCallback(MarketResponseParser.parseHKWarrant(context, request, (HKWarrantRsp) response.body), request.callback);
                break;
            case 28:
                processWithFilter(context, MarketResponseParser.parseStockMoneyRankTop(context, request, (MoneyRankTopRsp) response.body), request);
                break;
            case 29:
                postCallback(MarketResponseParser.parseWarrantRelatedStock(context, request, (WarrantRelatedStockRsp) response.body), request.callback);
                break;
            case 32:
                postCallback(MarketResponseParser.parseStockFactorData(context, request, (FactorDataResponse) response.body), request.callback);
                break;
            case 41:
                postCallback(MarketResponseParser.parseStockPoolStatData(context, request, (PoolStatResponse) response.body), request.callback);
                break;
            case 42:
                postCallback(MarketResponseParser.parseGNNLeadSubjectData(context, request, (GNNLeadSubjectRsp) response.body), request.callback);
                break;
            case 43:
                postCallback(MarketResponseParser.parseGNNSubjectChangeData(context, request, (SubjectChangeResponse) response.body), request.callback);
                break;
            case 44:
                MarketResult result40 = MarketResponseParser.parseCustomType2Stock(context, request, (CustomType2StockRsp) response.body);
                // The only type here that also sorts its market data before delivery.
                handleResult(context, result40, request, true);
                break;
            case 45:
                postCallback(MarketResponseParser.parseDDERankData(context, request, (DDERankRsp) response.body), request.callback);
                break;
            case 46:
                postCallback(MarketResponseParser.parseBatchDDEData(context, request, (BatchDDERsp) response.body), request.callback);
                break;
            case 47:
                postCallback(MarketResponseParser.parseIndexStockListReg(context, request, (IndicatorIndexStockListRegRsp) response.body), request.callback);
                break;
            case 48:
                postCallback(MarketResponseParser.parseStockIndexReg(context, request, (StockIndexRegResponse) response.body), request.callback);
                break;
            case 49:
                postCallback(MarketResponseParser.parseIndexHeartBeat(context, request, (IndexHeartBeatResponse) response.body), request.callback);
                break;
            case 50:
                postCallback(MarketResponseParser.parseStockPriceAmount(context, request, (PriceAmountRsp) response.body), request.callback);
                break;
            case 51:
                postCallback(MarketResponseParser.parseStockChipDistribution(context, request, (ChipDistributionResponse) response.body), request.callback);
                break;
            case 52:
                postCallback(MarketResponseParser.parseOptionBaseInfo(context, request, (OptionBaseInfoRsp) response.body), request.callback);
                break;
            case 53:
                MarketResult optionStockResult = MarketResponseParser.parseOptionStockList(context, request, (OptionStockListRsp) response.body);
                // Option stock lists go straight to the option data lookup, skipping the
                // missing-stock check.
                loadCachedThenFetch(context, optionStockResult, request);
                break;
            case 54:
                postCallback(MarketResponseParser.parseOptionUnderlyingList(context, request, (OptionUnderlyingListRsp) response.body), request.callback);
                break;
            case 55:
                postCallback(MarketResponseParser.parseXSBFXStockList(context, request, (XSBFXStockListResponse) response.body), request.callback);
                break;
            case 56:
                postCallback(MarketResponseParser.parseXSBYYStockList(context, request, (XSBYStockListRsp) response.body), request.callback);
                break;
            case 57:
                postCallback(MarketResponseParser.parseStockChange(context, request, (ExtendStockChangeRsp) response.body), request.callback);
                break;
            case 58:
                postCallback(MarketResponseParser.parseDXJL(context, request, (ExtendDXJLRsp) response.body), request.callback);
                break;
            case 59:
                postCallback(MarketResponseParser.parseStockAuctionData(context, request, (AuctionResponse) response.body), request.callback);
                break;
            case 60:
                postCallback(MarketResponseParser.parseStockPoolAdjustData(context, request, (StockPoolAdjustRsp) response.body), request.callback);
                break;
            case 61:
                postCallback(MarketResponseParser.parseStockPoolPreviewList(context, request, (PoolPreviewResponse) response.body), request.callback);
                break;
            case 63:
                postCallback(MarketResponseParser.parseFutureNameList(context, request, (GlobalStocksInfoRsp) response.body), request.callback);
                break;
            case 64:
                processWithFilter(context, MarketResponseParser.parseCategory2Stock(context, request, (Category2StockRsp) response.body), request);
                break;
            default:
                // A type with no parser here throws rather than dropping the response.
                throw new RuntimeException("reqType mismatch, reqType=" + request.type);
        }
    }

    /**
     * Finishes a list result: unless adjustType is 2, entries missing from the result are looked
     * for; if none are, the list is optionally sorted by the params' start and end index and, for
     * option codes, given cached option data before posting. Otherwise the missing stocks are
     * queried first via requestAndHandle, which repeats the remaining steps.
     */
    private static void handleResult(Context context, MarketResult result, Request request, boolean sortMarketData) {
        MarketParams lackParams = null;
        if (request.params.getAdjustType() != 2) {
            List dataList = selectDataList(request.type, result);
            lackParams = MarketDataCache.filterMissingStocks(dataList, request.params);
        }

        if (lackParams == null) {
            if (sortMarketData) {
                List<UPMarketData> marketDataList = result.getMarketData();
                MarketDataSorter.sortMarketData(marketDataList, request.params.getStartIndex(), request.params.getEndIndex());
            }

            // Option data is attached only when at least one code is an option type and adjustType
            // is not 2.
            if (containsMarketFlag(request.params) && request.params.getAdjustType() != 2) {
                loadCachedThenFetch(context, result, request);
            } else {
                postCallback(result, request.callback);
            }
        } else {
            // Some entries are missing: fetch their base info first, then finish handling.
            requestAndHandle(context, lackParams, result, request, sortMarketData);
        }
    }

    /**
     * Does nothing for a null callback. Otherwise the callback runs on the main looper, and just
     * before it runs the result's finished flag is copied from its session's cancelled flag, so a
     * cancel that lands before delivery is still seen.
     */
    private static void postCallback(MarketResult result, MarketDataCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (result != null && result.session != null) {
                        result.setFinished(result.session.cancelled);
                    }
                    callback.onResult(result);
                }
            });
        }
    }

    /**
     * Picks the normalised market of the first option-type code, falling back to the first code
     * when none is an option type.
     */
    private static int resolveMarketId(MarketParams params) {
        for (int i : params.getCodes()) {
            if (RequestHeaders.isOptionType(i)) {
                return RequestHeaders.normalizeMarket(i);
            }
        }
        return params.getCodeAt(0);
    }

    /**
     * Used for type 9 with page size above 1: a type 10 query for the first stock asks pageSize -
     * 1 more periods, seeded with the first period's kind, and their periods are inserted ahead of
     * the current ones before the original result is posted; page size 3 asks 2 more. With no
     * periods the result is posted unchanged.
     */
    private static void fetchPreviousPage(Context context, MarketResult result, Request request) {
        final List<Period> periods = result.getPeriods();

        if (periods != null && !periods.isEmpty()) {
            int marketId = request.params.getCodeAt(0);
            MarketParams params = new MarketParams(marketId, request.params.getNameAt(0));
            params.setRetryCount(((Period) periods.get(0)).kind);
            params.setCount(request.params.getPageSize() - 1);

            MarketManager.query(context, 10, params, new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result2) {
                    // The original result is posted even when the follow-up returned no periods.
                    if (result2.getPeriods() != null) {
                        periods.addAll(0, result2.getPeriods());
                    }
                    postCallback(result, request.callback);
                }
            });
        } else {
            postCallback(result, request.callback);
        }
    }

    /**
     * Attaches option data from the cached stock map of the resolved market, loading that map with
     * a type 52 query first when it is missing or empty.
     */
    private static void loadCachedThenFetch(Context context, MarketResult result, Request request) {
        int marketId = resolveMarketId(request.params);
        Map<String, Stock2> map = MarketDataCache.getStockMap(marketId);

        if (map != null && map.size() != 0) {
            applyMarketNames(result, map, request);
        } else {
            MarketManager.query(context, 52, new MarketParams(marketId, null), new MarketDataCallback() {
                @Override
                public void onResult(MarketResult result2) {
                    // If the loading query does not come back in default mode, the result is
                    // posted without names.
                    if (result2.isDefaultMode()) {
                        Map<String, Stock2> stockMap = MarketDataCache.getStockMap(marketId);
                        applyMarketNames(result, stockMap, request);
                    } else {
                        postCallback(result, request.callback);
                    }
                }
            });
        }
    }

    /**
     * Queries the missing stocks with type 3, then, on a default-mode reply, runs the
     * missing-stock filter again over the original list before the same sort and option steps
     * handleResult uses; any other reply skips the filter and still delivers.
     */
    private static void requestAndHandle(Context context, MarketParams params, MarketResult result, Request request, boolean sortMarketData) {
        MarketManager.query(context, 3, params, new MarketDataCallback() {
            @Override
            public void onResult(MarketResult marketResult) {
                if (marketResult.isDefaultMode()) {
                    List dataList = selectDataList(request.type, result);
                    MarketDataCache.filterMissingStocks(dataList, request.params);
                }

                if (sortMarketData) {
                    List<UPMarketData> marketDataList = result.getMarketData();
                    MarketDataSorter.sortMarketData(marketDataList, request.params.getStartIndex(), request.params.getEndIndex());
                }

                if (containsMarketFlag(request.params) && request.params.getAdjustType() != 2) {
                    loadCachedThenFetch(context, result, request);
                } else {
                    postCallback(result, request.callback);
                }
            }
        });
    }

    /**
     * With no map the result is posted as is; otherwise each item's trendData gets the Stock2
     * stored under its market_code key, possibly null, and the result's sectors are set from
     * DataConverter.toOptionChain over the list.
     */
    private static void applyMarketNames(MarketResult result, Map<String, Stock2> map, Request request) {
        if (map == null || map.size() == 0) {
            postCallback(result, request.callback);
        } else {
            List<UPMarketData> dataList = result.getMarketData();

            if (dataList != null && dataList.size() > 0) {
                for (UPMarketData item : dataList) {
                    item.trendData = map.get(item.market + "_" + item.code);
                }
                result.setSectors(DataConverter.toOptionChain(dataList));
            }
            postCallback(result, request.callback);
        }
    }

    /**
     * True as soon as any code is an option type; an empty code list gives false.
     */
    private static boolean containsMarketFlag(MarketParams params) {
        for (int i : params.getCodes()) {
            if (RequestHeaders.isOptionType(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as handleResult without sorting.
     */
    private static void processWithFilter(Context context, MarketResult result,
                                          Request request) {
        handleResult(context, result, request, false);
    }

    /**
     * Logs the code and message, then delivers a MarketResult built from the request and error
     * code through the usual main-looper path.
     */
    static void handleFailure(Context context, Request request, int errCode, Throwable error) {
        String errMsg = "---onFailure---: errCode=" + errCode + ((error == null) ? "" : (", error=" + error.getMessage()));
        MarketLogger.logError(context, errMsg, request);
        postCallback(new MarketResult(request, errCode), request.callback);
    }

    /**
     * Types 14 and 28 keep their rows in the index and fund quote lists, so the missing-stock
     * check looks there instead of the market data list.
     */
    private static List selectDataList(int reqType, MarketResult result) {
        if (reqType == 14) {
            return result.getIndexQuotes();
        }
        else if (reqType == 28) {
            return result.getFundQuotes();
        }
        return result.getMarketData();
    }
}
