/*
 * Static entry points for market data. Each request method forwards its Context, a fixed
 * request-type number, the caller's RequestContext and the MarketDataCallback to
 * MarketManager.query, so choosing a method only chooses that number. Lookup methods return
 * straight from CodeSearch, AddressStore, MarketManager or MarketDataCache, and the class has no
 * fields to keep anything between calls. initialize and release both go through
 * MarketManager.setAuth; release passes null for all three strings and false for the test flag.
 */
package com.velrodor.sdk.market;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velrodor.sdk.market.address2.AddressStore;
import com.velrodor.sdk.market.dispatch.CodeSearch;
import com.velrodor.sdk.market.dispatch.MarketDataCache;
import com.velrodor.sdk.market.dispatch.MarketManager;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.market.model.ServerAddress;

import java.util.List;

public final class MarketApi {

    /**
     * The five arguments reach MarketManager.setAuth unchanged and in the same order, through the
     * same call release makes with nulls.
     */
    public static void initialize(final Context context, String dtk, String key, String mtk, boolean isTest) {
        MarketManager.setAuth(context, dtk, key, mtk, isTest);
    }

    /**
     * Like every request method here, this adds nothing of its own: MarketManager.query gets type
     * 55 with the caller's params and callback. The method returns void, so a result can reach the
     * caller only through the callback.
     */
    public static void requestBoardList(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 55, requestParams, callback);
    }

    public static void requestFundFlow(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 63, requestParams, callback);
    }

    public static void clearAll(Context context) {
        // Unlike clearCache, which goes to AddressStore, this calls MarketManager.init(context).
        MarketManager.init(context);
    }

    public static void release(Context context) {
        MarketManager.setAuth(context, null, null, null, false);
    }

    public static void requestBlockList(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 52, requestParams, callback);
    }

    public static void requestIndexList(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 54, requestParams, callback);
    }

    public static void requestKline(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 4, requestParams, callback);
    }

    public static void requestMinute(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 18, requestParams, callback);
    }

    public static void requestTrade(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 45, requestParams, callback);
    }

    public static void requestDayKline(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 6, requestParams, callback);
    }

    public static void requestWeekKline(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 14, requestParams, callback);
    }

    public static void requestMinuteKline(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 3, requestParams, callback);
    }

    public static void requestRankList(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 56, requestParams, callback);
    }

    public static void requestTickDetail(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 23, requestParams, callback);
    }

    public static boolean isDataCompatible(int marketType, int date) {
        // The answer is exactly MarketManager.isOpenDay for the same two ints; nothing here
        // compares data.
        return MarketManager.isOpenDay(marketType, date);
    }

    @Nullable
    public static String getStoredToken(Context context) {
        // Reads AddressStore index 0 as a string, the same index isCached and isCachedFor pass to
        // setAddress. Null comes back when the store returns null.
        return AddressStore.getAddressString(context, 0);
    }

    public static void requestPeriodList(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        // requestPeriodList, requestTopList and requestTractor all send type 22, so for equal
        // params they issue the same query.
        MarketManager.query(context, 22, requestParams, callback);
    }

    public static void requestSummaryList(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 17, requestParams, callback);
    }

    public static short[][] getMarketTable(Context context, int tradingDay, String market, int parameter) {
        // tradingDay, market and parameter pass unchanged to MarketManager.getDivisionTable, and
        // its short[][] is returned as is.
        return MarketManager.getDivisionTable(context, tradingDay, market, parameter);
    }

    @Nullable
    public static ServerAddress getCacheInfo(Context context) {
        // Index 0 is the only index this facade asks MarketManager.getStockInfo for.
        return MarketManager.getStockInfo(context, 0);
    }

    @Nullable
    public static UPMarketData getQuote(Context context, int miId, String code) {
        // getCodeData reuses this exact lookup, so both give the same answer for the same market
        // and code.
        return CodeSearch.findByCode(context, miId, code);
    }

    /** The stock as the local code table has it (name, kind), null if it is not there. */
    @Nullable
    public static UPMarketData getCodeData(Context context, int market, String code) {
        return getQuote(context, market, code);
    }

    /** Stocks of an index list by date, top first. */
    public static void requestTopList(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 22, requestParams, callback);
    }

    public static void requestTractor(Context context, final RequestContext requestParams, final MarketDataCallback callback) {
        MarketManager.query(context, 22, requestParams, callback);
    }

    @Nullable
    public static List<UPMarketData> getQuoteList(Context context, String keyword, boolean parameter, String kind) {
        // The third searchStocks argument is fixed to true here, while getQuoteListDetailed passes
        // the caller's useDefault in that place. So getQuoteList(c, k, p, t) equals
        // getQuoteListDetailed(c, k, true, p, t).
        return CodeSearch.searchStocks(context, keyword, true, parameter, kind);
    }

    @Nullable
    public static List<UPMarketData> getQuoteListDetailed(Context context, String keyword, boolean useDefault, boolean parameter, String kind) {
        return CodeSearch.searchStocks(context, keyword, useDefault, parameter, kind);
    }

    public static int convertCode(int source, int length) {
        return MarketManager.adjustToTradeDay(source, length);
    }

    public static long getUpdateTime(Context context, int scope) {
        return MarketManager.getExpireRemaining(context, scope);
    }

    @Nullable
    public static <T extends QuoteBase> RequestContext findMatchingParams(List<T> items, RequestContext parameter) {
        // The params are first converted with MarketParams.from, then
        // MarketDataCache.filterMissingStocks compares them with items. Its RequestContext result,
        // possibly null, is returned.
        return MarketDataCache.filterMissingStocks(items, MarketParams.from(parameter));
    }

    public static boolean isCached(Context context, String mode) {
        // The boolean is what AddressStore.setAddress returns for mode at index 0, the same call
        // isCachedFor makes with a key it builds.
        return AddressStore.setAddress(context, mode, 0);
    }

    public static void clearCache(Context context) {
        AddressStore.clearAddressCache(context);
    }

    public static boolean isCachedFor(Context context, ServerAddress info) {
        if (null != info) {
            // The key joins ip, port and serialNumber through empty strings, so there is no
            // separator: ip "h", port 80 and serialNumber 3 give "h803".
            return AddressStore.setAddress(context, info.ip + "" + info.port + "" + info.serialNumber, 0);
        }
        // A null info still reaches setAddress, with the empty string as its key.
        return AddressStore.setAddress(context, "", 0);
    }
}
