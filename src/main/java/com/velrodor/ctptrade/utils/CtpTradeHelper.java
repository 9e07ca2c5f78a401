/*
 * Holds shared static state for the trading panel and turns raw investor position rows into panel
 * position models. getPanelInfo looks up a contract through MarketApi once per code and caches the
 * result, and both position builders use it to fill in code, market, name and status for each
 * group of rows. Callbacks are kept in three maps keyed by name, and the position list, calc beans
 * and watchlist are plain static fields that any caller can read or replace. loadWatchlist (run by
 * init) fills watchlistUsers asynchronously, so isOnWatchlist answers false until that callback
 * has run, and reset clears all of this state.
 */
package com.velrodor.ctptrade.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.common.util.ContractCodeMatcher;
import com.velrodor.ctptrade.option.model.PlCalcReauestBean;
import com.velrodor.ctptrade.tradingpanel.TradingAccountInfo;
import com.velrodor.ctptrade.tradingpanel.model.CtpShortCutItem;
import com.velrodor.ctptrade.tradingpanel.model.CtpTradePanelPositionModel;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.InstrumentInfo;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
import com.velrodor.sdk.ctptrade.data.MarginRateData;
import com.velrodor.sdk.market.MarketApi;
import com.velrodor.sdk.market.MarketDataCallback;
import com.velrodor.sdk.market.MarketParams;
import com.velrodor.sdk.market.MarketResult;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.quote.QuoteSnapshot;
import com.velrodor.sdk.market.model.Stock2;
import com.velrodor.sdk.user.entity.OptionalStock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CtpTradeHelper {
    /**
     * Keyed by the code passed to getPanelInfo. Failed lookups are cached as well, so a code is
     * queried from MarketApi at most once until reset clears the map.
     */
    public static HashMap<String, TradingAccountInfo> panelInfoCache = new HashMap<>();

    /**
     * Stays null until the loadWatchlist callback assigns the block list result, and reset sets it
     * back to null.
     */
    public static List<Stock2> watchlistUsers = null;
    /**
     * The three callback maps keep one Response per name, so a later put under the same name
     * replaces the earlier one.
     */
    public static HashMap<String, Response<List<InstrumentInfo>>> quoteCallbacks = new HashMap<>();
    public static HashMap<String, Response<List<CommissionRateData>>> orderCallbacks = new HashMap<>();
    public static HashMap<String, Response<List<MarginRateData>>> positionCallbacks = new HashMap<>();

    /**
     * Cache-first lookup. On a miss it queries MarketApi, builds a TradingAccountInfo and caches
     * it whether or not a matching entry was found.
     */
    public static TradingAccountInfo getPanelInfo(String code, Context context) {
        TradingAccountInfo panelInfo = panelInfoCache.get(code);
        if (panelInfo == null) {
            panelInfo = new TradingAccountInfo();
            List<UPMarketData> marketDataList = MarketApi.getQuoteListDetailed(context, code, false, false, null);
            // With no quote data, the code is cached as a placeholder with market -9999, name
            // "error" and status -1. buildPositionModels treats status -1 as "not a contract" and
            // clears forceClose.
            if (marketDataList == null || marketDataList.size() == 0) {
                panelInfo.setCode(code);
                panelInfo.setMarket(-9999);
                panelInfo.setName("error");
                panelInfo.setStatus(-1);
                panelInfoCache.put(code, panelInfo);
                panelInfo = panelInfoCache.get(code);
            } else {
                boolean finded = false;
                for (int i = 0; i < marketDataList.size(); i++) {
                    // Skips names that ContractCodeMatcher flags and accepts an entry whose name
                    // or non-empty tag equals the requested code. The loop does not stop at a
                    // match, so when several entries match, the fields of the last one are kept.
                    if (!ContractCodeMatcher.isLxContractCode(marketDataList.get(i).name) && (marketDataList.get(i).name.equals(code) || (marketDataList.get(i).tag != null && !TextUtils.isEmpty(marketDataList.get(i).tag) && marketDataList.get(i).tag.equals(code)))) {
                        finded = true;
                        panelInfo.setCode(marketDataList.get(i).code);
                        panelInfo.setMarket(marketDataList.get(i).market);
                        panelInfo.setName(marketDataList.get(i).name);
                        panelInfo.setTag(marketDataList.get(i).tag);
                        panelInfo.setType(marketDataList.get(i).type);
                        panelInfo.setStatus(0);
                    }
                }
                // Same placeholder as the empty-result branch, so callers can test status == -1
                // either way.
                if (finded == false) {
                    panelInfo.setCode(code);
                    panelInfo.setMarket(-9999);
                    panelInfo.setName("error");
                    panelInfo.setStatus(-1);
                }
                panelInfoCache.put(code, panelInfo);
                panelInfo = panelInfoCache.get(code);
            }

        }
        return panelInfo;
    }

    /**
     * Stores quote callbacks by name; setQuoteCallback forwards here.
     */
    public static void putQuoteCallback(String name, Response<List<InstrumentInfo>> callback) {
        quoteCallbacks.put(name, callback);
    }

    public static void putPositionCallback(String name, Response<List<MarginRateData>> callback) {
        positionCallbacks.put(name, callback);
    }

    public static Response<List<MarginRateData>> getPositionCallback(String name) {
        return positionCallbacks.get(name);
    }

    public static Response<List<InstrumentInfo>> getQuoteCallback(String name) {
        return quoteCallbacks.get(name);
    }

    public static List<CtpTradePanelPositionModel> positionModels = null;

    public static List<CtpTradePanelPositionModel> getPositionList() {
        return positionModels;
    }

    /**
     * Stores pos only when no list is held. While positionModels is non-null, including after
     * ensurePositionList, the call leaves the current list in place, so clearPositionList must run
     * first to replace it.
     */
    public static void setPositionList(List<CtpTradePanelPositionModel> pos) {
        if (positionModels == null) {
            positionModels = new ArrayList<>();
            positionModels = pos;
        }
    }

    public static void clearPositionList() {
        positionModels = null;
    }

    public static List<PlCalcReauestBean.ParamBean.ListBean> calcBeans = null;

    /**
     * Replaces the field with the caller's list, so later changes the caller makes to that list
     * are seen through getCalcBeans.
     */
    public static void setCalcBeans(List<PlCalcReauestBean.ParamBean.ListBean> calc) {
        calcBeans = new ArrayList<>();
        calcBeans = calc;
    }

    /**
     * Clears the list's contents before dropping the reference, which also empties the list for
     * any caller still holding it.
     */
    public static void clearCalcBeans() {
        if (calcBeans != null) {
            calcBeans.clear();
            calcBeans = null;
        }
    }

    public static List<PlCalcReauestBean.ParamBean.ListBean> getCalcBeans() {
        return calcBeans;
    }

    /**
     * Gives getPositionList a non-null empty list, which in turn makes setPositionList ignore its
     * next call.
     */
    public static void ensurePositionList() {
        if (positionModels == null) {
            positionModels = new ArrayList<>();
        }
    }

    public static void putOrderCallback(String name, Response<List<CommissionRateData>> callback) {
        orderCallbacks.put(name, callback);
    }

    public static Response<List<CommissionRateData>> getOrderCallback(String name) {
        return orderCallbacks.get(name);
    }

    /**
     * Groups rows by instrument and direction, sums each group and emits one model per group with
     * a non-zero total. It drops option markets and markets 10 to 12. The response's data list is
     * emptied along the way.
     */
    public static List<CtpTradePanelPositionModel> buildPositionModels(Context context, Response<List<InvestorPositionData>> responsea) {
        List<InvestorPositionData> data2 = responsea.getData();
        // Each inner list holds every row for one instrumentId and posiDirection pair. Groups
        // appear in the order their first row appears.
        List<List<InvestorPositionData>> sameInstrumentPlist = new ArrayList<>();
        // 分别把相同的合约及方向分离出来
        while (data2.size() > 0) {
            // Takes the first remaining row as the group key and scans the rest for rows with the
            // same instrument and direction. For example, rows A/Long 3, A/Long 2, B/Short 1 give
            // groups [A/Long: 3, 2] and [B/Short: 1].
            List<InvestorPositionData> tempList = new ArrayList<>();
            InvestorPositionData mainTemp = data2.get(0);
            tempList.add(mainTemp);
            for (int i = 1; i < data2.size(); i++) {
                InvestorPositionData d = data2.get(i);
                if (d.instrumentId.equals(mainTemp.instrumentId) && d.posiDirection == mainTemp.posiDirection) {
                    tempList.add(d);
                }
            }
            sameInstrumentPlist.add(tempList);
            // 全部移除已找过的相同数据
            for (int i = 0; i < tempList.size(); i++) {
                // Removing the grouped rows shrinks data2 on each pass, which is what ends the
                // while loop. This also mutates the list the caller got from responsea.getData().
                data2.remove(tempList.get(i));
            }
        }
        List<CtpTradePanelPositionModel> po = new ArrayList<>();

        for (int i = 0; i < sameInstrumentPlist.size(); i++) {
            List<InvestorPositionData> sublist = sameInstrumentPlist.get(i);
            if (sublist.size() > 0) {
                InvestorPositionData data = sublist.get(0);
                //如果是期权合约，直接过滤
                TradingAccountInfo accountInfo = CtpTradeHelper.getPanelInfo(data.instrumentId, context);
                // Option markets, and markets 10 to 12 as the position list skips them, are
                // skipped, and a group whose summed position is 0 gets no model.
                if (!CtpTradeHelper.isOptionType(accountInfo.getMarket()) && !CtpTradeHelper.isTradablePanelType(accountInfo.getMarket())) {
                    // Every quantity is summed across the group. For example, total 10,
                    // shortFrozen 3, todayPosition 4 on a Long group produces the figures traced
                    // below.
                    int total = 0;
                    double margin = 0;
                    double profit = 0;
                    double price = 0;
                    int totalLongFrozen = 0;
                    int totalShortFrozen = 0;
                    int totalToDay = 0;
                    for (int j = 0; j < sublist.size(); j++) {
                        InvestorPositionData investorPositionData = sublist.get(j);
                        total += investorPositionData.position;
                        totalShortFrozen += investorPositionData.shortFrozen;
                        totalLongFrozen += investorPositionData.longFrozen;
                        price += investorPositionData.positionCost;
                        totalToDay += investorPositionData.todayPosition;
                        margin += investorPositionData.useMargin;
                        profit += investorPositionData.positionProfit;
                    }
                    // A group whose positions net to zero produces no model.
                    if (total == 0) {
                        continue;
                    }
                    CtpTradePanelPositionModel positionModel = new CtpTradePanelPositionModel();

                    positionModel.setRemark(data.instrumentId);
                    positionModel.setClientName(data.exchangeId);
                    positionModel.setPositionDirection(data.posiDirection);
                    positionModel.setTodayVolume(total);
                    // 如果是非合约，isForceClose改为false
                    if (accountInfo.getStatus() == -1) {
                        // A status of -1 is getPanelInfo's placeholder for a code it could not
                        // match.
                        positionModel.setForceClose(false);
                    } else {
                        positionModel.setForceClose(true);
                    }
                    int totalCloseable = 0;
                    // Long positions subtract shortFrozen and Short positions subtract longFrozen.
                    // Any other direction leaves 0. With the example, closeable is 10 - 3 = 7.
                    if (data.posiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                        totalCloseable = total - totalShortFrozen;
                    } else if (data.posiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Short) {
                        totalCloseable = total - totalLongFrozen;
                    }
                    // With the example, CloseableVolume gets 4, OpenVolume gets max(7 - 4, 0) = 3,
                    // FrozenVolume gets 7 and OrderRef gets "7/10", while TodayVolume was set to
                    // the total of 10.
                    positionModel.setCloseableVolume(totalToDay);
                    positionModel.setOpenVolume(Math.max(totalCloseable - totalToDay, 0));
                    positionModel.setAveragePrice(price);
                    positionModel.setMargin(margin);
                    positionModel.setFrozenVolume(totalCloseable);
                    positionModel.setOrderRef(String.valueOf(totalCloseable) + "/" + String.valueOf(total));
                    positionModel.setProfit(profit);
                    positionModel.setInstrumentId(accountInfo.getCode());
                    positionModel.setExchangeCode(accountInfo.getCode());
                    // The volume field holds the market number here. findPosition and
                    // findPositionOrKeep match their setCode argument against getVolume.
                    positionModel.setVolume(accountInfo.getMarket());
                    positionModel.setMarket(accountInfo.getMarket());
                    positionModel.setMarketValue(accountInfo.getPrice());
                    positionModel.setInstrumentName(accountInfo.getName());
                    if (accountInfo.isEnabled()) {
                        positionModel.setSelected(true);
                    } else {
                        positionModel.setSelected(false);
                    }
                    po.add(positionModel);
                }
            }

        }
        return po;
    }

    /**
     * Linear scan by exact name. It returns false while the watchlist is still null or empty.
     */
    public static boolean isOnWatchlist(String name) {
        if (CtpTradeHelper.watchlistUsers == null || CtpTradeHelper.watchlistUsers.size() == 0) {
            return false;
        }
        for (int i = 0; i < CtpTradeHelper.watchlistUsers.size(); i++) {
            if (CtpTradeHelper.watchlistUsers.get(i).name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Output keeps the order of optionalStocks, with one item per optional stock.
     */
    public static List<CtpShortCutItem> buildUserItems(List<QuoteSnapshot> quoteSnapshot, List<OptionalStock> optionalStocks) {
        // 把自选合约与快照合约进行匹配，匹配上就使用快照的数据，匹配不上就使用自选合约的初始数据
        List<CtpShortCutItem> userList = new ArrayList<>();
        for (int i = 0; i < optionalStocks.size(); i++) {
            boolean finded = false;
            OptionalStock oneCode = optionalStocks.get(i);
            for (int j = 0; j < quoteSnapshot.size(); j++) {
                // A snapshot matches when its setCode equals the stock's market and the codes are
                // equal. The first match supplies code, setCode, name and active.
                if (oneCode.market == quoteSnapshot.get(j).setCode && oneCode.code.equals(quoteSnapshot.get(j).code)) {
                    CtpShortCutItem hy1 = new CtpShortCutItem(quoteSnapshot.get(j).code, quoteSnapshot.get(j).setCode, quoteSnapshot.get(j).name,
                            quoteSnapshot.get(j).active);
                    finded = true;
                    userList.add(hy1);
                    break;
                }
            }
            // With no snapshot match, the item is built from the optional stock itself and is
            // marked inactive.
            if (finded == false) {
                CtpShortCutItem hy10 = new CtpShortCutItem(optionalStocks.get(i).code, optionalStocks.get(i).market, optionalStocks.get(i).name, false);
                userList.add(hy10);
            }
        }
        return userList;
    }

    /**
     * 根据合约号拿冻结的多空仓
     */
    public static int[] getPositionQuantities(List<CtpTradePanelPositionModel> positionModels, String name, UPCTPTradeConstant.UPCTPPosiDirectionType positionDir) {
        // Returns {longFrozen, shortFrozen}. A side with no matching model stays 0, and a null
        // list or name gives {0, 0}.
        int longFrozen = 0;
        int shortFrozen = 0;
        if (positionModels == null || name == null) {
            return new int[]{longFrozen, shortFrozen};
        }
//         在头寸里找这笔合约是否存在
        for (int i = 0; i < positionModels.size(); i++) {
            // Matches on instrument id. If several models share the id and direction, the later
            // one's frozen volume wins.
            if (name.equals(positionModels.get(i).getInstrumentId())) {
                if (positionModels.get(i).getPositionDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Long) {
                    longFrozen = positionModels.get(i).getFrozenVolume();
                }
                if (positionModels.get(i).getPositionDirection() == UPCTPTradeConstant.UPCTPPosiDirectionType.Short) {
                    shortFrozen = positionModels.get(i).getFrozenVolume();
                }
            }
        }
        return new int[]{longFrozen, shortFrozen};
    }

    /**
     * Finds the first model whose volume equals setCode and whose exchange code equals zhuli. It
     * returns null for a null or empty list, or when nothing matches.
     */
    public static CtpTradePanelPositionModel findPositionOrKeep(List<CtpTradePanelPositionModel> allPositionList,
                                                                int setCode, String zhuli, CtpTradePanelPositionModel lastPositionModel) {
        CtpTradePanelPositionModel po = null;
        if (allPositionList == null || allPositionList.size() == 0) {
            return po;
        }
        for (int i = 0; i < allPositionList.size(); i++) {
            if (setCode == allPositionList.get(i).getVolume() && allPositionList.get(i).getExchangeCode().equals(zhuli)) {
                po = allPositionList.get(i);
                break;
            }
        }
        // When the caller's previous model has the same exchange code as the match, that previous
        // object is returned instead, so the caller keeps its own instance.
        if (lastPositionModel != null && po != null) {
            if (lastPositionModel.getExchangeCode().equals(po.getExchangeCode())) {
                po = lastPositionModel;
            }
        }
        return po;
    }

    /**
     * Same match rule as findPositionOrKeep, returning the first hit or null.
     */
    public static CtpTradePanelPositionModel findPosition(List<CtpTradePanelPositionModel> allPositionList,
                                                          int setCode, String zhuli) {
        if (allPositionList == null || allPositionList.size() == 0) {
            return null;
        }
        for (int i = 0; i < allPositionList.size(); i++) {
            if (setCode == allPositionList.get(i).getVolume() && allPositionList.get(i).getExchangeCode().equals(zhuli)) {
                return allPositionList.get(i);
            }
        }
        return null;
    }

    public static void loadWatchlist(Context context) {
        MarketParams marketParams = new MarketParams();
        marketParams.addCode(3, null);
        MarketApi.requestBlockList(context, marketParams, new MarketDataCallback() {

            @Override
            public void onResult(MarketResult marketResult) {
                // Replaces the whole watchlist with the stocks in this result each time the
                // request answers.
                List<Stock2> marketDataList = marketResult.getStocks();
                watchlistUsers = new ArrayList<>();
                watchlistUsers = marketDataList;
            }
        });
    }

    /**
     * True for markets 100 to 104 and 110 to 113.
     */
    static public boolean isOptionType(int market) {
        return market == 100 || market == 101 || market == 102 || market == 103
                || market == 104 || market == 110 || market == 111 || market == 112 || market == 113;
    }


    /**
     * True for markets 10 to 12 and 100 to 104, so together with isOptionType the position filter
     * in buildPositionModels rejects 10 to 12, 100 to 104 and 110 to 113.
     */
    static public boolean isTradablePanelType(int market) {
        return (market >= 10 && market <= 12) || (market >= 100 && market <= 104);
    }

    /**
     * Same as getPanelInfo, including its caching.
     */
    public static TradingAccountInfo getAccountInfo(String code, Context context) {
        return getPanelInfo(code, context);
    }

    public static void setQuoteCallback(String name, Response<List<InstrumentInfo>> callback) {
        putQuoteCallback(name, callback);
    }

    /**
     * Stores into the position callback map, the same map putPositionCallback uses.
     */
    public static void saveMarginRate(String name, Response<List<MarginRateData>> callback) {
        putPositionCallback(name, callback);
    }

    /**
     * Stores into the order callback map read by getOrderCallback.
     */
    public static void saveCommissionRate(String name, Response<List<CommissionRateData>> callback) {
        putOrderCallback(name, callback);
    }

    public static List<PlCalcReauestBean.ParamBean.ListBean> getCalcParamList() {
        return getCalcBeans();
    }

    /**
     * Delegates to buildPositionModels, so it also empties the response's data list.
     */
    public static List<CtpTradePanelPositionModel> parsePositions(Context context, Response<List<InvestorPositionData>> response) {
        return buildPositionModels(context, response);
    }

    /**
     * Like buildPositionModels, but keeps option contracts too (the option pages pick them out):
     * one model per contract and direction, with the sums of its position rows.
     */
    public static List<CtpTradePanelPositionModel> toPositionModels(Context context, Response<List<InvestorPositionData>> response) {
        // Unlike buildPositionModels, this leaves the response's list untouched and does not
        // filter by market.
        List<CtpTradePanelPositionModel> models = new ArrayList<>();
        // LinkedHashMap keeps groups in the order each instrument and direction first appears, so
        // output order matches buildPositionModels.
        HashMap<String, List<InvestorPositionData>> groups = new java.util.LinkedHashMap<>();
        // A null response or null data returns an empty list rather than throwing.
        if (response == null || response.getData() == null) return models;
        for (InvestorPositionData d : response.getData()) {
            // Key joins instrumentId and direction, so the rows "A" Long and "A" Short form
            // separate groups.
            String key = d.instrumentId + "/" + d.posiDirection;
            if (!groups.containsKey(key)) groups.put(key, new ArrayList<InvestorPositionData>());
            groups.get(key).add(d);
        }
        for (List<InvestorPositionData> rows : groups.values()) {
            InvestorPositionData first = rows.get(0);
            int total = 0, today = 0, longFrozen = 0, shortFrozen = 0;
            double cost = 0, margin = 0, profit = 0;
            for (InvestorPositionData d : rows) {
                total += d.position;
                today += d.todayPosition;
                longFrozen += d.longFrozen;
                shortFrozen += d.shortFrozen;
                cost += d.positionCost;
                margin += d.useMargin;
                profit += d.positionProfit;
            }
            // Zero-total groups are skipped before getPanelInfo, so they never trigger a MarketApi
            // lookup.
            if (total == 0) continue;
            TradingAccountInfo info = getPanelInfo(first.instrumentId, context);
            // Same closeable rule as buildPositionModels. For example, Short with total 5 and
            // longFrozen 2 gives 3, and any other direction gives 0.
            int closeable = first.posiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Long ? total - shortFrozen
                    : first.posiDirection == UPCTPTradeConstant.UPCTPPosiDirectionType.Short ? total - longFrozen : 0;
            CtpTradePanelPositionModel m = new CtpTradePanelPositionModel();
            m.setRemark(first.instrumentId);
            m.setClientName(first.exchangeId);
            m.setPositionDirection(first.posiDirection);
            m.setTodayVolume(total);
            m.setForceClose(info.getStatus() != -1);
            m.setCloseableVolume(today);
            m.setOpenVolume(Math.max(closeable - today, 0));
            m.setAveragePrice(cost);
            m.setMargin(margin);
            m.setFrozenVolume(closeable);
            m.setOrderRef(closeable + "/" + total);
            m.setProfit(profit);
            m.setInstrumentId(info.getCode());
            m.setExchangeCode(info.getCode());
            // Here the volume field holds the summed position, not the market number that
            // buildPositionModels stores there.
            m.setVolume(total);
            m.setMarket(info.getMarket());
            m.setMarketValue(info.getPrice());
            m.setInstrumentName(info.getName());
            m.setSelected(info.isEnabled());
            models.add(m);
        }
        return models;
    }

    /** Drops everything cached for the previous account. */
    public static void reset() {
        // Callbacks and cached lookups for the previous account are dropped. The watchlist stays
        // null until loadWatchlist runs again.
        panelInfoCache.clear();
        quoteCallbacks.clear();
        orderCallbacks.clear();
        positionCallbacks.clear();
        clearPositionList();
        clearCalcBeans();
        watchlistUsers = null;
    }

    /**
     * Only starts the asynchronous watchlist request; the watchlist is filled when its callback
     * runs.
     */
    public static void init(Context context) {
        loadWatchlist(context);
    }

    public static boolean isOptionMarket(int market) {
        return isOptionType(market);
    }

    /** CFFEX index options: IO (CSI 300), HO (SSE 50), MO (CSI 1000). */
    public static boolean isCffexCode(String code) {
        // Requires the prefix followed by four digits at the start. Anything may follow, and null
        // returns false.
        return code != null && code.matches("^(IO|HO|MO)\\d{4}.*");
    }
}
