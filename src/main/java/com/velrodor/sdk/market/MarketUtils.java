package com.velrodor.sdk.market;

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
}
