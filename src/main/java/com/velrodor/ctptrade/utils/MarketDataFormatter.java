package com.velrodor.ctptrade.utils;

import com.velrodor.base.utils.PriceFormatUtil;
import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.marketui.utils.MarketPriceFormatter;

/**
 * 将报价中的数据转换成界面需要显示的文字
 */
public class MarketDataFormatter {

    /**
     * 获取买价文字
     *
     * @param market 行情对象
     * @return 买价文字
     */
    public static String getBuyPriceText(UPMarketData market) {
        // The "--" placeholder stays when there is no detail or no price array.
        String text = "--";
        UPMarketData.KlineData detail = market.detail;
        if (detail != null && detail.priceArray != null) {
            // Index 0 is read without a length check, so an empty array throws.
            text = PriceFormatUtil.format(detail.priceArray[0], market.type);
        }
        return text;
    }

    /**
     * 获取买价值
     *
     * @param market 行情对象
     * @return 买价值
     */
    public static double getBuyPrice(UPMarketData market) {
        // Returns 0 when there is no data, so callers cannot tell that apart from a real price of
        // zero.
        double price = 0;
        UPMarketData.KlineData detail = market.detail;
        if (detail != null && detail.priceArray != null) {
            price = detail.priceArray[0];
        }
        return price;
    }

    /**
     * 获取结算价文字
     *
     * @param market 行情对象
     * @return 结算价文字
     */
    public static String getSettlementText(UPMarketData market) {
        // The settlement price is read from limitDown2.
        return MarketPriceFormatter.formatPrice(market.limitDown2, market.type);
    }

    /**
     * 获取预结算价文字
     *
     * @param market 行情对象
     * @return 结算价文字
     */
    public static String getPreSettlementText(UPMarketData market) {
        // The pre-settlement price is read from limitUp2.
        return MarketPriceFormatter.formatPrice(market.limitUp2, market.type);
    }

    /**
     * 获取最新价文字
     *
     * @param market 行情对象
     * @return 最新价文字
     */
    public static String getLastPriceText(UPMarketData market) {
        return MarketPriceFormatter.formatPrice(market.nowPrice, market.type);
    }

    /**
     * 获取最新价
     *
     * @param market 行情对象
     * @return 最新价
     */
    public static double getLastPrice(UPMarketData market) {
        return market.nowPrice;
    }

    /**
     * 获取卖价文字
     *
     * @param market 行情对象
     * @return 卖价文字
     */
    public static String getSellPriceText(UPMarketData market) {
        String text = "--";
        UPMarketData.KlineData detail = market.detail;
        if (detail != null && detail.volumeArray != null) {
            // The sell price is read from volumeArray index 0, not priceArray, and is formatted as
            // a price.
            text = PriceFormatUtil.format(detail.volumeArray[0], market.type);
        }
        return text;
    }

    /**
     * 获取卖价值
     *
     * @param market 行情对象
     * @return 卖价
     */
    public static double getSellPrice(UPMarketData market) {
        // Uses the same source as getSellPriceText and falls back to 0 when there is no data.
        double price = 0;
        UPMarketData.KlineData detail = market.detail;
        if (detail != null && detail.volumeArray != null) {
            price = detail.volumeArray[0];
        }
        return price;
    }
}
