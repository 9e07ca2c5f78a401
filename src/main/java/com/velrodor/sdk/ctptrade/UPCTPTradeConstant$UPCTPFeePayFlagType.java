package com.velrodor.sdk.ctptrade;

/**
 * 费用支付标志类型
 */
public enum UPCTPTradeConstant$UPCTPFeePayFlagType {
    BEN,
    OUR,
    SHA
}
