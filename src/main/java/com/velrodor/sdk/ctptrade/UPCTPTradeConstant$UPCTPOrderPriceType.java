package com.velrodor.sdk.ctptrade;

/**
 * 报单价格条件
 */
public enum UPCTPTradeConstant$UPCTPOrderPriceType {
    /**
     * Declaration order fixes ordinal() values, so append new price conditions rather than insert
     * them.
     */
    AnyPrice,
    LimitPrice,
    BestPrice,
    LastPrice,
    LastPricePlusOneTicks,
    LastPricePlusTwoTicks,
    LastPricePlusThreeTicks,
    AskPrice1,
    AskPrice1PlusOneTicks,
    AskPrice1PlusTwoTicks,
    AskPrice1PlusThreeTicks,
    BidPrice1,
    BidPrice1PlusOneTicks,
    BidPrice1PlusTwoTicks,
    BidPrice1PlusThreeTicks,
    FiveLevelPrice
}
