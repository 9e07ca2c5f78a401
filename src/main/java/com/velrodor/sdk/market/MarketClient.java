/*
 * A per-instance request client: each method passes a caller-chosen seq, a fixed request-type
 * number, the params and the callback to the RequestManager this object creates. Methods that add
 * the argument 1 use the five-argument request form. requestDayKline may instead register with the
 * shared RequestPoller singleton under the key hashCode() + "_" + seq. cancel and cancelAll clear
 * both places, and setSize, setStocks and setWn apply each setting to seq and to Integer.MAX_VALUE
 * - seq.
 */
package com.velrodor.sdk.market;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.dispatch.RequestManager;
import com.velrodor.sdk.market.dispatch.RequestPoller;

import java.util.List;

public final class MarketClient {
    /**
     * Created once per client in the constructor. Every request, cancel and setting in this class
     * goes to this one manager, except the day K-line requests that requestDayKline hands to
     * RequestPoller.
     */
    private final RequestManager manager;
    /**
     * Kept only to look up RequestPoller.getInstance. All clients share that poller, so poller
     * keys carry this client's hashCode() to tell clients apart.
     */
    private final Context context;

    public MarketClient(Context context) {
        // Chains to the three-argument constructor with maxRequests -1 and localOnly false, which
        // reach the RequestManager unchanged.
        this(context, -1);
    }

    public MarketClient(Context context, int maxRequests) {
        this(context, maxRequests, false);
    }

    public MarketClient(Context context, int maxRequests, boolean localOnly) {
        this.context = context;
        manager = new RequestManager(context, maxRequests, localOnly);
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Manager requests are cancelled first, then poller entries whose key starts with this
        // client's prefix. The trailing "_" keeps client 12 from matching key "123_7" of client
        // 123.
        manager.cancelAll();
        RequestPoller.getInstance(context).cancelByPrefix(hashCode() + "_");
    }

    /**
     * 取消指定请求
     */
    public void cancel(int seq) {
        // Clears seq in both places because requestDayKline may have put it in either. For
        // hashCode() 1234 and seq 7 the poller key is "1234_7".
        manager.cancelRequest(seq);
        RequestPoller.getInstance(context).cancel(hashCode() + "_" + seq);
    }

    public void setSize(int num, int mode) {
        // Each setting is applied twice, to num and to its mirror Integer.MAX_VALUE - num, so num
        // 5 also sets 2147483642. The mirror of 0 is Integer.MAX_VALUE, and a negative num
        // overflows: -1 gives Integer.MIN_VALUE.
        manager.setSize(num, mode);
        manager.setSize(Integer.MAX_VALUE - num, mode);
    }

    public void setStocks(int seq, List<Integer> miIds, List<String> codes) {
        // The same two list objects, not copies, go to seq and to Integer.MAX_VALUE - seq.
        manager.setStocks(seq, miIds, codes);
        manager.setStocks(Integer.MAX_VALUE - seq, miIds, codes);
    }

    public void setWn(int num, int mode) {
        manager.setWn(num, mode);
        manager.setWn(Integer.MAX_VALUE - num, mode);
    }

