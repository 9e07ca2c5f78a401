package com.velrodor.sdk.ctptrade;

/**
 * 平仓处理类型类型
 */
public enum UPCTPTradeConstant$UPCTPCloseDealTypeType {
    Normal,
    SpecFirst
}
