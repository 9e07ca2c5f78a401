package com.velrodor.sdk.ctptrade;

/**
 * 成交来源类型
 */
public enum UPCTPTradeConstant$UPCTPTradeSourceType {
    NORMAL,
    QUERY
}
