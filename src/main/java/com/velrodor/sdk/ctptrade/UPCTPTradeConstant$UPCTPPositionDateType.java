package com.velrodor.sdk.ctptrade;

/**
 * 持仓日期类型
 */
public enum UPCTPTradeConstant$UPCTPPositionDateType {
    Today,
    History
}
