package com.velrodor.sdk.ctptrade;

/**
 * 持仓日期
 */
public enum UPCTPTradeConstant$UPCTPPositionDateTypeType {
    UseHistory,
    NoUseHistory
}
