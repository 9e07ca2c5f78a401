/*
 * Gathers static helpers for market screens: building UPMarketData lists from parallel arrays,
 * mapping numeric trade status, tag, currency and category codes to string, color or drawable
 * resources or to boolean tests, merging freshly fetched Period lists into held ones, and
 * formatting values with a "--" fallback. The methods share no state; each reads only its
 * arguments and the given context's resources. Several public methods at the end are thin aliases
 * that forward to the formatting and status methods above, so a change to a target method changes
 * every alias with it.
 */
package com.velrodor.common.util;

import android.content.Context;

import com.velrodor.common.util.NumberComparator;
import com.velrodor.common.util.NumberFormatter;
import com.velrodor.common.R;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Period;
import com.velrodor.sdk.marketui.util.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/**
 * 与股票行情相关的工具类.
 *
 */
public final class MarketUtils {
    /**
     * 构建市场数据列表
     *
     * @param marketIds  股票的市场
     * @param stockNames 股票的名称
     * @param stockCodes 股票的代码
     * @param precision  股票的小数浮点精确度
     * @return UPMarketData列表
     */
    public static ArrayList<UPMarketData> buildMarketDataList(int[] marketIds, String[] stockNames, String[] stockCodes, int precision) {
        // A null stockNames gives null rather than an empty list; the names array sets the list
        // length, so marketIds must be at least that long and stockCodes, when not null, too, or
        // indexing throws.
        if (stockNames == null) {
            return null;
        }
        ArrayList<UPMarketData> marketDataList = new ArrayList<>(stockNames.length);
        for (int i = 0, size = stockNames.length; i < size; i++) {
            UPMarketData upMarketData = new UPMarketData();
            upMarketData.market = marketIds[i];
            upMarketData.name = stockNames[i];
            if (stockCodes != null) {
                upMarketData.code = stockCodes[i];
            }
            upMarketData.precision = precision;
            marketDataList.add(upMarketData);
        }
        return marketDataList;
    }

    /**
     * 返回股票的交易状态文本
     * @param context   {@link Context}
     * @param status    交易状态
     * @return  股票的交易状态文本，未知状态返回null
     */
    public static String getTradeStatusText(Context context, int status) {
        // Each known status code maps to one string resource and several codes share a text; any
        // code not listed leaves text null, which the caller must handle.
        String text = null;
        switch (status) {
            case 2:
                text = context.getString(R.string.up_common_stock_trade_status_auction);
                break;
            case 11:
            case 12:
            case 20:
                text = context.getString(R.string.up_common_stock_trade_status_open_auction);
                break;
            case 14:
            case 16:
            case 17:
            case 18:
            case 21:
            case 22:
                text = context.getString(R.string.up_common_stock_trade_status_close_auction);
                break;
            case 1:
            case 19:
                text = context.getString(R.string.up_common_stock_trade_status_closed);
                break;
            case 4:
                text = context.getString(R.string.up_common_stock_trade_status_not_open);
                break;
            case 5:
            case 13:
                text = context.getString(R.string.up_common_stock_trade_status_waiting);
                break;
            case 6:
                text = context.getString(R.string.up_common_stock_trade_status_trading);
                break;
            case 7:
                text = context.getString(R.string.up_common_stock_trade_status_am_trading);
                break;
            case 8:
                text = context.getString(R.string.up_common_stock_trade_status_pm_trading);
                break;
            case 9:
            case 15:
                text = context.getString(R.string.up_common_stock_trade_status_noontime);
                break;
            case 10:
                text = context.getString(R.string.up_common_stock_trade_status_temp_stopped);
                break;
            case 3:
                text = context.getString(R.string.up_common_stock_trade_status_stopped);
                break;
            case 23:
                text = context.getString(R.string.up_common_stock_trade_status_after_trading);
                break;
            case 100:
                text = context.getString(R.string.up_common_stock_trade_status_exited);
                break;
            case 101:
                text = context.getString(R.string.up_common_stock_trade_status_suspended);
                break;
            case 102:
                text = context.getString(R.string.up_common_stock_trade_status_upcoming);
                break;
        }
        return text;
    }

