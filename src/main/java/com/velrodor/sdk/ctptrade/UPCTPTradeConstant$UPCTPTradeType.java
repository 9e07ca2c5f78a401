package com.velrodor.sdk.ctptrade;

/**
 * 交易类型（实盘/模拟）
 */
public enum UPCTPTradeConstant$UPCTPTradeType {
    /**
     * Every TradeApi call takes one of these values and passes it on to TradeManager along with
     * the request.
     */
    Real,
    Sim,
}
