package com.velrodor.sdk.ctptrade;

/**
 * 单类型类型
 */
public enum UPCTPTradeConstant$UPCTPOrderType {
    Normal,
    DeriveFromQuote,
    DeriveFromCombination,
    Combination,
    ConditionalOrder,
    Swap,
    DeriveFromBlockTrade,
    DeriveFromEFPTrade
}
