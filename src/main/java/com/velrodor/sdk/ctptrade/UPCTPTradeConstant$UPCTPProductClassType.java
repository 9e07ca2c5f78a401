package com.velrodor.sdk.ctptrade;

/**
 * 产品类型类型
 */
public enum UPCTPTradeConstant$UPCTPProductClassType {
    Futures,
    Options,
    Combination,
    Spot,
    EFP,
    SpotOption,
    TAS,
    MI
}
