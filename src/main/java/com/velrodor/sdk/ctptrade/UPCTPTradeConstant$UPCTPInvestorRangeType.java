package com.velrodor.sdk.ctptrade;

/**
 * 投资者范围类型
 */
public enum UPCTPTradeConstant$UPCTPInvestorRangeType {
    All,
    Group,
    Single
}
