package com.velrodor.sdk.ctptrade;

/**
 * 业务类型类型
 */
public enum UPCTPTradeConstant$UPCTPBizType {
    Future,
    Stock
}