    /**
     * 判断股票是否是停牌状态.
     *
     * @param status 股票状态
     * @return 是否是停牌
     */
    public static boolean isSuspended(int status) {
        // These are the codes whose texts in getTradeStatusText are the stopped, exited, suspended
        // and upcoming strings.
        return status == 3 || status == 100
                || status == 101 || status == 102;
    }

    /**
     * 判断股票是否是交易状态.
     *
     * @param status 股票状态
     * @return 是否是交易
     */
    public static boolean isTrading(int status) {
        // Code 2, which getTradeStatusText shows with the auction text, is counted as trading
        // together with the trading, morning and afternoon trading codes.
        return status == 6 || status == 2
                || status == 7 || status == 8;
    }

    /**
     * 合并代行情
     *
     * @param quotes       当前数据
     * @param newQuotes    新数据
     * @param defaultCount 默认需要的K线数量
     * @return 合并后的数据
     */
    public static List<Period> mergeQuotes(List<Period> quotes, List<Period> newQuotes, int defaultCount) {
        // An empty or null side simply returns the other list, and in that case nothing is copied
        // or mutated; otherwise the method changes quotes in place and returns the same list.
        if (newQuotes == null || newQuotes.isEmpty()) {
            return quotes;
        } else if (quotes == null || quotes.isEmpty()) {
            return newQuotes;
        }
        Period.Candle item;
        Period.Candle[] items;
        Period.Candle[] newItems;
        // Only the last Period of each list takes part in a candle merge; earlier Periods of
        // newQuotes are dropped in that branch.
        Period quote = quotes.get(quotes.size() - 1);
        Period newQuote = newQuotes.get(newQuotes.size() - 1);
        // A new kind of 0 or one equal to the held kind merges candles into the held last Period;
        // any other kind appends whole Periods instead.
        if (newQuote.kind == 0 || newQuote.kind == quote.kind) {
            items = newQuote.items;
            if (items != null && items.length != 0) {
                Period.Candle[] oldItems = quote.items;
                if (oldItems != null && oldItems.length != 0) {
                    item = oldItems[oldItems.length - 1];
                    Period.Candle item1 = items[0];
                    // A single new candle with the same type as the last held candle is an update
                    // of it and replaces it in place.
                    if (items.length == 1 && item.type == item1.type) {
                        quote.items[quote.items.length - 1] = item1;
                    } else {
                        // Walks the new candles, which must be ascending by type, until one is
                        // newer than the last held candle: each older one is counted in cnt to be
                        // skipped, each equal one moves index back so the held copy is replaced.
                        // Example: held types 1,2,3 and new types 2,3,4 give cnt 1 and index 1, so
                        // the result is held 1,2 plus new 3,4.
                        int index = quote.items.length - 1;
                        int cnt = 0;
                        for (Period.Candle anItem : items) {
                            if (anItem.type > item.type) {
                                break;
                            }
                            if (anItem.type < item.type) {
                                cnt++;
                            } else {
                                index--;
                            }
                        }
                        int oldCount = index + 1;
                        // Array length is the kept held candles plus the new candles after the
                        // skipped ones; a single older new candle, e.g. held 1,2,3 and new 2,
                        // leaves the held content unchanged.
                        newItems = new Period.Candle[oldCount + newQuote.items.length - cnt];
                        System.arraycopy(quote.items, 0, newItems, 0, oldCount);
                        System.arraycopy(newQuote.items, cnt, newItems, oldCount, newQuote.items.length - cnt);
                        quote.items = newItems;
                    }
                } else {
                    // With no held candles the new array is adopted directly, shared with newQuote
                    // rather than copied.
                    quote.items = newQuote.items;
                }
            }
        } else {
            // Whole Periods are appended, then the oldest are removed from the front until at most
            // defaultCount remain; with defaultCount 0 or less the list ends empty.
            quotes.addAll(newQuotes);
            while (quotes.size() > defaultCount) {
                quotes.remove(0);
            }
        }
        return quotes;
    }

