package com.velrodor.sdk.ctptrade;

/**
 * 转账交易状态类型
 */
public enum UPCTPTradeConstant$UPCTPTransferStatusType {
    Normal,
    Repealed
}
