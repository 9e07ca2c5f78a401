/*
 * Holds process-wide static caches for market data: an LRU of up to 500 quote snapshots keyed by a
 * hash of market and code, per-market stock maps, trading time-range tables, expiry and update
 * timestamps, trade calendars, and two server address lists backed by MarketStore. Each structure
 * has its own lock, and the address lists use the class lock. A changed update time from
 * setUpdateTime drops that market's stock map and empties the whole snapshot cache, so
 * filterMissingStocks then reports every item as missing until new snapshots are cached. Server
 * lookup in findStock tries AddressStore, then the cached or stored list, then MarketConfig
 * defaults.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;

import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.address2.AddressStore;
import com.velrodor.sdk.market.cache.MarketStore;
import com.velrodor.sdk.market.convert.DataConverter;
import com.velrodor.sdk.market.quote.QuoteSnapshot;
import com.velrodor.sdk.market.model.QuoteBase;
import com.velrodor.sdk.market.model.ServerAddress;
import com.velrodor.sdk.market.model.Stock2;
import com.velrodor.taf.TafUtils;
import com.velrodor.taf.util.HashBuilder;
import com.velrodor.taf.protocol.HQSys.TradeCale;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MarketDataCache {
    /**
     * Holds up to 500 snapshots for all markets together, keyed by buildCacheKey, which is why
     * clearing one market's data has to evict every entry.
     */
    private static final LruCache<Integer, QuoteSnapshot> stockCache = new LruCache<Integer, QuoteSnapshot>(500);
    /**
     * Maps each market to its code-to-Stock2 map; putStockMaps replaces entries and
     * clearStockCache removes them.
     */
    private static final SparseArray<Map<String, Stock2>> stockMaps = new SparseArray<>();
    /**
     * Keyed either by market alone or by DataConverter.makeSecurityKey(market, securityId), so
     * security-specific tables can override a market's table.
     */
    private static final SparseArray<short[][]> shortTables = new SparseArray<>();
    /**
     * Stores absolute deadlines in SystemClock.elapsedRealtime milliseconds, not durations.
     */
    private static final SparseArray<Long> expireTimes = new SparseArray<>();
    /**
     * Stores the last timestamp seen per market, and a change triggers clearStockCache.
     */
    private static final SparseArray<Long> updateTimes = new SparseArray<>();

    /**
     * The key comes from the snapshot's own marketType and code, so a later snapshot for the same
     * pair replaces the earlier one.
     */
    static void cacheStock(QuoteSnapshot stock) {
        synchronized (stockCache) {
            stockCache.put(buildCacheKey(stock.marketType, stock.code), stock);
        }
    }

    public static int getStockKey(short market, String code) {
        return buildCacheKey(market, code);
    }

    /**
     * A null code always yields 0. Any other pair is hashed by the single shared HashBuilder,
     * reset under its lock so concurrent callers cannot mix inputs. Because the result is a 32-bit
     * hash, two different pairs can share a key, and lookups do not compare the code.
     */
    public static int buildCacheKey(int market, String code) {
        if (code == null) {
            return 0;
        }
        synchronized (keyGenerator) {
            keyGenerator.reset();
            keyGenerator.putInt(market);
            keyGenerator.putString(code);
            return keyGenerator.build().asInt();
        }
    }

    public static Map<String, Stock2> getStockMap(int market) {
        synchronized (stockMaps) {
            return stockMaps.get(market);
        }
    }

    /**
     * Takes no lock itself, so getShortTableFor calls it while holding the shortTables lock. Falls
     * back to MarketConfig.getTimeRanges for the same key, which can still return null.
     */
    private static short[][] getShortTable(int market) {
        short[][] result = shortTables.get(market);
        return result == null ? MarketConfig.getTimeRanges(market) : result;
    }

    private static QuoteSnapshot getStock(int market, String code) {
        synchronized (stockCache) {
            return stockCache.get(buildCacheKey(market, code));
        }
    }

    /**
     * Fills each item that has a cached snapshot in place and returns the params for the items
     * that do not, or null if every item is covered. Entries with an empty code are skipped. The
     * returned params copy the priority and extra key from holder.
     */
    public static <T extends QuoteBase> MarketParams filterMissingStocks(List<T> source, MarketParams holder) {
        MarketParams missing = null;
        // Null or empty input returns null, the same as when every item is covered.
        if (source != null && !source.isEmpty()) {
            for (T data : source) {
                if (TextUtils.isEmpty(data.code)) {
                    continue;
                }
                QuoteSnapshot snapshot = getStock(data.market, data.code);
                if (snapshot != null) {
                    fillStockFields(data, snapshot);
                } else {
                    // The params object is created only for the first miss, so holder must be
                    // non-null whenever any item is missing.
                    if (missing == null) {
                        missing = new MarketParams();
                        missing.setKeyed(holder.isHighPriority(), holder.getExtraKey());
                    }
                    missing.addCode(data.market, data.code);
                }
            }
        }
        return missing;
    }

    /**
     * With securityId 0 the market key is used directly. Otherwise the security key is tried first
     * (stored table, then config), and only a null there falls back to the market's table.
     */
    static short[][] getShortTableFor(int market, int securityId) {
        synchronized (shortTables) {
            int key = market;
            if (securityId != 0) {
                key = DataConverter.makeSecurityKey(market, securityId);
            }
            short[][] result = getShortTable(key);
            if (result == null) {
                return getShortTable(market);
            }
            return result;
        }
    }

    /**
     * The first timestamp for a market always clears, and repeating the same timestamp does
     * nothing.
     */
    public static void setUpdateTime(int market, long timestamp) {
        synchronized (updateTimes) {
            if (updateTimes.get(market) == null || timestamp != updateTimes.get(market)) {
                updateTimes.put(market, timestamp);
                clearStockCache(market);
            }
        }
    }

    /**
     * The base price is target.price, or target.open when the price is 0. Ratio fields divide that
     * price by a snapshot value. For example, price 10.0 with prevClose 8.0 sets amplitude to
     * 1.25. A zero divisor leaves the target field untouched, except unit, which then takes
     * source.open.
     */
    private static void fillStockFields(QuoteBase target, QuoteSnapshot source) {
        if (source == null) {
            return;
        }
        double price = target.price;
        if (price == 0.0) {
            price = target.open;
        }

        if (TextUtils.isEmpty(target.code)) {
            target.code = source.name;
        }
        target.pinyin = source.displayName;
        target.decimals = source.status;
        target.level = source.level;
        if (target.type == 0) {
            target.type = source.decimals;
        }
        target.group = source.ranking;
        target.rank = source.tradeCount;
        double num = source.prevClose;
        if (num != 0.0) {
            target.amplitude = price / num;
        }
        num = source.turnover;
        if (num != 0.0) {
            target.unit = price / num;
        } else {
            target.unit = source.open;
        }
        num = source.lastPrice;
        if (num != 0.0) {
            target.avgPrice = price / num;
        }

        num = source.volumeRatio;
        target.bidPrice = num;
        double pe = source.amplitude;
        target.askPrice = pe;
        target.changeRate = source.bidPrice;
        int decimals = target.decimals;
        // decimals was just copied from source.status. Status values 5 to 8 skip both price
        // products, so peRatio and volumeRatio keep their previous values.
        if (decimals != 5 && decimals != 6 && decimals != 7 && decimals != 8) {
            target.peRatio = pe * price;
            target.volumeRatio = num * price;
        }
        target.extended = source.isIndex;
        target.st = source.isHalted;
        target.suspended = source.isDelisted;

        // Only a non-empty levels array overwrites status and sections. A null or empty one leaves
        // both as they were.
        int[] levels = source.levels;
        if (levels != null && levels.length > 0) {
            target.status = levels[0];
            target.sections = levels;
        }

        // limitUp and ignored both receive flagS.
        target.limitUp = (target.ignored = source.flagS);
        target.fund = source.flagT;
        target.derived = source.flagU;
        target.marginable = source.suspended;
        target.noTrade = source.limitUp;
        target.sequence = source.sequence;
        target.totalValue = source.totalValue;
        target.bid = source.changeRate;
        target.ask = source.askPrice;
        target.settlement = source.bidVolume;
        // Any non-zero dividend sets limitDown.
        target.limitDown = source.dividend != 0;
        target.lotSize = source.count;
        target.openInterest = source.high;
        target.hasOrders = source.isOpen;
        target.inverted = source.isFavorite;
        target.visible = source.visible;
        target.books = source.ticks;
        target.margin = source.margin;
        target.extraCode = source.subject;
        target.sector = source.owner;
        target.tradable = source.pending;
        target.timestamp = source.timestamp;
        target.remark = source.remark;

        target.highLimit = source.lastPrice;
        target.lowLimit = source.upper;
        target.prevSettle = source.volume;
        target.avgCost = source.weight;
        target.halted = source.yFlag;
        target.delisted = source.xFlag;
        target.trusted = source.zFlag;
        target.ratio = source.bPrice;
        target.weight = source.avgPrice;
        target.locked = source.cFlag;
        target.flagged = source.dFlag;
        target.tag = source.eText;
    }

    /**
     * Returns 0 if no deadline was set, and a negative value once it has passed. For example,
     * setExpire(m, 60000) at elapsed 1000000 stores 1060000, and a read at 1030000 returns 30000.
     */
    static long getRemainingMs(int market) {
        synchronized (expireTimes) {
            Long value = expireTimes.get(market);
            return value != null ? value - SystemClock.elapsedRealtime() : 0;
        }
    }

    /**
     * A null table is ignored, so any table stored earlier stays in place.
     */
    public static void putShortTable(int market, short[][] timeRanges) {
        if (timeRanges == null) {
            return;
        }
        synchronized (shortTables) {
            shortTables.put(market, timeRanges);
        }
    }

    public static void setExpire(int market, long duration) {
        synchronized (expireTimes) {
            expireTimes.put(market, SystemClock.elapsedRealtime() + duration);
        }
    }

    /**
     * Used only inside buildCacheKey while holding its own monitor, because reset and build share
     * state.
     */
    private static final HashBuilder keyGenerator = HashBuilder.obtain();

    /**
     * Persists to store slot 0 for the current test-mode flag. The in-memory list is replaced only
     * if the write succeeds. Null input leaves an empty, non-null list, so getMarketList will not
     * reload from the store.
     */
    public static boolean saveMainList(Context context, List<ServerAddress> addresses) {
        boolean result = MarketStore.getInstance(context).replaceAddresses(addresses, TafUtils.isTestMode(context), 0);
        if (result) {
            synchronized (MarketDataCache.class) {
                if (marketListMain == null) {
                    marketListMain = new ArrayList<>();
                } else {
                    marketListMain.clear();
                }
                if (addresses != null) {
                    marketListMain.addAll(addresses);
                }
            }
        }
        return result;
    }

    /**
     * Same as saveMainList, but for store slot 1 and the second list.
     */
    public static boolean saveSecondList(Context context, List<ServerAddress> addresses) {
        boolean result = MarketStore.getInstance(context).replaceAddresses(addresses, TafUtils.isTestMode(context), 1);
        if (result) {
            synchronized (MarketDataCache.class) {
                if (marketListSecond == null) {
                    marketListSecond = new ArrayList<>();
                } else {
                    marketListSecond.clear();
                }
                if (addresses != null) {
                    marketListSecond.addAll(addresses);
                }
            }
        }
        return result;
    }

    /**
     * Null means not loaded yet, and getMarketList then loads the list from MarketStore on first
     * use.
     */
    private static List<ServerAddress> marketListMain = null;
    private static List<ServerAddress> marketListSecond = null;

    /**
     * Type 1 selects the second list, and any other value selects the main one. Callers get the
     * cached list itself, not a copy. If the store returns null, the load is retried on the next
     * call.
     */
    public static List<ServerAddress> getMarketList(Context context, int type) {
        synchronized (MarketDataCache.class) {
            if (type == 1) {
                if (marketListSecond == null) {
                    marketListSecond = MarketStore.getInstance(context).getAddresses(TafUtils.isTestMode(context), type);
                }
                return marketListSecond;
            } else {
                if (marketListMain == null) {
                    marketListMain = MarketStore.getInstance(context).getAddresses(TafUtils.isTestMode(context), type);
                }
                return marketListMain;
            }
        }
    }

    /**
     * The action value selects both the AddressStore entry and the list type. A null result means
     * no source had an entry at the requested level.
     */
    public static ServerAddress findStock(Context context, boolean isLevel2, int action) {
        ServerAddress result = AddressStore.getAddress(context, action);
        if (result != null) {
            return result;
        }
        List<ServerAddress> addresses = getMarketList(context, action);
        result = findBestMatch(addresses, isLevel2);
        if (result != null) {
            return result;
        }
        addresses = MarketConfig.getAddresses(context, action);
        result = findBestMatch(addresses, isLevel2);
        return result;
    }

    /**
     * Among entries whose level2 equals isLevel2, keeps the lowest protocol, and ties keep the
     * earlier entry. For example, matching protocols 3, 1, 1 return the second entry. Returns null
     * if nothing matches.
     */
    private static ServerAddress findBestMatch(List<ServerAddress> addresses, boolean isLevel2) {
        ServerAddress result = null;
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        synchronized (MarketDataCache.class) {
            Iterator<ServerAddress> iterator = addresses.iterator();
            while (iterator.hasNext()) {
                ServerAddress address = iterator.next();
                if (address.level2 == isLevel2) {
                    if (result == null || address.protocol < result.protocol) {
                        result = address;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sets protocol to priority on the entry equal to target. That entry comes from the
     * MarketConfig defaults when target is local, otherwise from the cached list for
     * target.version. The new value changes findBestMatch's ranking. Nothing happens if the cached
     * list is not loaded yet.
     */
    public static void updateStockFlag(Context context, ServerAddress target, int priority) {
        if (target == null) {
            return;
        }
        ServerAddress found = null;
        synchronized (MarketDataCache.class) {
            List<ServerAddress> addresses = null;
            if (target.local) {
                addresses = MarketConfig.getAddresses(context, target.version);
            } else {
                if (target.version == 1) {
                    addresses = marketListSecond;
                } else {
                    addresses = marketListMain;
                }
            }

            if (addresses != null) {
                Iterator<ServerAddress> iterator = addresses.iterator();
                while (iterator.hasNext()) {
                    ServerAddress obj = iterator.next();
                    if (obj.equals(target)) {
                        obj.protocol = priority;
                        found = obj;
                        break;
                    }
                }
            }
        }

        // Only non-local entries are written back to MarketStore, and the write happens after the
        // class lock is released.
        if (found != null && !target.local) {
            MarketStore.getInstance(context).updateAddress(found);
        }
    }

    /**
     * Rebuilds the market's whole calendar and replaces the old one. Entries are read in array
     * order, so the back-references below assume ascending dates.
     */
    public static void putTradeCalendar(short market, TradeCale[] calendar) {
        if (calendar == null) {
            return;
        }
        synchronized (tradeCalendars) {
            SparseArray<TradeDayInfo> tradeDays = new SparseArray<>();
            int lastTradeDate = 0;
            for (TradeCale cale : calendar) {
                TradeDayInfo tradeDay = new TradeDayInfo();
                tradeDay.status = cale.shtStatus;
                // Days that are not trading days point back to the most recent trading day.
                if (tradeDay.status == 1) {
                    lastTradeDate = cale.iDate;
                } else {
                    // Non-trading days that come before the first status-1 entry keep tradeDate 0.
                    // For example, day A with status 1 followed by day B with status 2 gives B a
                    // tradeDate of A.
                    tradeDay.tradeDate = lastTradeDate;
                }
                tradeDays.put(cale.iDate, tradeDay);
            }
            tradeCalendars.put(market, tradeDays);
        }
    }

    /**
     * Status 1 marks a trading day, whose tradeDate stays 0. Any other status carries the
     * preceding trading date.
     */
    static final class TradeDayInfo {
        int tradeDate;
        short status;
    }

    private static final SparseArray<SparseArray<TradeDayInfo>> tradeCalendars = new SparseArray<>();

    /**
     * Replaces the maps only for the markets present in the input and leaves other markets alone.
     * Empty input returns without taking the lock.
     */
    public static void putStockMaps(SparseArray<Map<String, Stock2>> maps) {
        if (maps.size() == 0) {
            return;
        }
        synchronized (stockMaps) {
            for (int i = 0; i < maps.size(); i++) {
                stockMaps.put(maps.keyAt(i), maps.valueAt(i));
            }
        }
    }

    /**
     * Returns null when the market has no calendar or the date is not in it.
     */
    static TradeDayInfo getTradeDay(int date, int market) {
        synchronized (tradeCalendars) {
            SparseArray<TradeDayInfo> tradeDays = tradeCalendars.get(market);
            if (tradeDays != null) {
                return tradeDays.get(date);
            }
        }
        return null;
    }

    /**
     * Removes only this market's stock map but evicts every snapshot, because the integer cache
     * keys cannot be filtered by market.
     */
    private static void clearStockCache(int market) {
        synchronized (stockMaps) {
            if (stockMaps.get(market) != null) {
                stockMaps.remove(market);
            }
        }
        synchronized (stockCache) {
            stockCache.evictAll();
        }
    }
}