    /**
     * 获取股票的标签文本
     * @param context   {@link Context}
     * @param tags  标签列表
     * @return  标签文本
     */
    public static String getStockTagText(Context context, int[] tags) {
        // Only tag value 1 is recognised, wherever it sits in the array; with none the result is
        // an empty string, and the matching color and background methods return 0 for the same
        // input.
        if (tags != null && tags.length != 0) {
            for (int tag : tags) {
                if (tag == 1) {
                    return context.getString(R.string.up_common_stock_tag_finance);
                }
            }
        }
        return "";
    }

    /**
     * 根据价格信息，获取价格对应的颜色.
     *
     * @param context    {@link Context}
     * @param lastPrice  当前价格
     * @param changeRate 涨幅
     * @return 价格对应的颜色
     */
    public static int getPriceColor(Context context, double lastPrice, double changeRate) {
        // A last price of 0 gives the default color whatever the change rate.
        if (lastPrice == 0) {
            return ColorPalette.getDefaultColor(context);
        }
        // A zero change gets the flat color, a rise the rise color and a fall the fall color.
        return changeRate == 0 ? ColorPalette.getFlatColor(context) : ColorPalette.getChangeColor(context, changeRate);
    }

    /**
     * 根据数值判断，如果数值是无效的，则返回"--"；否则，返回数值的文本描述.
     *
     * @param value  要处理的数值
     * @param digits 精度
     * @param check  用于判断是否为无效数值
     * @return 数值文本或者"--"
     */
    public static String formatValueOrDash(double value, int digits, double check) {
        // Whether to show "--" is decided by check alone, not by value, so a caller can hide a
        // value because a related field is invalid.
        return NumberComparator.isInvalid(check) ? "--" : NumberFormatter.format(value, digits, true);
    }

    /**
     * 根据数值判断，如果数值是无效的，则返回"--"；否则，返回百分比的文本描述.
     *
     * @param value       要处理的数值
     * @param compareWith 用于判断正负
     * @param check       用于判断是否为无效数值
     * @return 百分比文本或者"--"
     */
    public static String formatPercentOrDash(double value, double compareWith, double check) {
        return NumberComparator.isInvalid(check) ? "--" : formatChangePercent(value, compareWith);
    }

    /**
     * 格式化百分比（特殊处理0.00%，使用符号保证准确）.
     *
     * @param value       要格式化的数值
     * @param compareWith 用于判断正负，如果value为0.00%，则根据该参数值确定显示+或-
     * @return 百分比
     */
    public static String formatChangePercent(double value, double compareWith) {
        String percent = NumberFormatter.formatPercent(value, true);
        // Only an exact "0.00%" text gets a sign from compareWith: with compareWith 0.5 it becomes
        // "+0.00%", with -0.5 "-0.00%", and with 0 it stays unsigned; any other text is left as
        // the formatter produced it.
        if ("0.00%".equals(percent)) {
            if (compareWith > 0) {
                percent = '+' + percent;
            } else if (compareWith < 0) {
                percent = '-' + percent;
            }
        }
        return percent;
    }

    /** 人民币 */
    private static final int COIN_CNY = 1;
    /** 美元 */
    private static final int COIN_USD = 3;
    /** 港币 */
    private static final int COIN_HKD = 2;
    /** 日元 */
    private static final int COIN_JPY = 4;
    /** 英镑 */
    private static final int COIN_GBP = 5;
    /** 欧元 */
    private static final int COIN_EUR = 6;
    /** 瑞士法郎 */
    private static final int COIN_CHF = 7;
    /** 加币 */
    private static final int COIN_CAD = 8;

