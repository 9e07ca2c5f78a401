package com.velrodor.sdk.ctptrade;

/**
 * 触发条件类型
 */
public enum UPCTPTradeConstant$UPCTPContingentConditionType {
    /**
     * Declaration order fixes ordinal() values, so insert new conditions at the end only.
     */
    Immediately,
    Touch,
    TouchProfit,
    ParkedOrder,
    LastPriceGreaterThanStopPrice,
    LastPriceGreaterEqualStopPrice,
    LastPriceLesserThanStopPrice,
    LastPriceLesserEqualStopPrice,
    AskPriceGreaterThanStopPrice,
    AskPriceGreaterEqualStopPrice,
    AskPriceLesserThanStopPrice,
    AskPriceLesserEqualStopPrice,
    BidPriceGreaterThanStopPrice,
    BidPriceGreaterEqualStopPrice,
    BidPriceLesserThanStopPrice,
    BidPriceLesserEqualStopPrice
}
