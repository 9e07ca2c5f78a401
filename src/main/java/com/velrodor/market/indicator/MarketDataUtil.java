/*
 * Merges incremental market updates into cached lists and builds UPMarketData lists from parallel
 * arrays. In each merge method, a null or empty new list returns the old one and a null or empty
 * old list returns the new one. Otherwise oldList is changed in place and returned, or replaced by
 * a trimmed copy. appendBar turns one live quote into either an update of the last candle or a
 * one-candle Period handed to mergeSeries.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Level2;
import com.velrodor.sdk.market.model.Movement;
import com.velrodor.sdk.market.model.Period;

import java.util.ArrayList;
import java.util.List;

public final class MarketDataUtil {

    /**
     * Returns the first element whose code equals the given value.
     * Null or empty list, or no match, gives null.
     */
    public static UPMarketData findByCode(List<UPMarketData> list, String code) {
        if (list != null && !list.isEmpty()) {
            for (UPMarketData data : list) {
                if (TextUtils.equals(data.code, code)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Removes old entries from the end until one has a smaller market or a smaller kind than the
     * first new entry, then appends newList. Example with (market, kind): old [(1,5),(1,7),(1,9)]
     * and first new (1,7) removes (1,9) and (1,7) and stops at (1,5).
     */
    public static List<Movement> mergeAndTrimLines(List<Movement> oldList, List<Movement> newList, int maxSize) {
        if (newList == null || newList.isEmpty()) {
            return oldList;
        }
        if (oldList == null || oldList.isEmpty()) {
            return newList;
        }
        Movement firstNew = newList.get(0);
        for (int i = oldList.size() - 1; i >= 0; i--) {
            Movement oldData = oldList.get(i);
            if (oldData.market < firstNew.market || oldData.kind < firstNew.kind) {
                break;
            }
            oldList.remove(oldData);
        }
        oldList.addAll(newList);
        if (oldList.size() > maxSize) {
            // Over maxSize, the last maxSize entries come back in a new list, while oldList keeps
            // the whole merged sequence.
            return new ArrayList<>(oldList.subList(oldList.size() - maxSize, oldList.size()));
        }
        return oldList;
    }

    /**
     * Compares the last old Period with the last element of newList, held in firstNew. With kind 0
     * or an equal kind, candles are merged into that last Period and the other elements of newList
     * go unused. With any other kind, all of newList is appended.
     */
    public static List<Period> mergeSeries(List<Period> oldList, List<Period> newList, int maxSize) {
        if (newList == null || newList.isEmpty()) {
            return oldList;
        }
        if (oldList == null || oldList.isEmpty()) {
            return newList;
        }
        Period lastOld = oldList.get(oldList.size() - 1);
        Period firstNew = newList.get(newList.size() - 1);
        if (firstNew.kind == 0 || firstNew.kind == lastOld.kind) {
            if (firstNew.items != null && firstNew.items.length != 0) {
                if (lastOld.items != null && lastOld.items.length != 0) {
                    Period.Candle lastOldItem = lastOld.items[lastOld.items.length - 1];
                    Period.Candle firstNewItem = firstNew.items[0];
                    // A lone new candle with the same type replaces the last old one.
                    if (firstNew.items.length == 1 && lastOldItem.type == firstNewItem.type) {
                        lastOld.items[lastOld.items.length - 1] = firstNewItem;
                        return oldList;
                    }
                    // mergedSize counts old candles to keep and start counts leading new candles
                    // to skip. Example with equal counts, old types [1,2,3] and new types [2,3,4]:
                    // type 2 makes start 1, type 3 drops mergedSize from 2 to 1, and type 4 ends
                    // the loop. The result is old [1,2] followed by new [3,4].
                    int mergedSize = lastOld.items.length - 1;
                    int start = 0;
                    for (Period.Candle item : firstNew.items) {
                        if (item.count < lastOldItem.count || item.type <= lastOldItem.type) {
                            if (item.count < lastOldItem.count || item.type < lastOldItem.type) {
                                start++;
                            } else {
                                mergedSize--;
                            }
                        } else {
                            break;
                        }
                    }
                    mergedSize += 1;
                    int newSize = mergedSize + firstNew.items.length - start;
                    Period.Candle[] mergedItems = new Period.Candle[newSize];
                    System.arraycopy(lastOld.items, 0, mergedItems, 0, mergedSize);
                    System.arraycopy(firstNew.items, start, mergedItems, mergedSize, firstNew.items.length - start);
                    lastOld.items = mergedItems;
                    return oldList;
                } else {
                    // The old Period has no candles, so it takes the new candle array as is.
                    lastOld.items = firstNew.items;
                    return oldList;
                }
            } else {
                return oldList;
            }
        } else {
            // Appended Periods are removed from the front, in place, until at most maxSize remain.
            oldList.addAll(newList);
            while (oldList.size() > maxSize) {
                oldList.remove(0);
            }
            return oldList;
        }
    }

    /**
     * Returns a copy enriched with category, code, trade count, decimals, price precision, group and
     * type from the code-table lookup by code. The input object is left untouched. Without a quote the copy
     * keeps the input's values.
     */
    public static UPMarketData withSdkInfo(Context ctx, UPMarketData data) {
        if (data == null) {
            return null;
        }
        UPMarketData result = new UPMarketData(data);
        UPMarketData base = MarketApi.getQuote(ctx, data.market, data.code);
        if (base != null) {
            result.category = base.category;
            result.code = base.code;
            result.tradeCount = base.tradeCount;
            result.decimals = base.decimals;
            result.precise = base.precise;
            result.group = base.group;
            result.type = base.type;
        }
        return result;
    }

    /**
     * Returns null for null names. Each name gets the code at its own position, since list.size()
     * equals the loop index when read.
     */
    public static ArrayList<UPMarketData> buildDataOfType(int market, String[] names, String[] codes) {
        if (names == null) {
            return null;
        }
        ArrayList<UPMarketData> list = new ArrayList<>(names.length);
        for (String name : names) {
            UPMarketData item = new UPMarketData();
            item.market = market;
            item.name = name;
            item.code = codes[list.size()];
            list.add(item);
        }
        return list;
    }

    /**
     * One item for each set code and code at the same position; a set code that is no number
     * throws NumberFormatException.
     */
    public static ArrayList<UPMarketData> createDataList(String[] setCodes, String[] codes) {
        int size = Math.min(setCodes.length, codes.length);
        ArrayList<UPMarketData> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            UPMarketData item = new UPMarketData();
            item.market = Integer.parseInt(setCodes[i]);
            item.code = codes[i];
            list.add(item);
        }
        return list;
    }

    /**
     * An id that does not parse stays 0, so ["3", "x"] gives markets 3 and 0. Codes stay unset and
     * decimals is 0, and ids needs at least as many entries as names.
     */
    public static ArrayList<UPMarketData> buildDataFromStrings(String[] ids, String[] names) {
        if (ids == null) {
            return null;
        }
        int[] intIds = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            try {
                intIds[i] = Integer.parseInt(ids[i]);
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        return buildDataFromIds(intIds, null, names, 0);
    }

    /**
     * The market comes from ids at each name's position. code is set only when codes is not null,
     * and every item gets the same decimals.
     */
    public static ArrayList<UPMarketData> buildDataFromIds(int[] ids, String[] codes, String[] names, int decimals) {
        if (names == null) {
            return null;
        }
        ArrayList<UPMarketData> list = new ArrayList<>(names.length);
        for (String name : names) {
            UPMarketData item = new UPMarketData();
            item.market = ids[list.size()];
            item.name = name;
            if (codes != null) {
                item.code = codes[list.size()];
            }
            item.decimals = decimals;
            list.add(item);
        }
        return list;
    }

    /**
     * Removes old entries from the end while their count is at or above the first new count, then
     * appends. Example: old counts [10,11,12] with new data starting at 11 keeps only [10] before
     * appending.
     */
    public static List<Level2> mergeAndTrimDDE(List<Level2> oldList, List<Level2> newList, int maxSize) {
        if (newList == null || newList.isEmpty()) {
            return oldList;
        }
        if (oldList == null || oldList.isEmpty()) {
            return newList;
        }
        Level2 firstNew = newList.get(0);
        for (int i = oldList.size() - 1; i >= 0; i--) {
            Level2 oldData = oldList.get(i);
            if (oldData.count >= firstNew.count) {
                oldList.remove(oldData);
            } else {
                break;
            }
        }
        oldList.addAll(newList);
        if (oldList.size() > maxSize) {
            return new ArrayList<>(oldList.subList(oldList.size() - maxSize, oldList.size()));
        }
        return oldList;
    }

    /**
     * Returns null for an empty list or null data, for a last Period whose kind differs from
     * data.extraFlagA or has no candles, and for a minute that is neither the last candle's type
     * nor the one after it.
     */
    public static List<Period> appendBar(List<Period> list, UPMarketData data, int maxSize) {
        if (list == null || list.isEmpty() || data == null) {
            return null;
        }
        Period lastPeriod = list.get(list.size() - 1);
        if (lastPeriod.kind != data.extraFlagA) {
            return null;
        }
        if (lastPeriod.items == null || lastPeriod.items.length <= 0) {
            return null;
        }
        Period.Candle lastCandle = lastPeriod.items[lastPeriod.items.length - 1];
        int minute = data.decimalPlaces;
        // Same minute: data.volume and data.turnover2 are treated as totals, so the last candle
        // gets each minus the sum over earlier candles, floored at 0. Example: earlier volumes 100
        // and 200 with data.volume 450 give 150.
        if (lastCandle.type == minute) {
            long prevVolume = 0L;
            double prevTurnover = 0;
            for (int i = 0; i < lastPeriod.items.length - 1; i++) {
                prevVolume += lastPeriod.items[i].volume;
                prevTurnover += lastPeriod.items[i].low;
            }
            lastCandle.open = data.price;
            lastCandle.high = data.askPrice2;
            lastCandle.volume = Math.max(data.volume - prevVolume, 0);
            lastCandle.low = Math.max(data.turnover2 - prevTurnover, 0);
            lastCandle.turnover = data.openInterest2;
            return list;
        }
        int lastMinute = lastCandle.type;
        // Adding 1440 lets a smaller minute still count as the next one: with last type 1439,
        // minute 0 becomes 1440, a difference of 1. Any other gap returns null.
        if (minute - lastMinute != 1) {
            minute += 1440;
            if (minute - lastMinute != 1) {
                return null;
            }
        }
        // These sums include the last candle too, because the new candle follows it.
        long volume = 0L;
        double turnover = 0;
        for (Period.Candle item : lastPeriod.items) {
            volume += item.volume;
            turnover += item.low;
        }
        Period.Candle newCandle = new Period.Candle();
        newCandle.type = (short) data.decimalPlaces;
        newCandle.open = data.price;
        newCandle.high = data.askPrice2;
        // the detail's high/low are read but not applied to the candle
        UPMarketData.KlineData detail = data.detail;
        if (detail != null) {
            double high = detail.high;
            double low = detail.low;
        }
        newCandle.volume = Math.max(data.volume - volume, 0);
        newCandle.low = Math.max(data.turnover2 - turnover, 0);
        newCandle.turnover = data.openInterest2;
        newCandle.count = data.extraFlagA;

        // The new Period's kind is data.extraFlagA, already checked to equal the last Period's
        // kind, so mergeSeries takes its same-kind branch.
        Period newPeriod = new Period();
        newPeriod.kind = data.extraFlagA;
        newPeriod.price = data.open;
        newPeriod.items = new Period.Candle[]{newCandle};
        List<Period> newList = new ArrayList<>(1);
        newList.add(newPeriod);
        return mergeSeries(list, newList, maxSize);
    }
}
