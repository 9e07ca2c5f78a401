package com.velrodor.sdk.ctptrade;

/**
 * 交易所属性类型
 */
public enum UPCTPTradeConstant$UPCTPExchangePropertyType {
    Normal,
    GenOrderByTrade
}
