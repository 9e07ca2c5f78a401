package com.velrodor.sdk.ctptrade;

/**
 * 交易角色类型
 */
public enum UPCTPTradeConstant$UPCTPTradingRoleType {
    Broker,
    Host,
    Maker
}
