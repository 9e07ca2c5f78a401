package com.velrodor.sdk.market;

import com.velrodor.common.util.MarketTypeUtils;

public class MarketUtils {
    public static boolean isMatchingType(int market, int type) {
        return isIndexMarket(market) && type == 5;
    }

    /**
     * 判断是否是股票市场
     */
    public static boolean isStockMarket(int market) {
        return isShanghaiMarket(market) || isShenzhenMarket(market);
    }

    /**
     * 判断是否是期货市场
     */
    public static boolean isFutureMarket(int market) {
        return market == 6 || market == 7 || market == 8;
    }

    /**
     * 判断是否是期权市场
     */
    public static boolean isOptionMarket(int market) {
        return market == 80;
    }

    /**
     * 判断是否是特殊板块
     */
    public static boolean isSpecialBoard(int market) {
        return market == 6001;
    }

    public static boolean isFundMarket(int market) {
        return market == 22 || market == 20 || market == 21;
    }

    /**
     * 判断是否是上海市场
     */
    public static boolean isShanghaiMarket(int market) {
        return market == 1 || market == 3;
    }

    public static boolean isShenzhenMarket(int market) {
        return market == 2 || market == 4;
    }

    /**
     * 判断是否是指数市场
     */
    public static boolean isIndexMarket(int market) {
        return market == 0 || market == 1;
    }

    public static boolean isWarrantMarket(int market) {
        return market == 27;
    }

    public static boolean isForeignMarket(int market) {
        return market == 13 || market == 14 || market == 15;
    }

    public static boolean isFuturesOption(int market) {
        return market == 28 || market == 29;
    }

    /** Stock type of ChiNext (创业板) stocks. */
    public static final int STOCK_TYPE_CYB = 26;

    /** Stock status of a delisted stock. */
    public static final int STATUS_DELISTED = 5;

    /** Sub type of reverse repos (国债逆回购). */
    public static final int GROUP_REVERSE_REPO = 3006;

    /** US stocks. */
    public static final int MARKET_US = 74;

    public static boolean hasMarketIndex(int market) {
        return isStockMarket(market) || isIndexMarket(market);
    }

    public static boolean isCyb(int stockType) {
        return stockType == STOCK_TYPE_CYB;
    }

    public static boolean isKcb(int stockType) {
        return MarketTypeUtils.isKcbType(stockType);
    }

    public static boolean isSuspended(int status) {
        return com.velrodor.common.util.MarketUtils.isSuspended(status);
    }

    public static boolean isDelisted(int market, int status) {
        return status == STATUS_DELISTED;
    }

    /** Categories with finance data (stocks). */
    public static boolean isFinanceSwitchCategory(int category) {
        return MarketTypeUtils.isStockType(category);
    }

    /** Stock connect (港股通) categories. */
    public static boolean isGGTCategory(int category) {
        return category == 20 || category == 21 || category == 22;
    }

    public static boolean isIndex(int market, int category) {
        return MarketTypeUtils.isIndexType(category);
    }

    /** Categories that cannot be traded (indexes). */
    public static boolean isNonTradeCategory(int category) {
        return MarketTypeUtils.isIndexType(category);
    }

    public static boolean isReverseRepo(int group) {
        return group == GROUP_REVERSE_REPO;
    }

    /**
     * Categories whose stock page carries its share button in the bottom bar (and no index button): STAR and CDR.
     * A and B shares, Hong Kong stocks and funds are shared from 更多 (UPMarketStockBottomToolsDialog offers it them
     * whatever the bar holds) and their page shows the market's index button.
     */
    public static boolean isShareableCategory(int category) {
        return MarketTypeUtils.isKcbType(category) || category == 54;
    }

    public static boolean isUSMarket(int market) {
        return market == MARKET_US;
    }
}
