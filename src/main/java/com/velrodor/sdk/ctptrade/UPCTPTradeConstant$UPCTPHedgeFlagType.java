package com.velrodor.sdk.ctptrade;

/**
 * 投机套保标志类型
 */
public enum UPCTPTradeConstant$UPCTPHedgeFlagType {
    Speculation,
    Arbitrage,
    Hedge,
    MarketMaker,
    SpecHedge,
    HedgeSpec
}