    /**
     * Each requestTypeN method sends exactly the number in its name; named methods further down
     * reuse several of these numbers.
     */
    public void requestType21(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 21, requestParams, callback);
    }

    public void requestType51(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 51, requestParams, callback);
    }

    public void requestMinute(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 18, requestParams, callback);
    }

    public void requestType58(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 58, requestParams, callback);
    }

    public void requestType19(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 19, requestParams, callback);
    }

    public void requestType12(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 12, requestParams, callback);
    }

    public void requestType57(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 57, requestParams, callback);
    }

    public void requestType9(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 9, requestParams, callback);
    }

    public void requestType13(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 13, requestParams, callback);
    }

    public void requestWeekKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 14, requestParams, callback);
    }

    public void requestType28(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 28, requestParams, callback);
    }

    public void requestType26(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 26, requestParams, callback);
    }

    public void requestType53(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 53, requestParams, callback);
    }

    public void requestType15(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Types 15, 16 and 50, like 7, 8 and the monitor methods, use the five-argument form with
        // 1; the other requestTypeN methods use the four-argument form.
        manager.request(seq, 15, requestParams, callback, 1);
    }

    public void requestType16(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 16, requestParams, callback, 1);
    }

    public void requestType50(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 50, requestParams, callback, 1);
    }

    public void requestType24(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 24, requestParams, callback);
    }

    public void requestType59(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 59, requestParams, callback);
    }

    public void requestType5(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 5, requestParams, callback);
    }

    public void requestType64(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 64, requestParams, callback);
    }

    public void requestKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 4, requestParams, callback);
    }

    public void requestTrade(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 45, requestParams, callback);
    }

    public void requestDayKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Scope 3 or the highPriority flag (set by RequestContext.setKeyed) sends type 6 straight
        // to the manager with 1, the same call monitorQuote makes. Every other case goes to the
        // poller. A null requestParams throws here, before either path.
        if (requestParams.getScope() == 3 || requestParams.isHighPriority()) {
            manager.request(seq, 6, requestParams, callback, 1);
        } else {
            // The poller gets a MarketParams built from the params, under the key hashCode() + "_"
            // + seq that cancel and cancelAll use to find it again.
            RequestPoller.getInstance(context).register(hashCode() + "_" + seq, 6, MarketParams.from(requestParams), callback);
        }
    }

    public void requestType7(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 7, requestParams, callback, 1);
    }

    public void requestType8(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 8, requestParams, callback, 1);
    }

    /** Quotes of the given stocks, kept up to date. */
    public void monitorQuote(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // monitorQuote, monitorStockHq, monitorSummary and startMonitorQuote make the identical
        // call: type 6 with 1.
        manager.request(seq, 6, requestParams, callback, 1);
    }

    public void monitorStockHq(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 6, requestParams, callback, 1);
    }

    public void monitorSummary(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 6, requestParams, callback, 1);
    }

    /**
     * Kept up to date, by what the params name: the quotes of their stocks; with no stocks, the
     * sorted list of their list type (setType); else the latest changes of their business type
     * (new highs, new lows, moves).
     */
    public void startMonitor(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // The type comes from the converted params: at least one code with a non-empty first name
        // gives 6, otherwise a non-zero getType() gives 4, otherwise 57. For example, market 1
        // with name "" and type 2 gives 4, and no codes with type 0 gives 57.
        MarketParams params = MarketParams.from(requestParams);
        // a market with no code (the list pages' params) names no stock
        int type = params.getCodeSize() > 0 && !TextUtils.isEmpty(params.getNameAt(0)) ? 6 : params.getType() != 0 ? 4 : 57;
        // The manager receives the converted params, not the original requestParams.
        manager.request(seq, type, params, callback, 1);
    }

    public void startMonitorQuote(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 6, requestParams, callback, 1);
    }

    /** A sorted stock list, kept up to date. */
    public void monitorRank(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // monitorRank and startMonitorStockList make the same call, type 4 with 1;
        // requestTimeShare and requestOrderBook send type 4 without it.
        manager.request(seq, 4, requestParams, callback, 1);
    }

    public void startMonitorStockList(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 4, requestParams, callback, 1);
    }

    /** The constituents of a block, kept up to date. */
    public void startMonitorConstituent(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Sends type 5 with 1, where requestType5 and requestFiveLevel send 5 without it.
        manager.request(seq, 5, requestParams, callback, 1);
    }

    /** Short-term moves, kept up to date. */
    public void startMonitorDxjl(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Sends type 58 with 1, where requestType58 sends 58 without it.
        manager.request(seq, 58, requestParams, callback, 1);
    }

    /** Ticks, kept up to date. */
    public void monitorTick(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // monitorTick matches requestType7 exactly, and monitorTrans matches requestType8; both
        // pass their type with 1.
        manager.request(seq, 7, requestParams, callback, 1);
    }

    /** Trades, kept up to date. */
    public void monitorTrans(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 8, requestParams, callback, 1);
    }

    /** The order queue, kept up to date. */
    public void monitorOrderQueue(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Identical to requestType15.
        manager.request(seq, 15, requestParams, callback, 1);
    }

    /** A sorted stock or block list. */
    public void requestTimeShare(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 4, requestParams, callback);
    }

    public void requestRank(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 9, requestParams, callback);
    }

    /** Money flow. */
    public void requestHistory(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // requestHistory and requestSector both send type 13, as requestType13 does.
        manager.request(seq, 13, requestParams, callback);
    }

    public void requestSector(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 13, requestParams, callback);
    }

    /** Call auction snapshot. */
    public void requestAuction(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Same call as requestType59.
        manager.request(seq, 59, requestParams, callback);
    }

    /** Indicator values by interval. */
    public void requestBoard(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Same call as requestType19.
        manager.request(seq, 19, requestParams, callback);
    }

    /** Big order statistics. */
    public void requestDDE(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Sends type 18, the number requestMinute sends.
        manager.request(seq, 18, requestParams, callback);
    }

    /** Chip distribution. */
    public void requestDetail(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Same call as requestType51.
        manager.request(seq, 51, requestParams, callback);
    }

    /** K-line data. */
    public void requestFinance(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // requestFinance and requestWeeklyKline both send type 12, as requestType12 does.
        manager.request(seq, 12, requestParams, callback);
    }

    public void requestForwardKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Same call as requestType16.
        manager.request(seq, 16, requestParams, callback, 1);
    }

    public void requestWeeklyKline(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 12, requestParams, callback);
    }

    /** The constituents of an index or block, sorted. */
    public void requestFiveLevel(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 5, requestParams, callback);
    }

    public void requestOrderBook(int seq, RequestContext requestParams, MarketDataCallback callback) {
        manager.request(seq, 4, requestParams, callback);
    }

    /** The blocks a stock belongs to. */
    public void requestPlate(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // No other method of this class sends type 23.
        manager.request(seq, 23, requestParams, callback);
    }

    /** A/H stock list. */
    public void requestQuote(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Same call as requestType21.
        manager.request(seq, 21, requestParams, callback);
    }

    /** Money flow ranking. */
    public void requestStockInfo(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Type 14 is also what requestWeekKline sends.
        manager.request(seq, 14, requestParams, callback);
    }

    /** Option quotes. */
    public void requestTradeDetail(int seq, RequestContext requestParams, MarketDataCallback callback) {
        // Same call as requestType26.
        manager.request(seq, 26, requestParams, callback);
    }

    public void cancelRequest(int seq) {
        // cancelRequest and stopMonitor both end in cancel(seq), so they also clear the poller
        // entry for seq.
        cancel(seq);
    }

    public void stopMonitor(int seq) {
        cancel(seq);
    }

    public void stop() {
        // stop and stopAll both run cancelAll, covering the manager and this client's poller
        // entries.
        cancelAll();
    }

    public void stopAll() {
        cancelAll();
    }

    /** Keeps only the first wantNum items of the request's merged list. */
    public void cancelRequestRange(int seq, int wantNum) {
        // Unlike setWn of this class, this goes to the manager for seq only, not for
        // Integer.MAX_VALUE - seq.
        manager.setWn(seq, wantNum);
    }

    /** Limits the merged push list of the request to size items. */
    public void setCallbackLimit(int seq, int size) {
        // Like cancelRequestRange, this sets only seq itself, not its mirror.
        manager.setSize(seq, size);
    }

    public void updateMonitorCodes(int seq, List<Integer> markets, List<String> codes) {
        // Goes through setStocks, so both seq and Integer.MAX_VALUE - seq get the lists.
        setStocks(seq, markets, codes);
    }
}
