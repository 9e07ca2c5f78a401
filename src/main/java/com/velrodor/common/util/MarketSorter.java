/*
 * Fetches a quote list through MarketApi and sorts it in place with one shared comparator, either
 * on the caller's thread or on AsyncTask's thread pool with a callback. The comparator ranks items
 * first by whether they have a config, then by config.position 100, then down a fixed ladder of
 * decimals and market categories. Only items that tie on every category step are ordered by config
 * begin, position, mode and key. MARKET_COMPARATOR and its Collator are static, so every sort uses
 * the same instances.
 */
package com.velrodor.common.util;

import android.content.Context;
import android.os.AsyncTask;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketUtils;
import com.velrodor.sdk.market.UPMarketData;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class MarketSorter {

    // Orders by market category first, then by the configured begin, position, mode and key.
    private static final Comparator<UPMarketData> MARKET_COMPARATOR = new Comparator<UPMarketData>() {
        // Collator for Locale.CHINA orders keyValue strings by locale rules rather than raw char
        // values; it is used only when mode is not 0.
        private Collator collator = Collator.getInstance(Locale.CHINA);

        @Override
        public int compare(UPMarketData data1, UPMarketData data2) {
            // Items without config come after all configured items and compare equal to each other.
            if (data1.config == null || data2.config == null) {
                return data1.config == null ? (data2.config == null ? 0 : 1) : -1;
            }

            // Position 100 outranks every other position before any category check, so such an
            // item sorts first even against a Shanghai-market item.
            if (data1.config.position == 100 && data2.config.position != 100) {
                return -1;
            } else if (data1.config.position != 100 && data2.config.position == 100) {
                return 1;
            } else if (MarketUtils.isShanghaiMarket(data1.decimals) && !MarketUtils.isShanghaiMarket(data2.decimals)) {
                return -1;
            } else if (MarketUtils.isShanghaiMarket(data2.decimals) && !MarketUtils.isShanghaiMarket(data1.decimals)) {
                return 1;
            } else if (MarketUtils.isFutureMarket(data1.decimals) && !MarketUtils.isFutureMarket(data2.decimals)) {
                return -1;
            } else if (MarketUtils.isFutureMarket(data2.decimals) && !MarketUtils.isFutureMarket(data1.decimals)) {
                return 1;
            }
            // Each step runs only when all earlier ones tied, so a pair reaching here is both
            // Shanghai or both not, and both future or both not. Values 10 and 11 form one group
            // that precedes everything outside it; 10 and 11 are not separated from each other
            // here.
            if (data1.decimals == 10 || data1.decimals == 11) {
                if (data2.decimals != 10 && data2.decimals != 11) {
                    return -1;
                }
            }
            if (data2.decimals == 10 || data2.decimals == 11) {
                if (data1.decimals != 10 && data1.decimals != 11) {
                    return 1;
                }
            }
            if (data1.decimals == 12 && data2.decimals != 12) {
                return -1;
            } else if (data2.decimals == 12 && data1.decimals != 12) {
                return 1;
            } else if (MarketUtils.isShenzhenMarket(data1.decimals) && !MarketUtils.isShenzhenMarket(data2.decimals)) {
                return -1;
            } else if (MarketUtils.isShenzhenMarket(data2.decimals) && !MarketUtils.isShenzhenMarket(data1.decimals)) {
                return 1;
            }
            // Two items with decimals 5 are split only by MarketUtils.isIndexMarket on market, and
            // if that ties they fall through to later checks; a single 5 sorts ahead of any non-5.
            if (data1.decimals == 5 && data2.decimals == 5) {
                if (MarketUtils.isIndexMarket(data1.market) && !MarketUtils.isIndexMarket(data2.market)) {
                    return -1;
                } else if (MarketUtils.isIndexMarket(data2.market) && !MarketUtils.isIndexMarket(data1.market)) {
                    return 1;
                }
            } else if (data1.decimals == 5) {
                return -1;
            } else if (data2.decimals == 5) {
                return 1;
            }
            // Remaining ladder in precedence: decimals 13, market 8, then decimals 14, 17, 9, 18
            // and 16, each rung putting the matching item first. The 8 rung tests the market
            // field, not decimals.
            if (data1.decimals == 13 && data2.decimals != 13) {
                return -1;
            } else if (data2.decimals == 13 && data1.decimals != 13) {
                return 1;
            } else if (data1.market == 8 && data2.market != 8) {
                return -1;
            } else if (data2.market == 8 && data1.market != 8) {
                return 1;
            } else if (data1.decimals == 14 && data2.decimals != 14) {
                return -1;
            } else if (data2.decimals == 14 && data1.decimals != 14) {
                return 1;
            } else if (data1.decimals == 17 && data2.decimals != 17) {
                return -1;
            } else if (data2.decimals == 17 && data1.decimals != 17) {
                return 1;
            } else if (data1.decimals == 9 && data2.decimals != 9) {
                return -1;
            } else if (data2.decimals == 9 && data1.decimals != 9) {
                return 1;
            } else if (data1.decimals == 18 && data2.decimals != 18) {
                return -1;
            } else if (data2.decimals == 18 && data1.decimals != 18) {
                return 1;
            } else if (data1.decimals == 16 && data2.decimals != 16) { // 新三板
                return -1;
            } else if (data2.decimals == 16 && data1.decimals != 16) {
                return 1;
            }

            // Within one category: smaller begin first, then larger position first, so position
            // sorts descending, then mode 0 before any other mode.
            if (data1.config.begin < data2.config.begin) {
                return -1;
            } else if (data1.config.begin > data2.config.begin) {
                return 1;
            } else if (data1.config.position > data2.config.position) {
                return -1;
            } else if (data1.config.position < data2.config.position) {
                return 1;
            } else if (data1.config.mode == 0 && data2.config.mode != 0) {
                return -1;
            } else if (data1.config.mode != 0 && data2.config.mode == 0) {
                return 1;
            }

            // Both modes are equal here. Mode 0 compares keyName with String.compareTo, by UTF-16
            // code units; any other mode compares keyValue with the Collator.
            return data1.config.mode == 0 ? data1.config.keyName.compareTo(data2.config.keyName) : collator.compare(data1.config.keyValue, data2.config.keyValue);
        }
    };

    /**
     * Receives the list from loadSortedMarketData, which may be null or empty.
     */
    public interface MarketDataCallback {
        void onMarketDataLoaded(List<UPMarketData> marketDataList);
    }

    /**
     * Fetch and sort run on AsyncTask.THREAD_POOL_EXECUTOR, so onMarketDataLoaded is called on a
     * pool thread, not the main thread, and view updates must be posted back. With a null callback
     * the task is still queued but the fetch is skipped.
     */
    public static void sortMarketDataAsync(final Context context, final String stockType, final String stockCodes, final MarketDataCallback callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onMarketDataLoaded(loadSortedMarketData(context, stockType, stockCodes));
                }
            }
        });
    }

    /**
     * Synchronous: blocks on MarketApi.getQuoteList and sorts the returned list in place. Null or
     * empty lists are returned unchanged, so the result may be null.
     */
    public static List<UPMarketData> loadSortedMarketData(Context context, String stockType, String stockCodes) {
        List<UPMarketData> marketDataList = MarketApi.getQuoteList(context, stockType, false, stockCodes);
        if (marketDataList != null && !marketDataList.isEmpty()) {
            Collections.sort(marketDataList, MARKET_COMPARATOR);
        }
        return marketDataList;
    }
}
