package com.velrodor.sdk.ctptrade;

/**
 * 持仓类型枚举类型
 */
public enum UPCTPTradeConstant$UPCTPPositionTypeType {
    Net,
    Gross
}
