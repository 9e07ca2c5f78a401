package com.velrodor.sdk.ctptrade;

/**
 * 成交价来源类型
 */
public enum UPCTPTradeConstant$UPCTPPriceSourceType {
    LastPrice,
    Buy,
    Sell,
    OTC
}