    /**
     * 获取币种名称
     * @param context   {@link Context}
     * @param coinId    币种id
     * @return  币种名称
     */
    public static String getCoinName(Context context, int coinId) {
        // Unknown ids, including 0, keep the "--" placeholder.
        String coinName = "--";
        switch (coinId) {
            case COIN_CAD:
                coinName = context.getString(R.string.up_common_stock_coin_cad);
                break;
            case COIN_CHF:
                coinName = context.getString(R.string.up_common_stock_coin_chf);
                break;
            case COIN_CNY:
                coinName = context.getString(R.string.up_common_stock_coin_rmb);
                break;
            case COIN_HKD:
                coinName = context.getString(R.string.up_common_stock_coin_hkd);
                break;
            case COIN_USD:
                coinName = context.getString(R.string.up_common_stock_coin_usd);
                break;
            case COIN_EUR:
                coinName = context.getString(R.string.up_common_stock_coin_eur);
                break;
            case COIN_GBP:
                coinName = context.getString(R.string.up_common_stock_coin_gbp);
                break;
            case COIN_JPY:
                coinName = context.getString(R.string.up_common_stock_coin_jpy);
                break;
        }
        return coinName;
    }

    /**
     * 获取股票的标签颜色
     * @param context   {@link Context}
     * @param tags  标签列表
     * @return  标签颜色
     */
    public static int getStockTagColor(Context context, int[] tags) {
        if (tags != null && tags.length != 0) {
            for (int tag : tags) {
                if (tag == 1) {
                    // Unlike getStockTagBackground, which returns a drawable resource id, this
                    // returns the resolved color value.
                    return context.getResources().getColor(R.color.up_common_stock_tag_finance_color);
                }
            }
        }
        return 0;
    }

    /**
     * 获取股票的标签背景
     * @param tags  标签列表
     * @return  标签背景
     */
    public static int getStockTagBackground(int[] tags) {
        if (tags != null && tags.length != 0) {
            for (int tag : tags) {
                if (tag == 1) {
                    return R.drawable.up_common_stock_tag_finance_bg_shape;
                }
            }
        }
        return 0;
    }

    /** Categories: 1/2 Shenzhen A/B, 3/4 Shanghai A/B. */
    public static boolean isShanghaiMarket(int category) {
        return category == 3 || category == 4;
    }

    public static boolean isShenzhenMarket(int category) {
        return category == 1 || category == 2;
    }

    /** Block categories (industry, concept, region). */
    public static boolean isFutureMarket(int category) {
        return category == 6 || category == 7 || category == 8;
    }

    /** Stock-connect (Hong Kong through Shanghai / Shenzhen) categories. */
    public static boolean isFundMarket(int category) {
        return category == 20 || category == 21 || category == 22;
    }

    /** Shanghai (set code 1) comes first among indexes. */
    public static boolean isIndexMarket(int setCode) {
        return setCode == 1;
    }

    /** Same category, or both A shares, or both stock-connect. */
    public static boolean isMatchingType(int category, int stockType) {
        // Examples: (1, 3) and (3, 1) match, (2, 4) does not since only 1 and 3 form the shared
        // group, and (20, 22) match through isFundMarket.
        if (category == stockType) {
            return true;
        }
        boolean a1 = category == 1 || category == 3, a2 = stockType == 1 || stockType == 3;
        return (a1 && a2) || (isFundMarket(category) && isFundMarket(stockType));
    }

    /**
     * Alias of getTradeStatusText, so it also returns null for unknown codes.
     */
    public static String getStatusText(Context context, int status) {
        return getTradeStatusText(context, status);
    }

    /**
     * formatChangeOrDash and formatChangeValue are both exact aliases of formatValueOrDash and
     * behave identically.
     */
    public static String formatChangeOrDash(double value, int digits, double check) {
        return formatValueOrDash(value, digits, check);
    }

    public static String formatChangeValue(double value, int digits, double check) {
        return formatValueOrDash(value, digits, check);
    }

    public static String formatChangeText(double value, double compareWith, double check) {
        return formatPercentOrDash(value, compareWith, check);
    }

    /**
     * The two-argument overload never shows "--"; the three-argument one checks first.
     */
    public static String formatChangeRatio(double ratio, double change) {
        return formatChangePercent(ratio, change);
    }

    public static String formatChangeRatio(double ratio, double change, double check) {
        return formatPercentOrDash(ratio, change, check);
    }

    public static String formatPercent(double value, double compareWith) {
        return formatChangePercent(value, compareWith);
    }
}
