package com.velrodor.sdk.ctptrade;

/**
 * 货币质押资金可用范围类型
 */
public enum UPCTPTradeConstant$UPCTPMortgageFundUseRangeType {
    None,
    Margin,
    All,
    CNY3
}
